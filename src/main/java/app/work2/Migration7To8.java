/*
 * Upgrades the schema from version 7 to 8 by indexing workspec on period_start_time; IF NOT EXISTS
 * keeps a rerun from failing.
 */
package app.work2;

import m2.a_2;

import q2.c_2;

public final class Migration7To8 extends a_2 {

    public static final Migration7To8 instance = new Migration7To8();

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public final void a(c_2 db) {
        db.s("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
