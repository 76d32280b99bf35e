/*
 * Declares a serializable base whose subclasses must supply a value, an error, a validity check,
 * equality and hashing.
 */
package proto;

import java.io.Serializable;

public abstract class ResultBase implements Serializable {

    public abstract Object getValue();
    public abstract Object getError();
    @Override
    public abstract boolean equals(Object other);
    @Override
    public abstract int hashCode();

    public abstract boolean isValid();
}
