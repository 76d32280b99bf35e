/*
 * Defines one single-step schema migration per index, from 0 to 16. The constructor turns the
 * index into a start version through startVersion and passes that start and the next version to
 * the superclass, so every instance spans exactly one version. The overridden method then picks
 * the statements for the same index. It hands its SQL strings either to the database object's s
 * method or, several at once, to WorkUtils.appendAll. Both switches must stay in step: a case
 * added to one but not the other pairs a version range with the wrong statements.
 */
package app.db.migration;

import app.work.WorkUtils;

import android.database.sqlite.SQLiteException;

import q2.c_2;

import m2.a_2;

public final class VersionMigration extends a_2 {

    /**
     * Despite its name this holds the index 0 to 16, not a schema version, and both switches key
     * on it.
     */
    public final int version;

    public VersionMigration(int version) {
        // The end version is the start plus one; index 3, for example, yields 132 and 133.
        super(startVersion(version), startVersion(version) + 1);
        this.version = version;
    }

    // schema version the migration with the given index starts from
    private static int startVersion(int version) {
        // Indices 0 to 13 give 129 plus the index, and 14 to 16 give 83 plus the index, so 14
        // gives 97. Any other value gives 129, the same start as index 0.
        switch (version) {
            case 0: return 129;
            case 1: return 130;
            case 2: return 131;
            case 3: return 132;
            case 4: return 133;
            case 5: return 134;
            case 6: return 135;
            case 7: return 136;
            case 8: return 137;
            case 9: return 138;
            case 10: return 139;
            case 11: return 140;
            case 12: return 141;
            case 13: return 142;
            case 14: return 97;
            case 15: return 98;
            case 16: return 99;
            default: return 129;
        }
    }

