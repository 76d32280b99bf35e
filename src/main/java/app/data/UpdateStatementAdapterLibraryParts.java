// Parts of UpdateStatementAdapter.java that R8 merged from library classes whose own copies the served
// libraries hold: WorkManager's WorkSpec update statement (its kind 0). Moved here unchanged, with the
// imports only they use; kept out of the build.

// ---- imports ----
import androidx.work.impl.model.WorkSpec;
import app.vision.WorkColumnConverter;
import app.injection2.PaymentUtils;
import app.work.ByteConverter;
import app.work.WorkConstraints;
import errors.UnexpectedBranchException;

// ---- createQuery cases ----
            case 0:
                /**
                 * The statement sets 27 columns and then matches `id` in the WHERE clause, so it
                 * takes 28 placeholders. The bind case fills indexes 1 to 27 in this same column
                 * order and puts the id again at 28, so a column added here needs a bind at the
                 * matching index, and the WHERE index moves up by one.
                 */
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";

// ---- bind cases ----
            case 0:
                /**
                 * The object is cast without a check, so anything other than a WorkSpec passed
                 * with this kind fails with a ClassCastException before any value is bound.
                 */
                WorkSpec workSpec = (WorkSpec) obj;
                String str = workSpec.a;
                /**
                 * Only non-null strings go to bindString; a null becomes SQL NULL through
                 * bindNull.
                 */
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                /**
                 * The state is stored as the int that WorkColumnConverter.stateToInt returns.
                 */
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
                /**
                 * Input data goes in as the bytes ByteConverter produces, and a null result is
                 * stored as NULL.
                 */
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
                /**
                 * Fields g, h, i and k fill initial_delay, interval_duration, flex_duration and
                 * run_attempt_count in that order; j is the constraints object, which is bound
                 * further down.
                 */
                statement.bindLong(7, workSpec.g);
                statement.bindLong(8, workSpec.h);
                statement.bindLong(9, workSpec.i);
                statement.bindLong(10, workSpec.k);
                /**
                 * The policy is held as a 1-based number and the column takes that number minus
                 * one, so 1 binds 0 and 2 binds 1; any value above 2 throws
                 * UnexpectedBranchException.
                 */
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
                /**
                 * Fields m, n, o and p fill backoff_delay_duration, last_enqueue_time,
                 * minimum_retention_duration and schedule_requested_at.
                 */
                statement.bindLong(12, workSpec.m);
                statement.bindLong(13, workSpec.n);
                statement.bindLong(14, workSpec.o);
                statement.bindLong(15, workSpec.p);
                /**
                 * Booleans are stored as 1 or 0.
                 */
                statement.bindLong(16, workSpec.q ? 1L : 0L);
                /**
                 * The out-of-quota policy uses the same 1-based scheme: value 1 gives ordinal 0,
                 * which binds 0, and a value above 2 throws.
                 */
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
                /**
                 * Fields s and t fill period_count and generation.
                 */
                statement.bindLong(18, workSpec.s);
                statement.bindLong(19, workSpec.t);
                /**
                 * The eight constraint columns are bound together; when the constraints object is
                 * null, each of them is bound as NULL, so every placeholder still gets a value.
                 */
                WorkConstraints constraints = workSpec.j;
                if (constraints != null) {
                    // The network type becomes an int and the content URI triggers become a blob,
                    // both through WorkColumnConverter.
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
                /**
                 * The id is bound once more for the WHERE clause, so the row whose id equals the
                 * new id is updated; a null id binds NULL, and `id` = NULL matches no row.
                 */
                String str4 = workSpec.a;
                if (str4 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, str4);
                }
                /**
                 * The break ends this kind so its binds don't run on into the next case.
                 */
                break;
