/*
 * Upgrades the schema from version 8 to 9 by adding a non-null run_in_foreground column to
 * workspec, defaulting to 0.
 */
package app.work2;

import m2.a_2;

import q2.c_2;

public final class Migration8To9 extends a_2 {

    public static final Migration8To9 instance = new Migration8To9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void a(c_2 db) {
        db.s("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
