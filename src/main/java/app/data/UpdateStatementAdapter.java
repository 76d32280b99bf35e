package app.data;

import androidx.work.impl.model.WorkSpec;

import app.vision.WorkColumnConverter;

import app.injection2.PaymentUtils;

import java.util.Calendar;
import java.util.List;

import app.ui.actions.DatabaseHandle;

import app.work.ByteConverter;
import app.work.WorkConstraints;
import app.work.sqlite.BoundStatement;

import adapter.EntityInsertionAdapter;

import app.beacon2.BeaconEventHandler;

import errors.UnexpectedBranchException;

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
 * to be a SiPeriodCycleTicketDao and any kind outside 0 to 5 a SiSingleTicketDao; kinds 0 to 4
 * ignore owner.
 */
public final class UpdateStatementAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final Object owner;

    public UpdateStatementAdapter(Object owner, DatabaseHandle databaseHandle, int kind) {
        super(databaseHandle, 0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Any kind outside 0 to 5, including negatives, falls through to the si_single_tickets
        // update.
        switch (this.kind) {
            case 0:
                // UPDATE OR ABORT makes a constraint violation abort this statement and undo its
                // changes, while leaving earlier statements in the transaction intact.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 1:
                // Kind 1 takes two parameters, id then operatorId; kinds 2 to 4 take a single key.
                return "DELETE FROM `last_train_stop` WHERE `id` = ? AND `operatorId` = ?";
            case 2:
                return "DELETE FROM `cico_last` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `active_journeys` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `saved_location` WHERE `locationId` = ?";
            case 5:
                return "UPDATE OR ABORT `si_period_cycle_single_tickets` SET `day` = ?,`request` = ?,`operatorId` = ?,`favouriteTicketOperatorId` = ?,`valueSteps` = ?,`missesSteps` = ?,`walletId` = ?,`dayName` = ?,`hoursMinutes` = ?,`dayOfYear` = ?,`response` = ? WHERE `day` = ?";
            default:
                return "UPDATE OR ABORT `si_single_tickets` SET `request` = ?,`operatorId` = ?,`favouriteTicketOperatorId` = ?,`valueSteps` = ?,`missesSteps` = ?,`walletId` = ?,`count` = ?,`response` = ? WHERE `request` = ?";
        }
    }

    @Override
    public final void bind(BoundStatement statement, Object obj) {
        String stringJson;
        int type = this.kind;
        // Starts at 1, the stored value for quota ordinal 1; only ordinal 0 overwrites it with 0.
        int quotaPolicyValue = 1;
        switch (type) {
            case 0:
                // 28 parameters: the 27 SET columns, then the id again at index 28 for the WHERE
                // clause.
                WorkSpec workSpec = (WorkSpec) obj;
                String str = workSpec.a;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                statement.bindLong(2, WorkColumnConverter.stateToInt(workSpec.b));
                String str2 = workSpec.c;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                String str3 = workSpec.d;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
                byte[] inputBytes = ByteConverter.toBytes(workSpec.e);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = ByteConverter.toBytes(workSpec.f);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }
                statement.bindLong(7, workSpec.g);
                statement.bindLong(8, workSpec.h);
                statement.bindLong(9, workSpec.i);
                statement.bindLong(10, workSpec.k);
                // Policies are 1-based. 0 throws a NullPointerException, 1 is stored as 0, 2 as 1,
                // and anything higher throws UnexpectedBranchException.
                int backoffPolicy = workSpec.l;
                PaymentUtils.checkEnumNotNull(backoffPolicy, "backoffPolicy");
                if (backoffPolicy == 0) {
                    throw null;
                }
                int backoffOrdinal = backoffPolicy - 1;
                int backoffValue = 0;
                if (backoffOrdinal != 0) {
                    if (backoffOrdinal != 1) {
                        throw new UnexpectedBranchException();
                    }
                    backoffValue = 1;
                }
                statement.bindLong(11, backoffValue);
                statement.bindLong(12, workSpec.m);
                statement.bindLong(13, workSpec.n);
                statement.bindLong(14, workSpec.o);
                statement.bindLong(15, workSpec.p);
                statement.bindLong(16, workSpec.q ? 1L : 0L);
                // Same 1-based mapping as the backoff policy: 1 stores 0, 2 keeps the initial 1,
                // and other values throw.
                int quotaPolicy = workSpec.r_3;
                PaymentUtils.checkEnumNotNull(quotaPolicy, "policy");
                if (quotaPolicy == 0) {
                    throw null;
                }
                int quotaOrdinal = quotaPolicy - 1;
                if (quotaOrdinal != 0) {
                    if (quotaOrdinal != 1) {
                        throw new UnexpectedBranchException();
                    }
                } else {
                    quotaPolicyValue = 0;
                }
                statement.bindLong(17, quotaPolicyValue);
                statement.bindLong(18, workSpec.s);
                statement.bindLong(19, workSpec.t);
                WorkConstraints constraints = workSpec.j;
                // Without constraints, all eight constraint columns from 20 to 27 are bound NULL.
                if (constraints != null) {
                    statement.bindLong(20, WorkColumnConverter.networkTypeToInt(constraints.requiredNetworkType));
                    statement.bindLong(21, constraints.requiresCharging ? 1L : 0L);
                    statement.bindLong(22, constraints.requiresDeviceIdle ? 1L : 0L);
                    statement.bindLong(23, constraints.requiresBatteryNotLow ? 1L : 0L);
                    statement.bindLong(24, constraints.requiresStorageNotLow ? 1L : 0L);
                    statement.bindLong(25, constraints.triggerContentUpdateDelay);
                    statement.bindLong(26, constraints.triggerMaxContentDelay);
                    statement.bindBlob(27, WorkColumnConverter.triggersToBytes(constraints.contentUriTriggers));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // Index 28 feeds the WHERE clause and must equal the value bound at index 1, so
                // the update targets the existing row with this id.
                String str4 = workSpec.a;
                if (str4 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, str4);
                }
                break;
            case 1:
                // Binding order matches the WHERE clause: id first, then operatorId.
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
                // 12 parameters: the 11 SET columns, then the day timestamp again at index 12 for
                // WHERE. A day that converts to null binds NULL, and day = NULL matches no row.
                SIPeriodCycleSingleTickets periodTickets = (SIPeriodCycleSingleTickets) obj;
                BeaconEventHandler beaconEventHandler = ((SiPeriodCycleTicketDao) this.owner).calendarConverter;
                Calendar day = periodTickets.getDay();
                // getClass throws a NullPointerException if the owner's converter field is null,
                // even though the conversion itself is a static call.
                beaconEventHandler.getClass();
                Long timestamp = BeaconEventHandler.toTimestamp(day);
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, timestamp.longValue());
                }
                RequestSigner requestSigner = ((SiPeriodCycleTicketDao) this.owner).requestConverter;
                CDMWizzardNextStepRequest request = periodTickets.getRequest();
                requestSigner.getClass();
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
                // The key is recomputed from the same getDay, so it matches index 1.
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
                // 9 parameters: the 8 SET columns, then the request JSON again at index 9 for
                // WHERE. A null JSON binds NULL, which matches no row.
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
                // Must produce the same string as index 1, or the WHERE clause misses the row
                // being updated.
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
