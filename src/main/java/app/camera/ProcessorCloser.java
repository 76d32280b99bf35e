/*
 * p0.j_2 callback whose Q stores the completer in the processor's i field while holding the
 * processor's b monitor, then returns a fixed label.
 */
package app.camera;

public final class ProcessorCloser implements p0.j_2 {
    public final d0.n_2 processor;

    public ProcessorCloser(d0.n_2 processor) {
        this.processor = processor;
    }

    @Override // p0.j_2
    public final String Q(p0.i_2 completer) {
        d0.n_2 target = this.processor;
        synchronized (target.b) {
            target.i = completer;
        }
        return "YuvToJpegProcessor-close";
    }
}
