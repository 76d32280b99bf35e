/*
 * Coroutine job that rewrites stored line data. It runs the LineDao's prepared delete statement
 * with stopId bound, then inserts the given list through the DAO's insert adapter. create and
 * invoke work as in the other suspend jobs: they copy the captured repository, id and list into a
 * fresh job and run its body.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.storage.LineDao;
import app.suspend.SuspendLambdaBase;
import app.vision.GeneralUtils;

import java.util.List;

public final class ReplaceTrainStopsJob extends SuspendLambdaBase implements Function1 {
    public final LinesRepository repository;
    public final String stopId;
    public final List stops;

    public ReplaceTrainStopsJob(LinesRepository linesRepository, String str, List list, Continuation continuation) {
        super(1, continuation);
        this.repository = linesRepository;
        this.stopId = str;
        this.stops = list;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ReplaceTrainStopsJob(this.repository, this.stopId, this.stops, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ReplaceTrainStopsJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        LineDao lineDao = this.repository.lineDao;
        String stopId = this.stopId;
        // Delete the old rows first, then insert the new list, each in its own transaction.
        lineDao.database.assertNotSuspendingTransaction();
        // The prepared statement belongs to the DAO, so it is acquired here and given back in the
        // finally block whether or not the delete succeeds.
        SupportSQLiteStatement statement = lineDao.deleteLineStatement.acquire();
        // A null stopId is bound as SQL NULL instead of going through bindString.
        if (stopId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, stopId);
        }
        // setTransactionSuccessful is reached only when the delete completes; if the delete
        // throws, endTransaction ends the transaction without committing it.
        lineDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            lineDao.database.setTransactionSuccessful();
        } finally {
            lineDao.database.endTransaction();
            lineDao.deleteLineStatement.release(statement);
        }
        LineDao lineDao2 = this.repository.lineDao;
        List stops = this.stops;
        // The delete transaction is already committed at this point, so a failure while inserting
        // undoes only the insert and leaves the old rows deleted.
        lineDao2.database.assertNotSuspendingTransaction();
        lineDao2.database.beginTransaction();
        try {
            lineDao2.insertAdapter.insert(stops);
            lineDao2.database.setTransactionSuccessful();
        } finally {
            lineDao2.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
