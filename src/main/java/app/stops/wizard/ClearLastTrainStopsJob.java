/*
 * Rebuilds the stop-selection view model's lists from the database in three steps that run in
 * order. It reads every train_stop id, ordered by name, and appends the ids to the view model's
 * stopsBuffer. It then deletes the last_train_stop rows whose trainId is not among the buffered
 * ids, and appends the repository's saved stops to favoriteStops. The steps share the view model's
 * fields, so the delete sees the ids the first step added and the reload sees the table after the
 * delete. The delete path calls assertNotMainThread, so the job is expected to run off the main
 * thread.
 */
package app.stops.wizard;

import android.database.Cursor;

import app.coroutines.SuspendLambdaBase;
import proto.PreconditionsUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.storage.DbUtil;
import app.storage.LastTrainStopDao;
import app.storage.TrainStopDaoImpl;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import app.vision.GeneralUtils;
import androidx.room.util.StringUtil;

import app.repository2.CoreRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.io.IOException;
import java.util.ArrayList;

public final class ClearLastTrainStopsJob extends SuspendLambdaBase implements Function1 {
    public final SelectStopsWizardViewModel viewModel;

    public ClearLastTrainStopsJob(SelectStopsWizardViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        SelectStopsWizardViewModel scope = this.viewModel;
        // stopsBuffer is appended to, not replaced, so ids left from earlier runs stay in it and
        // are also spared by the delete below.
        ArrayList stopIds = scope.stopsBuffer;
        TrainStopDaoImpl trainStopDao = (TrainStopDaoImpl) scope.selectStopsRepository.trainStops;
        trainStopDao.getClass();
        RoomStatement query = RoomStatement.acquire(0, "SELECT id from train_stop order by name");
        trainStopDao.database.assertNotSuspendingTransaction();
        // Rows are read into a list sized from the cursor's row count; a NULL id is kept as a null
        // entry rather than skipped.
        Cursor cursor = DbUtil.query(trainStopDao.database, query, false);
        ArrayList ids;
        try {
            ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.release();
        }
        stopIds.addAll(ids);

        // Remove remembered stops whose train stop id is no longer known
        scope = this.viewModel;
        CoreRepository repository = scope.selectStopsRepository;
        ArrayList keptIds = scope.stopsBuffer;
        repository.getClass();
        PreconditionsUtil.checkNotNullParam(keptIds, "ids");
        LastTrainStopDao lastTrainStopDao = repository.lastTrainStops;
        lastTrainStopDao.database.assertNotSuspendingTransaction();
        // The NOT IN list gets one placeholder per buffered id; for example, three ids give the
        // list (?,?,?).
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM last_train_stop WHERE trainId not in (");
        StringUtil.appendPlaceholders(builder, keptIds.size());
        String sql = builder.append(") ").toString();
        DatabaseHandle database = lastTrainStopDao.database;
        database.getClass();
        PreconditionsUtil.checkNotNullParam(sql, "sql");
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
        // Bind indices start at 1 and follow the buffer order, so they match the placeholders;
        // null ids are bound as SQL NULL.
        int argIndex = 1;
        for (String id : (ArrayList<String>) keptIds) {
            if (id == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, id);
            }
            argIndex++;
        }
        // The delete runs in its own transaction, which commits only if setTransactionSuccessful
        // was reached. The statement is closed afterwards even if ending the transaction throws,
        // and an IOException from close is ignored.
        lastTrainStopDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            lastTrainStopDao.database.setTransactionSuccessful();
        } finally {
            try {
                lastTrainStopDao.database.endTransaction();
            } finally {
                try {
                    statement.close();
                } catch (IOException ignored) {
                }
            }
        }

        scope = this.viewModel;
        // favoriteStops is appended to without clearing, so it holds its earlier entries plus the
        // saved stops as read after the delete.
        scope.favoriteStops.addAll(scope.selectStopsRepository.getStops());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ClearLastTrainStopsJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object input) {
        // Builds a fresh job on the given continuation and runs its body at once with Unit as the
        // resumed result; the body's own return value is discarded and Unit is returned.
        ClearLastTrainStopsJob job = (ClearLastTrainStopsJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
