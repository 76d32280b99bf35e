/*
 * Binds an Account's fields into a prepared statement and supplies the matching SQL, working
 * either as a delete by id or as a full-row update of the account table depending on kind. B casts
 * the entity and delegates to bindEntity. The slot numbers in bindEntity must stay aligned with
 * the ? placeholders in the string o returns, so adding or reordering a column means changing both
 * together. The owning dao's converters are reached through accountDao and must be non-null when
 * an update is bound.
 */
package app.storage;

import java.util.List;

import app.wizard.JourneyUtils;
import ee.e_2;
import network.NetworkChecker;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.billing.Billing;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import com.google.gson.Gson;

public final class AccountWriter extends e_2 {
    // 0 deletes by key, any other value updates the whole row
    public final int kind;
    /**
     * Owning dao. bindEntity reads its listConverter and billingConverter fields on every update
     * bind, so this must be set before any binding happens.
     */
    public final AccountDao2 accountDao;

    @Override
    public final void B(i_2 statement, Object entity) {
        // Both branches make the same call. The cast throws ClassCastException for anything that
        // is not an Account, and bindEntity then picks the bind layout from kind.
        switch(this.kind) {
            default:
                this.bindEntity(statement, (Account)entity);
                break;
            case 0:
                this.bindEntity(statement, (Account)entity);
        }

    }

    /**
     * In the update layout, slots 1 to 25 follow the SET column order in o and slot 26 is the
     * WHERE key. In the delete layout only slot 1 is bound, with the id. profilesEnabled and
     * falseValue are the starting values for two of the boolean flags written as 0 or 1.
     */
    public final void bindEntity(i_2 statement, Account account) {
        byte profilesEnabled = 1;
        byte falseValue = 0;
        String json;
        switch(this.kind) {
            default:
                // Each nullable text column follows the same rule: a null value goes through f0
                // for its slot and anything else through t with the value. The slot number must
                // match the column's position in the SET list.
                if (account.getCity() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, account.getCity());
                }

                if (account.getFlatNumber() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, account.getFlatNumber());
                }

                if (account.getParkingPin() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, account.getParkingPin());
                }

                if (account.getPostalCode() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, account.getPostalCode());
                }

                if (account.getNameSurname() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, account.getNameSurname());
                }

                // Calling getClass on the converter throws NullPointerException if the dao's field
                // is null, before any JSON is built.
                JourneyUtils listConverter = this.accountDao.listConverter;
                List<VehiclesItem> vehicles = account.getVehicles();
                listConverter.getClass();
                // A null or empty vehicle list is stored as an empty string instead of going
                // through f0. A list of two items becomes a Gson JSON array of two objects in slot
                // 6.
                if (vehicles != null && !vehicles.isEmpty()) {
                    json = (new Gson()).toJson(vehicles);
                } else {
                    json = "";
                }

                if (json == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, json);
                }

                if (account.getAdress() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, account.getAdress());
                }

                if (account.getBirthDate() == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, account.getBirthDate());
                }

                if (account.getBuildNumber() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, account.getBuildNumber());
                }

                // The id is bound directly with M, with no null branch. Slot 10 rewrites the key
                // column with the same value that slot 26 matches.
                statement.M(10, account.getId());
                if (account.getNrAccount() == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, account.getNrAccount());
                }

                if (account.getStreet() == null) {
                    statement.f0(12);
                } else {
                    statement.t(12, account.getStreet());
                }

                if (account.getEmail() == null) {
                    statement.f0(13);
                } else {
                    statement.t(13, account.getEmail());
                }

                if (account.getPhoto() == null) {
                    statement.f0(14);
                } else {
                    statement.t(14, account.getPhoto());
                }

                if (account.getNrApp() == null) {
                    statement.f0(15);
                } else {
                    statement.t(15, account.getNrApp());
                }

                if (account.getKKGuid() == null) {
                    statement.f0(16);
                } else {
                    statement.t(16, account.getKKGuid());
                }

                if (account.getKkApiKey() == null) {
                    statement.f0(17);
                } else {
                    statement.t(17, account.getKkApiKey());
                }

                if (account.getKkApiUrl() == null) {
                    statement.f0(18);
                } else {
                    statement.t(18, account.getKkApiUrl());
                }

                // profilesEnabled starts at 1 and drops to 0 only when the flag is false, so slot
                // 19 holds 1 for true and 0 for false.
                if (!account.getProfilesEnabled()) {
                    profilesEnabled = 0;
                }

                statement.M(19, (long)profilesEnabled);
                int light;
                // isLight is mapped the same way into slot 20.
                if (account.isLight()) {
                    light = 1;
                } else {
                    light = 0;
                }

                statement.M(20, (long)light);
                NetworkChecker billingConverter = this.accountDao.billingConverter;
                Billing companyInvoiceData = account.getCompanyInvoiceData();
                billingConverter.getClass();
                // Both invoice objects go through NetworkChecker.p. Slot 21 or 22 takes f0 only
                // when that call returns null, and otherwise takes t with the returned text.
                json = NetworkChecker.p(companyInvoiceData);
                if (json == null) {
                    statement.f0(21);
                } else {
                    statement.t(21, json);
                }

                billingConverter = this.accountDao.billingConverter;
                Billing personalInvoiceData = account.getPersonalInvoiceData();
                billingConverter.getClass();
                json = NetworkChecker.p(personalInvoiceData);
                if (json == null) {
                    statement.f0(22);
                } else {
                    statement.t(22, json);
                }

                // tpurseImkalight starts from falseValue (0) and becomes 1 when the flag is set,
                // giving the value for slot 23.
                long tpurseImkalight = falseValue;
                if (account.getTpurseImkalight()) {
                    tpurseImkalight = 1;
                }

                statement.M(23, tpurseImkalight);
                if (account.getPaymentEmail() == null) {
                    statement.f0(24);
                } else {
                    statement.t(24, account.getPaymentEmail());
                }

                if (account.getNip() == null) {
                    statement.f0(25);
                } else {
                    statement.t(25, account.getNip());
                }

                // Slot 26 fills WHERE id = ?. With id 42, both slot 10 and slot 26 receive 42, so
                // the update keeps the key and targets that single row.
                statement.M(26, account.getId());
                break;
            case 0:
                // Delete layout: the id alone fills the single placeholder of the delete
                // statement.
                statement.M(1, account.getId());
        }

    }

    @Override
    public final String o() {
        // Kind 0 selects the delete and every other value selects the update. UPDATE OR ABORT
        // makes SQLite abort the statement on a constraint violation, such as setting id to one
        // already in use.
        switch(this.kind) {
            default:
                return "UPDATE OR ABORT `account` SET `city` = ?,`flatNumber` = ?,`parkingPin` = ?,`postalCode` = ?,`nameSurname` = ?,`vehicles` = ?,`adress` = ?,`birthDate` = ?,`buildNumber` = ?,`id` = ?,`nrAccount` = ?,`street` = ?,`email` = ?,`photo` = ?,`nrApp` = ?,`kKGuid` = ?,`kkApiKey` = ?,`kkApiUrl` = ?,`profilesEnabled` = ?,`isLight` = ?,`companyInvoiceData` = ?,`personalInvoiceData` = ?,`tpurseImkalight` = ?,`paymentEmail` = ?,`nip` = ? WHERE `id` = ?";
            case 0:
                return "DELETE FROM `account` WHERE `id` = ?";
        }
    }

    /**
     * super receives the database and 0. kind and accountDao are then set, and bindEntity needs
     * both.
     */
    public AccountWriter(AccountDao2 accountDao, d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.accountDao = accountDao;
    }
}