    /**
     * Runs the statements for this instance's index only; index 16 and any index above 16 both
     * land in the default branch.
     */
    @Override
    public final void a(c_2 database) {
        switch (version) {
            case 0:
                database.s("CREATE TABLE IF NOT EXISTS si_alarm ('id' INTEGER NOT NULL , 'time' INTEGER NOT NULL , PRIMARY KEY('id'))");
                break;
            case 1:
                database.s("CREATE TABLE IF NOT EXISTS spp_global_exclusions ('date' TEXT NOT NULL , PRIMARY KEY('date'))");
                database.s("CREATE TABLE IF NOT EXISTS spp_exclusions ('date' TEXT NOT NULL, 'tariffIds' TEXT NOT NULL  , PRIMARY KEY('date'))");
                break;
            case 2:
                database.s("ALTER TABLE 'payments_item' ADD 'paidParkingZonesStartStop' INTEGER");
                break;
            case 3:
                database.s("ALTER TABLE 'beacon_entity_ext' ADD 'uuid' TEXT");
                break;
            case 4:
                database.s("ALTER TABLE 'purchase_history' ADD 'sppVehicleNo' TEXT");
                break;
            case 5:
                // The same four columns go to saved_location and to last_location, so both tables
                // end up with matching added columns.
                WorkUtils.appendAll(database, "ALTER TABLE 'saved_location' ADD 'iconType' TEXT",
                        "ALTER TABLE 'saved_location' ADD 'info' TEXT",
                        "ALTER TABLE 'saved_location' ADD 'type' TEXT",
                        "ALTER TABLE 'saved_location' ADD 'id' INTEGER");

                WorkUtils.appendAll(database, "ALTER TABLE 'last_location' ADD 'iconType' TEXT",
                        "ALTER TABLE 'last_location' ADD 'info' TEXT",
                        "ALTER TABLE 'last_location' ADD 'type' TEXT",
                        "ALTER TABLE 'last_location' ADD 'id' INTEGER");

                break;
            case 6:
                // Each table is emptied before its response column is added, so no row that
                // already existed keeps the default empty value. The DEFAULT '' is also what lets
                // SQLite add a NOT NULL column to an existing table.
                WorkUtils.appendAll(database, "DELETE FROM organizator",
                        "DELETE FROM favourite_ticket",
                        "DELETE FROM si_single_tickets",
                        "ALTER TABLE 'organizator' ADD 'response' TEXT NOT NULL DEFAULT ''");

                database.s("ALTER TABLE 'favourite_ticket' ADD 'response' TEXT NOT NULL DEFAULT ''");
                database.s("ALTER TABLE 'si_single_tickets' ADD 'response' TEXT NOT NULL DEFAULT ''");
                break;
            case 7:
                database.s("CREATE TABLE IF NOT EXISTS vehicle_number ('vehicleNumber' TEXT NOT NULL , PRIMARY KEY('vehicleNumber'))");
                break;
            case 8:
                database.s("CREATE TABLE IF NOT EXISTS journeys ('id' INTEGER NOT NULL , 'journeys' TEXT NOT NULL , PRIMARY KEY('id'))");
                break;
            case 9:
                // Removes favourite tickets whose response is null or the empty string, which
                // includes the default value that case 6 gives the column.
                database.s("DELETE FROM favourite_ticket WHERE response IS NULL OR response = ''");
                break;
            case 10:
                // A SQLiteException from adding nip is swallowed, so this step completes even if
                // the statement fails.
                try {
                    database.s("ALTER TABLE 'account' ADD 'nip' TEXT ");
                } catch (SQLiteException e) { /* ignored */ }
                break;
            case 11:
                database.s("DELETE FROM si_period_cycle_single_tickets");
                database.s("ALTER TABLE 'si_period_cycle_single_tickets' ADD 'response' TEXT NOT NULL DEFAULT ''");
                break;
            case 12:
                // The same guarded add runs again so that account has nip before the copy below,
                // whose SELECT reads nip from account.
                try {
                    database.s("ALTER TABLE 'account' ADD 'nip' TEXT ");
                } catch (SQLiteException e) { /* ignored */ }

                // Rebuilds account by copying every listed column into account_Backup, dropping
                // account and renaming the copy. In the backup, id, profilesEnabled, isLight and
                // tpurseImkalight are NOT NULL, so the copied rows must carry values there.
                WorkUtils.appendAll(database, "CREATE TABLE IF NOT EXISTS `account_Backup` (`city` TEXT, `flatNumber` TEXT, `parkingPin` TEXT, `postalCode` TEXT, `nameSurname` TEXT, `vehicles` TEXT, `adress` TEXT, `birthDate` TEXT, `buildNumber` TEXT, `id` INTEGER NOT NULL, `nrAccount` TEXT, `street` TEXT, `email` TEXT, `photo` TEXT, `nrApp` TEXT, `kKGuid` TEXT, `kkApiKey` TEXT, `kkApiUrl` TEXT, `profilesEnabled` INTEGER NOT NULL, `isLight` INTEGER NOT NULL, `companyInvoiceData` TEXT, `personalInvoiceData` TEXT, `tpurseImkalight` INTEGER NOT NULL, `paymentEmail` TEXT, `nip` TEXT, PRIMARY KEY(`id`))",
                                "INSERT INTO account_Backup (city, flatNumber, parkingPin, postalCode, nameSurname, vehicles, adress, birthDate, buildNumber, id, nrAccount, street , email , photo , nrApp , kKGuid , kkApiKey , kkApiUrl , profilesEnabled , isLight, companyInvoiceData , personalInvoiceData, tpurseImkalight, paymentEmail, nip) SELECT city, flatNumber, parkingPin, postalCode, nameSurname, vehicles, adress, birthDate, buildNumber, id, nrAccount, street , email , photo , nrApp , kKGuid , kkApiKey , kkApiUrl , profilesEnabled , isLight, companyInvoiceData , personalInvoiceData, tpurseImkalight, paymentEmail, nip FROM account",
                                "DROP TABLE account", "ALTER TABLE account_Backup RENAME to account");
                break;
            case 13:
                database.s("DROP TABLE ticket_display");
                break;
            case 14:
                database.s("ALTER TABLE 'ticket' ADD 'transactionToken' TEXT");
                break;
            case 15:
               database.s("ALTER TABLE 'purchase_history' ADD 'currency' TEXT");
               database.s("ALTER TABLE 'purchase_history' ADD 'statusId' TEXT");
               break;
            default:
                // Reached by index 16 (99 to 100) and by any index not listed above.
                database.s("ALTER TABLE 'ticket' ADD 'notPayed' INTEGER");
                database.s("ALTER TABLE 'operator' ADD 'availableInTripPlanner' INTEGER");
                break;
        }
    }
}
