/*
 * Extends CoreRepository with a LineDao, which ReplaceTrainStopsJob uses to delete and insert line
 * rows.
 */
package app.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.LineDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import proto.PreconditionsUtil;

public final class LinesRepository extends CoreRepository {
    /**
     * Held here because CoreRepository's constructor takes no line DAO.
     */
    public final LineDao lineDao;

    /**
     * Takes twelve dependencies in an order that differs from CoreRepository's, and callers must
     * follow this order. All twelve go through checkNotNullParam with their names, then eleven are
     * rearranged into the superclass order and lineDao is stored here.
     */
    public LinesRepository(AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ProfileDao profileDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, OrganizatorDao organizatorDao, ParkedVehicleDao parkedVehicleDao, OperatorDao3 operatorDao, TrainStopDao trainStopDao, LineDao lineDao, UpdateTicketsDao updateTicketsDao, LastTrainStopDao lastTrainStopDao) {
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(lineDao, "lineDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        // The super call maps the parameters back into CoreRepository's order. For example,
        // sharedPreferences, fourth here, goes first there, and lastTrainStopDao, last here, goes
        // fourth.
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.lineDao = lineDao;
    }
}
