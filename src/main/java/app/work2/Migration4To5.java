/*
 * Upgrades the schema from version 4 to 5 by adding two non-null workspec delay columns,
 * trigger_content_update_delay and trigger_max_content_delay, both filled with -1.
 */
package app.work2;

import m2.a_2;

import q2.c_2;

public final class Migration4To5 extends a_2 {

    public static final Migration4To5 instance = new Migration4To5();

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void a(c_2 db) {
        db.s("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        db.s("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
