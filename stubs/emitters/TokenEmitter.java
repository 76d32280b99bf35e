// Stands in for io.reactivex.subjects.PublishSubject as the callers name it: new TokenEmitter() is PublishSubject.create()
// (R8 inlined create() into the constructor call), onNext hands on to the subject (PublishSubject is final, so this holds one).
package emitters;

import io.reactivex.subjects.PublishSubject;

public final class TokenEmitter {
    public final PublishSubject<Object> subject = PublishSubject.create();

    public void onNext(Object value) {
        subject.onNext(value);
    }
}
