/*
 * Moves the schema from version 12 to 13 by replacing NULLs in workspec: required_network_type
 * becomes 0 and content_uri_triggers becomes an empty blob.
 */
package app.work2;

import m2.a_2;

import q2.c_2;

public final class Migration12To13 extends a_2 {

    public static final Migration12To13 instance = new Migration12To13();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void a(c_2 db) {
        db.s("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        db.s("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
