/*
 * Abstract account repository that also holds the app database and can start a background wipe of
 * cached data through ClearCacheAction.
 */
package app.ticketing;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import proto.pb_2;

import pl.bralenor.mka.imka.db.AppDatabase;

import app.parking.dao.ParkedVehicleDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import app.ui.PostJourneyBlock;

public abstract class DatabaseStorage extends BaseAccountRepository {

    // Launches the cache cleanup as a coroutine.
    public final void startClearingCache(Context context) {
        pb_2.k(context, "context");
        // Returns right after launching. The cleanup runs later on the IO dispatcher, so callers
        // cannot assume that files, preferences or the database are cleared when this method
        // returns. The action gets this storage, whose sharedPreferences and database it uses, and
        // a null continuation; ClearCacheAction's invoke makes a copy with a real one.
        BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new ClearCacheAction(context, this, null), null));
    }

    /**
     * ClearCacheAction calls d() on this as the last step of the cleanup.
     */
    public final AppDatabase database;

    public DatabaseStorage(SharedPreferences sharedPreferences, AppDatabase appDatabase, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        // The superclass gets the shared arguments before the checks run; only appDatabase is kept
        // at this level.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(appDatabase, "appDatabase");
        database = appDatabase;
    }
}
