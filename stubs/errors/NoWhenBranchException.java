// Stands in for kotlin.NoWhenBranchMatchedException as the callers name it.
package errors;

public class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchException() {
        super();
    }

    public NoWhenBranchException(Throwable cause) {
        super(cause);
    }
}
