/*
 * On a broadcast, injects its fields from the application's Dagger injector, then reads every row
 * of the si_alarm table into SIAlarm objects built from id and time. The application object must
 * implement HasAndroidInjector, or a RuntimeException naming both classes is thrown. siAlarmDao
 * must be set by that injection, or an uninitialized-property exception is raised before any query
 * runs. The query runs synchronously inside onReceive.
 */
package pl.bralenor.mka.imka.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import dagger.android.AndroidInjection;

import app.injection2.SwitchingInjector;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.entity.si.SIAlarm;

import app.storage.DbUtil;
import app.storage.AppUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import storage.SiDao;

public final class WorkManagerStartReceiver extends BroadcastReceiver implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    public SiDao siAlarmDao;

    @Override
    public final void onReceive(Context context, Intent intent) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        // The cast assumes the application context is the Application; the instanceof check that
        // follows then tests it for injector support.
        Application applicationContext = (Application) context.getApplicationContext();
        if (!(applicationContext instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    applicationContext.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        AndroidInjection.inject(this, applicationContext);
        SiDao dao = this.siAlarmDao;
        if (dao == null) {
            PreconditionsUtil.throwUninitializedPropertyAccessException("siAlarmDao");
            throw null;
        }
        // The statement takes 0 bind arguments. It is released in the finally block together with
        // the cursor, so both are released even if reading a column fails.
        RoomStatement acquire = RoomStatement.acquire(0, "SELECT * FROM si_alarm");
        dao.database.assertNotMainThread();
        Cursor query = DbUtil.query(dao.database, acquire, false);
        ArrayList<SIAlarm> arrayList;
        try {
            // Column positions are resolved by name once, before the loop, so each row is read by
            // index.
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(query, "time");
            // The list is presized to the row count; an empty table leaves it empty.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new SIAlarm(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2)));
            }
        } finally {
            query.close();
            acquire.release();
        }
        for (SIAlarm alarm : arrayList) {
        }
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        } else {
            PreconditionsUtil.throwUninitializedPropertyAccessException("androidInjector");
            throw null;
        }
    }
}
