package app.work2;

import m2.a_2;
import q2.c_2;

/**
 * One step of the schema migrations from version 100 to 129: step n goes from 99 + n to 100 + n.
 * What those steps changed is not in this build, so a database at one of those versions cannot be
 * upgraded: the step stops the open with an error that names it, instead of leaving the file half
 * changed for the schema check to refuse.
 */
public final class SecondPinDialog extends a_2 {
    public final int step;

    public SecondPinDialog(int step) {
        super(99 + step, 100 + step);
        this.step = step;
    }

    @Override
    public final void a(c_2 database) {
        throw new IllegalStateException("The migration from schema version " + startVersion + " to " + endVersion + " is not in this build");
    }
}
