/*
 * Collects written data in its own buffer and passes it to the stream's n.l in pieces no larger
 * than d minus c, adding each piece to c under the stream's lock. p emits pieces once 16384 or
 * more is buffered, flush drains the buffer, and close drains it with the finishing flag, marks
 * the sink finished and calls the stream's a().
 */
package stream;

import stream.a0_2;
import stream.b_2;

import proto.pb_2;

import ki.f_2;
import ki.u_2;
import ki.x_2;

public final class FramingSink implements u_2 {
    public final f_2 buffer;
    public boolean closed;
    public boolean finished;
    public final a0_2 stream;

    /**
     * n.l gets true only when outFinishedOnLastFrame is set, this piece takes all of buffer.g, and
     * k is still null. Example: with d minus c at 10000 and 16384 buffered, 10000 is written with
     * false.
     */
    public final void emitFrame(final boolean outFinishedOnLastFrame) {
        final long toWrite;
        final boolean flushFrame;
        synchronized (this.stream) {
            this.stream.j.h();
            // The try/finally makes sure j.l() runs even when the waiting loop throws.
            try {
                // Wait until the write window has room, the sink is closed or the stream has failed.
                while (true) {
                    final a0_2 current = this.stream;
                    if (current.c < current.d || this.closed || this.finished) {
                        break;
                    }
                    final b_2 errorCode;
                    synchronized (current) {
                        errorCode = current.k;
                    }
                    if (errorCode != null) {
                        break;
                    }
                    this.stream.j();
                }
            } finally {
                this.stream.j.l();
            }
            this.stream.b();
            final a0_2 window = this.stream;
            toWrite = Math.min(window.d - window.c, this.buffer.g);
            final a0_2 written = this.stream;
            // c is advanced inside the lock before the write, so a concurrent emitFrame sees the
            // reduced room.
            written.c += toWrite;
            if (outFinishedOnLastFrame && toWrite == this.buffer.g) {
                synchronized (written) {
                    flushFrame = written.k == null;
                }
            }
            else {
                flushFrame = false;
            }
        }
        this.stream.j.h();
        try {
            final a0_2 target = this.stream;
            // The write runs after the stream lock is released, so n.l is never called while that
            // lock is held.
            target.n.l(target.m, flushFrame, this.buffer, toWrite);
        } finally {
            this.stream.j.l();
        }
    }

    @Override
    public final void close() {
        final a0_2 current = this.stream;
        final byte[] bytes = zh.c_2.a;
        final b_2 errorCode;
        synchronized (current) {
            // Once finished is set, later calls return here.
            if (this.finished) {
                return;
            }
            synchronized (this.stream) {
                errorCode = this.stream.k;
            }
        }
        final a0_2 target = this.stream;
        // When h.r is true nothing is emitted. Otherwise buffered data leaves through
        // emitFrame(true), and an empty buffer with no k still sends one empty n.l call with the
        // flag true.
        if (!target.h.r) {
            final boolean hasData;
            if (this.buffer.g > 0L) {
                hasData = true;
            }
            else {
                hasData = false;
            }
            if (hasData) {
                while (this.buffer.g > 0L) {
                    this.emitFrame(true);
                }
            }
            else if (errorCode == null) {
                target.n.l(target.m, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.finished = true;
        }
        this.stream.n.flush();
        this.stream.a();
    }
        
    @Override
    public final void flush() {
        final a0_2 current = this.stream;
        final byte[] bytes = zh.c_2.a;
        synchronized (current) {
            this.stream.b();
        }
        // This loop and the one in close end only when buffer.g reaches 0, so each emitFrame must
        // let n.l take its toWrite out of the buffer.
        while (this.buffer.g > 0L) {
            this.emitFrame(false);
            this.stream.n.flush();
        }
    }
    
    @Override
    public final x_2 timeout() {
        return this.stream.j;
    }
    
    @Override
    public final void p(final f_2 source, final long byteCount) {
        pb_2.k(source, "source");
        final byte[] bytes = zh.c_2.a;
        // Anything under 16384 stays buffered until a later write, flush or close; with d minus c
        // at 40000 or more, a 40000 write goes out in one emitFrame.
        this.buffer.p(source, byteCount);
        // Emit frames while at least 16384 bytes are buffered.
        while (this.buffer.g >= 16384L) {
            this.emitFrame(false);
        }
    }
    
    public FramingSink(final a0_2 stream, final boolean closed) {
        this.stream = stream;
        this.closed = closed;
        this.buffer = new f_2();
    }
}
