/*
 * Upgrades the schema from version 11 to 12 by adding a non-null out_of_quota_policy column to
 * workspec, filling existing rows with 0.
 */
package app.work2;

import m2.a_2;

import q2.c_2;

public final class Migration11To12 extends a_2 {

    public static final Migration11To12 instance = new Migration11To12();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public final void a(c_2 db) {
        db.s("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
