/*
 * Final subclass of ScheduleDaoBase that only forwards its six dependencies to the base
 * constructor and adds no behaviour.
 */
package app.schedule.dao;

import android.content.SharedPreferences;

import app.parking.dao.ParkedVehicleDao;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

public final class ScheduleDao extends ScheduleDaoBase {
    /**
     * Arguments pass through in the order the base constructor expects.
     */
    public ScheduleDao(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
    }
}
