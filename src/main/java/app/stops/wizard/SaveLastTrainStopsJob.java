/*
 * Saves up to three of the view model's favoriteStops as last_train_stop rows, then reloads the
 * list. It first builds LastTrainStop objects in memory, leaving out repeats and any stop after
 * the third kept one. It runs the DAO's prepared update statement in one transaction and inserts
 * the new rows in a second. Finally it clears favoriteStops and refills it from the repository.
 * Because the two transactions are separate, a failed insert leaves the update already committed.
 */
package app.stops.wizard;

import app.coroutines.SuspendLambdaBase;
import proto.PreconditionsUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.storage.LastTrainStopDao;
import app.vision.GeneralUtils;

import app.repository2.CoreRepository;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.LastTrainStop;
import pl.bralenor.mka.imka.entity.TrainStop;

public final class SaveLastTrainStopsJob extends SuspendLambdaBase implements Function1 {
    public final SelectStopsWizardViewModel viewModel;

    public SaveLastTrainStopsJob(SelectStopsWizardViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        // index counts every stop seen, kept or not, so a saved row carries its position in
        // favoriteStops.
        ArrayList<LastTrainStop> favorites = new ArrayList<LastTrainStop>();
        long index = 0L;
        ArrayList<LastTrainStop> toRemove = new ArrayList<LastTrainStop>();
        { // Keep at most three stops, skipping stops that are already kept
            SelectStopsWizardViewModel scope = this.viewModel;
            for (TrainStop stop : (ArrayList<TrainStop>) scope.favoriteStops) {
                LastTrainStop existingFavorite = null;
                // A stop repeats when a kept entry's trainId equals its id. For example, [A, B, A,
                // C, D] keeps A at 0, B at 1 and C at 3, skips the second A as a repeat, and skips
                // D because three are already kept.
                for (Object candidate : favorites) {
                    LastTrainStop stop1 = (LastTrainStop) candidate;
                    if (PreconditionsUtil.areEqual(stop1.getTrainId(), stop.getId())) {
                        existingFavorite = stop1;
                        break;
                    }
                }
                if (favorites.size() < 3 && existingFavorite == null) {
                    // pendingStep must be set once any stop is kept; with an empty favoriteStops
                    // the null check never runs.
                    String trainNumber = scope.pendingStep;
                    PreconditionsUtil.checkNotNull(trainNumber);
                    String stopId = stop.getId();
                    Boolean bTrue = true;
                    String stopName = stop.getName();
                    // Every kept row gets pendingStep as its second field and true for both flags.
                    favorites.add(new LastTrainStop(index, trainNumber, stopId, bTrue, true, stopName));
                }
                index++;
            }
        }
        {
            CoreRepository repo = this.viewModel.selectStopsRepository;
            repo.getClass();
            LastTrainStopDao lastTrainStopDao = repo.lastTrainStops;
            lastTrainStopDao.database.assertNotSuspendingTransaction();
            // The statement is taken from the DAO's statement holder and is released back to it in
            // the finally block, after the transaction ends.
            SupportSQLiteStatement statement = lastTrainStopDao.updateStatement.acquire();
            lastTrainStopDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                lastTrainStopDao.database.setTransactionSuccessful();
            } finally {
                lastTrainStopDao.database.endTransaction();
                lastTrainStopDao.updateStatement.release(statement);
            }
            LastTrainStopDao lastTrainStopDao2 = repo.lastTrainStops;
            lastTrainStopDao2.database.assertNotSuspendingTransaction();
            lastTrainStopDao2.database.beginTransaction();
            try {
                lastTrainStopDao2.insertAdapter.insert(favorites);
                lastTrainStopDao2.database.setTransactionSuccessful();
            } finally {
                lastTrainStopDao2.database.endTransaction();
            }
        }
        // Cleared before the reload, so the list ends up holding only what the repository returns,
        // unlike the copy and clear jobs, which append.
        this.viewModel.favoriteStops.clear();
        { // Load the previously saved stops:
            SelectStopsWizardViewModel scope = this.viewModel;
            scope.favoriteStops.addAll(scope.selectStopsRepository.getStops());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SaveLastTrainStopsJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object input) {
        SaveLastTrainStopsJob job = (SaveLastTrainStopsJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
