// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as the generated code builds it.
package p2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Holds five open-helper settings; toConfiguration passes four on, leaving e unused.
 */
public final class d_2 {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Callback c;
    public final boolean d;
    public final boolean e;

    public d_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.e = allowDataLossOnRecovery;
    }

    public SupportSQLiteOpenHelper.Configuration toConfiguration() {
        return SupportSQLiteOpenHelper.Configuration.builder(a).name(b).callback(c).noBackupDirectory(d).build();
    }
}
