// Stands in for androidx.room.DatabaseConfiguration as the generated code reads it (a context, b name, c open-helper factory).
package l2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class f_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final Factory c;

    public f_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = new Factory(configuration.sqliteOpenHelperFactory);
    }

    /** The configuration's SupportSQLiteOpenHelper.Factory; {@code a} is create. */
    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public p2.f_2 a(p2.d_2 configuration) {
            return new p2.f_2(factory.create(configuration.toConfiguration()));
        }
    }
}
