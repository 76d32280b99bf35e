/*
 * Adapts Room's entity delete-or-update adapter to several tables: createQuery supplies the SQL
 * and bind copies one entity's fields into its placeholders. Nullable strings and converter output
 * that come back null are bound as SQL NULL, while primitive getters are bound directly. Kind 5
 * and the default kind serialize calendars, requests and step lists through converters held by the
 * owning DAO, so owner must be the matching DAO before such entities are bound.
 */
package app.data;




import java.util.Calendar;
import java.util.List;

import app.ui.actions.DatabaseHandle;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.beacon2.BeaconEventHandler;


import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;

import storage.SiPeriodCycleTicketDao;
import storage.SiSingleTicketDao;

import app.billing.RequestSigner;

import pl.bralenor.mka.imka.entity.LastTrainStop;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.cico.CICOLastItem;
import pl.bralenor.mka.imka.entity.planner.PlannerActiveJourney;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * kind selects both the SQL in createQuery and the binding in bind, so the two must change
 * together: bind indices follow the order of the ? placeholders in the query. Kind 5 expects owner
 * to be a SiPeriodCycleTicketDao and any kind outside 1 to 5 a SiSingleTicketDao; kinds 1 to 4
 * ignore owner.
 */
public final class UpdateStatementAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Chosen once at construction; createQuery and bind both switch on it, so it fixes both the
     * table and the entity type that bind casts to.
     */
    public final int kind;
    /**
     * Typed as Object and cast only inside bind, so a mismatched DAO fails only when an entity of
     * kind 5 or the default kind is bound.
     */
    public final Object owner;

    /**
     * Room uses the handle to compile the SQL from createQuery, while owner is read only in bind.
     */
    public UpdateStatementAdapter(Object owner, DatabaseHandle databaseHandle, int kind) {
        super(databaseHandle);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Any kind outside 1 to 5, 0 and negatives included, falls through to the si_single_tickets
        // update.
        switch (this.kind) {
            // Kinds 1 to 4 delete by key alone, so bind writes only the key columns and ignores
            // the other fields of the entity.
            case 1:
                return "DELETE FROM `last_train_stop` WHERE `id` = ? AND `operatorId` = ?";
            case 2:
                return "DELETE FROM `cico_last` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `active_journeys` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `saved_location` WHERE `locationId` = ?";
            // UPDATE OR ABORT makes a constraint conflict abort the statement, back out its
            // changes and raise an error.
            case 5:
                return "UPDATE OR ABORT `si_period_cycle_single_tickets` SET `day` = ?,`request` = ?,`operatorId` = ?,`favouriteTicketOperatorId` = ?,`valueSteps` = ?,`missesSteps` = ?,`walletId` = ?,`dayName` = ?,`hoursMinutes` = ?,`dayOfYear` = ?,`response` = ? WHERE `day` = ?";
            default:
                return "UPDATE OR ABORT `si_single_tickets` SET `request` = ?,`operatorId` = ?,`favouriteTicketOperatorId` = ?,`valueSteps` = ?,`missesSteps` = ?,`walletId` = ?,`count` = ?,`response` = ? WHERE `request` = ?";
        }
    }

    /**
     * Indices mirror the placeholder order in createQuery: for kind 5 the SET values take indices
     * 1 to 11 and the WHERE key takes 12, and for the default kind the SET values take 1 to 8 and
     * the key takes 9.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String stringJson;
        int type = this.kind;
        int quotaPolicyValue = 1;
        switch (type) {
            // id is bound as a long, while operatorId may be null and then goes in as SQL NULL.
            case 1:
                LastTrainStop lastTrainStop = (LastTrainStop) obj;
                statement.bindLong(1, lastTrainStop.getId());
                if (lastTrainStop.getOperatorId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, lastTrainStop.getOperatorId());
                }
                break;
            case 2:
                statement.bindLong(1, ((CICOLastItem) obj).getId());
                break;
            case 3:
                statement.bindLong(1, ((PlannerActiveJourney) obj).getId());
                break;
            case 4:
                statement.bindLong(1, ((PlannerSavedLocation) obj).getLocationId());
                break;
            case 5:
                SIPeriodCycleSingleTickets periodTickets = (SIPeriodCycleSingleTickets) obj;
                // Each getClass() call on a converter throws NullPointerException if that DAO
                // field is null, before the static conversion runs.
                BeaconEventHandler beaconEventHandler = ((SiPeriodCycleTicketDao) this.owner).calendarConverter;
                Calendar day = periodTickets.getDay();
                beaconEventHandler.getClass();
                // A day that converts to no timestamp binds NULL to the day column.
                Long timestamp = BeaconEventHandler.toTimestamp(day);
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, timestamp.longValue());
                }
                RequestSigner requestSigner = ((SiPeriodCycleTicketDao) this.owner).requestConverter;
                CDMWizzardNextStepRequest request = periodTickets.getRequest();
                requestSigner.getClass();
                // A request that the converter turns into null is stored as NULL rather than as
                // text.
                stringJson = RequestSigner.toJson(request);
                if (stringJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringJson);
                }
                if (periodTickets.getOperatorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, periodTickets.getOperatorId());
                }
                if (periodTickets.getFavouriteTicketOperatorId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, periodTickets.getFavouriteTicketOperatorId());
                }
                WizardUtils wizardUtils = ((SiPeriodCycleTicketDao) this.owner).listConverter;
                List<StepValue> valueSteps = periodTickets.getValueSteps();
                wizardUtils.getClass();
                stringJson = WizardUtils.toJson(valueSteps);
                if (stringJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stringJson);
                }
                WizardUtils wizardUtils2 = ((SiPeriodCycleTicketDao) this.owner).listConverter;
                List<StepValue> missesSteps = periodTickets.getMissesSteps();
                wizardUtils2.getClass();
                stringJson = WizardUtils.toJson(missesSteps);
                if (stringJson == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, stringJson);
                }
                if (periodTickets.getWalletId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, periodTickets.getWalletId());
                }
                // dayName, hoursMinutes and dayOfYear come from primitive getters, so they have no
                // null case.
                statement.bindLong(8, periodTickets.getDayName());
                statement.bindLong(9, periodTickets.getHoursMinutes());
                statement.bindLong(10, periodTickets.getDayOfYear());
                JourneyUtils journeyUtils = ((SiPeriodCycleTicketDao) this.owner).stringListConverter;
                List<CDMWizzardStepResponse> response = periodTickets.getResponse();
                journeyUtils.getClass();
                stringJson = JourneyUtils.listToJson(response);
                if (stringJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, stringJson);
                }
                // The WHERE key is the same day converted again, so the matched row is the one
                // whose stored day equals the entity's day. The update therefore cannot move a row
                // to another day.
                BeaconEventHandler beaconEventHandler2 = ((SiPeriodCycleTicketDao) this.owner).calendarConverter;
                Calendar day2 = periodTickets.getDay();
                beaconEventHandler2.getClass();
                Long timestamp2 = BeaconEventHandler.toTimestamp(day2);
                if (timestamp2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, timestamp2.longValue());
                }
                break;
            default:
                // The casts fail with ClassCastException if the entity is not a SISingleTickets or
                // the owner is not a SiSingleTicketDao.
                SISingleTickets singleTickets = (SISingleTickets) obj;
                RequestSigner requestSigner2 = ((SiSingleTicketDao) this.owner).requestConverter;
                CDMWizzardNextStepRequest request2 = singleTickets.getRequest();
                requestSigner2.getClass();
                stringJson = RequestSigner.toJson(request2);
                if (stringJson == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stringJson);
                }
                if (singleTickets.getOperatorId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, singleTickets.getOperatorId());
                }
                if (singleTickets.getFavouriteTicketOperatorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, singleTickets.getFavouriteTicketOperatorId());
                }
                WizardUtils wizardUtils3 = ((SiSingleTicketDao) this.owner).listConverter;
                List<StepValue> valueSteps2 = singleTickets.getValueSteps();
                wizardUtils3.getClass();
                stringJson = WizardUtils.toJson(valueSteps2);
                if (stringJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stringJson);
                }
                WizardUtils wizardUtils4 = ((SiSingleTicketDao) this.owner).listConverter;
                List<StepValue> missesSteps2 = singleTickets.getMissesSteps();
                wizardUtils4.getClass();
                stringJson = WizardUtils.toJson(missesSteps2);
                if (stringJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stringJson);
                }
                if (singleTickets.getWalletId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, singleTickets.getWalletId());
                }
                // count comes from a primitive getter and is bound as a long with no null check.
                statement.bindLong(7, singleTickets.getCount());
                JourneyUtils journeyUtils2 = ((SiSingleTicketDao) this.owner).stringListConverter;
                List<CDMWizzardStepResponse> response2 = singleTickets.getResponse();
                journeyUtils2.getClass();
                stringJson = JourneyUtils.listToJson(response2);
                if (stringJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, stringJson);
                }
                // The request is serialized a second time for the WHERE clause. As with day in
                // kind 5, the row is matched on the entity's own request, so this update never
                // changes which request a row holds.
                RequestSigner requestSigner3 = ((SiSingleTicketDao) this.owner).requestConverter;
                CDMWizzardNextStepRequest request3 = singleTickets.getRequest();
                requestSigner3.getClass();
                stringJson = RequestSigner.toJson(request3);
                if (stringJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, stringJson);
                }
                break;
        }
    }
}
