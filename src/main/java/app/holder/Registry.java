/*
 * Holds one process-wide PublishSubject shared through a static field.
 */
package app.holder;

import io.reactivex.subjects.PublishSubject;

public abstract class Registry {

    public static final PublishSubject<Object> components = PublishSubject.create();
}
