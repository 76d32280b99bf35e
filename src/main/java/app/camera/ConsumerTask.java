/*
 * Runnable that passes the held h_2 result to the target's c method. It casts the target to i0.i_2
 * first, so any other u1_2 type fails with ClassCastException. The mode value picks a branch, and
 * both branches make the same call.
 */
package app.camera;

public final class ConsumerTask implements Runnable {
    public final int mode;
    public final u1_2 target;
    public final h_2 result;

    public ConsumerTask(u1_2 target, h_2 result, int mode) {
        this.mode = mode;
        this.target = target;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((i0.i_2) this.target).c(this.result);
                return;
            default:
                ((i0.i_2) this.target).c(this.result);
                return;
        }
    }
}
