/*
 * Runnable that cancels the held ic.a_2 future with cancel(true) when run. The kind value picks a
 * switch branch, and both branches make the same call.
 */
package app.camera;

public final class CancelTask implements Runnable {
    public final int kind;
    public final ic.a_2 future;

    public CancelTask(ic.a_2 future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.future.cancel(true);
                return;
            default:
                this.future.cancel(true);
                return;
        }
    }
}
