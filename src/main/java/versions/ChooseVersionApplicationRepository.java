package versions;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import pl.bralenor.mka.imka.db.AppDatabase;

/**
 * What the version choice works on: the preferences and the stored login of the device.
 */
public final class ChooseVersionApplicationRepository {
    public final SharedPreferences preferences;
    public final AppDatabase database;
    public final AccountDao accountDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final CurrentProfileDao currentProfileDao;
    public final ProfileDao profileDao;
    public final ParkedVehicleDao parkedVehicleDao;

    public ChooseVersionApplicationRepository(SharedPreferences preferences, AppDatabase database, AccountDao accountDao,
            AuthorizeApplicationDao authorizeApplicationDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao,
            ParkedVehicleDao parkedVehicleDao) {
        this.preferences = preferences;
        this.database = database;
        this.accountDao = accountDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.currentProfileDao = currentProfileDao;
        this.profileDao = profileDao;
        this.parkedVehicleDao = parkedVehicleDao;
    }

    /**
     * Forgets the login of this device (log-out, or the server removed the device): every stored
     * table and preference goes, and the next start opens the version choice again.
     */
    public final void removeLoginSession(Context context) {
        database.clearAllTables();
        preferences.edit().clear().putInt("getNextActivity", 1).apply();
    }
}
