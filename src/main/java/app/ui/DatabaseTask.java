/*
 * Runs one of three database refresh jobs as a Callable, chosen by kind. Kind 0 empties the global
 * and SPP exclusion tables and refills them from a GetSppExclusionsResponseData. Kind 1 applies an
 * EnableProfilesRequest to profiles, users and accounts, then passes an ErrorMsg to a holder. Any
 * other kind empties and refills the invoice person and company tables from an Invoices payload.
 * Kind 0 and the invoice branch also store text under key in SharedPreferences when it is
 * non-empty. The six Object fields are reused per kind, so each branch casts them back to what its
 * constructor stored.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Parcelable;

import androidx.lifecycle.c0_2;

import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import proto.pb_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import p2.i_2;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppExclusionsDao;
import prefs.ParamChecks;
import app.db.ProfileDao;
import app.db.ProfileDao2;
import app.db.UserDao;
import app.db.UserDao2;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import android.text.TextUtils;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;
import pl.bralenor.mka.imka.entity.billing.InvoicePerson;
import pl.bralenor.mka.imka.request.settings.EnableProfilesRequest;
import pl.bralenor.mka.imka.response.billing.Invoices;
import pl.bralenor.mka.imka.response.spp.GetSppExclusionsResponseData;
import pl.bralenor.mka.imka.response.spp.SppExclusionsItem;
import pl.bralenor.mka.imka.response.spp.SppGlobalExclusionsItem;

/**
 * Instances are built by one of the two constructors and do all their work in call, which returns
 * Unit from every branch.
 */
public final class DatabaseTask implements Callable {
    /**
     * 0 and 1 are explicit cases; every other value, including 2, falls to the invoice branch.
     */
    public final int kind;
    public final Object text;
    public final Object key;
    public final Object primaryDao;
    public final Object secondaryDao;
    public final Object payload;
    public final Object preferences;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                GlobalExclusionDaoImpl globalExclusionDao = (GlobalExclusionDaoImpl) this.primaryDao;
                SppExclusionDao sppExclusionDao = (SppExclusionDao) this.secondaryDao;
                GetSppExclusionsResponseData response = (GetSppExclusionsResponseData) this.payload;
                String value = (String) this.text;
                SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
                String prefKey = (String) this.key;
                pb_2.k(globalExclusionDao, "$globalExclusionDao");
                pb_2.k(sppExclusionDao, "$sppExclusionDao");
                pb_2.k(sharedPreferences, "$sharedPreferences");
                pb_2.k(prefKey, "$key");

                // Replace the stored exclusions with the ones from the response
                globalExclusionDao.__db.b();
                // The delete runs even when response is null, so a null response leaves both
                // exclusion tables empty. Each statement is acquired from its adapter and run
                // between c and p. It is released in the finally block together with k, so it goes
                // back to the adapter even if executeUpdateDelete throws.
                SupportSQLiteStatement globalDeleteStmt = globalExclusionDao.__preparedStmtOfDeleteAllExclusions.acquire();
                globalExclusionDao.__db.c();
                try {
                    globalDeleteStmt.executeUpdateDelete();
                    globalExclusionDao.__db.p();
                } finally {
                    globalExclusionDao.__db.k();
                    globalExclusionDao.__preparedStmtOfDeleteAllExclusions.release(globalDeleteStmt);
                }
                // The cast throws ClassCastException unless the passed SppExclusionDao is an
                // SppExclusionsDao, whose fields are used below.
                SppExclusionsDao sppExclusionDaoImpl = (SppExclusionsDao) sppExclusionDao;
                sppExclusionDaoImpl.database.b();
                SupportSQLiteStatement sppDeleteStmt = sppExclusionDaoImpl.clearAdapter.acquire();
                sppExclusionDaoImpl.database.c();
                try {
                    sppDeleteStmt.executeUpdateDelete();
                    sppExclusionDaoImpl.database.p();
                } finally {
                    sppExclusionDaoImpl.database.k();
                    sppExclusionDaoImpl.clearAdapter.release(sppDeleteStmt);
                }
                // Inserts run in their own c/p/k brackets after the deletes, so an exception here
                // leaves call with the tables already emptied. Each list is checked separately: a
                // response with only global exclusions refills that table and leaves the SPP table
                // empty.
                if ((response != null ? response.getSppExclusions() : null) != null) {
                    List<SppExclusionsItem> sppExclusions = response.getSppExclusions();
                    sppExclusionDaoImpl.database.b();
                    sppExclusionDaoImpl.database.c();
                    try {
                        sppExclusionDaoImpl.__insertAdapter.D(sppExclusions);
                        sppExclusionDaoImpl.database.p();
                    } finally {
                        sppExclusionDaoImpl.database.k();
                    }
                }
                if ((response != null ? response.getSppGlobalExclusions() : null) != null) {
                    List<SppGlobalExclusionsItem> sppGlobalExclusions = response.getSppGlobalExclusions();
                    globalExclusionDao.__db.b();
                    globalExclusionDao.__db.c();
                    try {
                        globalExclusionDao.__insertionAdapterOfSppGlobalExclusionsItem.D(sppGlobalExclusions);
                        globalExclusionDao.__db.p();
                    } finally {
                        globalExclusionDao.__db.k();
                    }
                }
                // TextUtils.isEmpty treats null and "" alike, so a value without characters keeps
                // whatever was stored under the key.
                if (!TextUtils.isEmpty(value)) {
                    ParamChecks.saveString(sharedPreferences, prefKey, value);
                }
                return Unit.INSTANCE;
            case 1:
                EnableProfilesRequest request = (EnableProfilesRequest) this.primaryDao;
                ProfileDao profileDao = (ProfileDao) this.secondaryDao;
                UserDao userDao = (UserDao) this.payload;
                AccountDao accountDao = (AccountDao) this.text;
                c0_2 errorLdHolder = (c0_2) this.key;
                ErrorMsg errorMsg = (ErrorMsg) this.preferences;
                pb_2.k(request, "$enableProfilesRequest");
                pb_2.k(profileDao, "$profileDao");
                pb_2.k(userDao, "$userDao");
                pb_2.k(accountDao, "$accountDao");
                pb_2.k(errorLdHolder, "$_errorMsg");
                pb_2.k(errorMsg, "$errorMsg");

                // Profiles and users are deleted only when the request asks for it, and before the
                // enable flag is written. Profiles go through ProfileDao2.deleteAll, and users
                // through the deleteAllQuery statement of UserDao2.
                if (request.getDelete()) {
                    ((ProfileDao2) profileDao).deleteAll();
                    UserDao2 userDaoImpl = (UserDao2) userDao;

                    userDaoImpl.database.b();
                    SupportSQLiteStatement deleteAllStmt = userDaoImpl.deleteAllQuery.acquire();
                    userDaoImpl.database.c();
                    try {
                        deleteAllStmt.executeUpdateDelete();
                        userDaoImpl.database.p();
                    } finally {
                        userDaoImpl.database.k();
                        userDaoImpl.deleteAllQuery.release(deleteAllStmt);
                    }
                }

                // true becomes 1 and false becomes 0; the integer is handed with position 1 to the
                // statement taken from updateEnabledStatement.
                int enabled = request.getEnable() ? 1 : 0;

                AccountDao2 accountDaoImpl = (AccountDao2) accountDao;
                accountDaoImpl.database.b();
                // Follows the same acquire, bracket and release pattern through c, x and v, with v
                // in the finally block.
                i_2 enableAllStmt = accountDaoImpl.updateEnabledStatement.c();
                enableAllStmt.M(1, enabled);
                accountDaoImpl.database.c();
                try {
                    enableAllStmt.x();
                    accountDaoImpl.database.p();
                } finally {
                    accountDaoImpl.database.k();
                    accountDaoImpl.updateEnabledStatement.v(enableAllStmt);
                }

                // Reached only after every database step finished; an exception in any of them
                // skips this call.
                errorLdHolder.i(errorMsg);
                return Unit.INSTANCE;
            default:
                // As in kind 0, both tables are emptied before the null checks, so a null Invoices
                // payload clears them without refilling.
                InvoicePersonRepository invoicePersonDao = (InvoicePersonRepository) this.primaryDao;
                InvoiceCompanyRepository invoiceCompanyDao = (InvoiceCompanyRepository) this.secondaryDao;
                Invoices invoicesData = (Invoices) this.payload;
                String valueTo = (String) this.text;
                SharedPreferences prefs = (SharedPreferences) this.preferences;
                String keyString = (String) this.key;
                pb_2.k(invoicePersonDao, "$invoicePersonDao");
                pb_2.k(invoiceCompanyDao, "$invoiceCompanyDao");
                pb_2.k(prefs, "$sharedPreferences");
                pb_2.k(keyString, "$key");

                invoicePersonDao.database.b();
                SupportSQLiteStatement deleteStmt = invoicePersonDao.personDeleter.acquire();
                invoicePersonDao.database.c();
                try {
                    deleteStmt.executeUpdateDelete();
                    invoicePersonDao.database.p();
                } finally {
                    invoicePersonDao.database.k();
                    invoicePersonDao.personDeleter.release(deleteStmt);
                }
                invoiceCompanyDao.database.b();
                SupportSQLiteStatement companyDeleteStmt = invoiceCompanyDao.companyDeleter.acquire();
                invoiceCompanyDao.database.c();
                try {
                    companyDeleteStmt.executeUpdateDelete();
                    invoiceCompanyDao.database.p();
                } finally {
                    invoiceCompanyDao.database.k();
                    invoiceCompanyDao.companyDeleter.release(companyDeleteStmt);
                }

                // Person and company are single entities, each inserted in its own bracket; a
                // payload with only a company leaves the person table empty.
                if ((invoicesData != null ? invoicesData.getPerson() : null) != null) {
                    InvoicePerson invoicePersonData = invoicesData.getPerson();
                    invoicePersonDao.database.b();
                    invoicePersonDao.database.c();
                    try {
                        invoicePersonDao.personInserter.F(invoicePersonData);
                        invoicePersonDao.database.p();
                    } finally {
                        invoicePersonDao.database.k();
                    }
                }
                if ((invoicesData != null ? invoicesData.getCompany() : null) != null) {
                    InvoiceCompany invoiceCompanyData = invoicesData.getCompany();
                    invoiceCompanyDao.database.b();
                    invoiceCompanyDao.database.c();
                    try {
                        invoiceCompanyDao.companyInserter.F(invoiceCompanyData);
                        invoiceCompanyDao.database.p();
                    } finally {
                        invoiceCompanyDao.database.k();
                    }
                }
                // A null or empty valueTo leaves the stored preference unchanged.
                if (!TextUtils.isEmpty(valueTo)) {
                    ParamChecks.saveString(prefs, keyString, valueTo);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for kind 0 and the invoice branch. payload must be the response type that kind casts
     * to, or call throws ClassCastException.
     */
    public DatabaseTask(Object primaryDao, Object secondaryDao, Parcelable payload, String text, SharedPreferences preferences, String key, int kind) {
        this.kind = kind;
        this.primaryDao = primaryDao;
        this.secondaryDao = secondaryDao;
        this.payload = payload;
        this.text = text;
        this.preferences = preferences;
        this.key = key;
    }

    /**
     * Always produces kind 1 and stores arguments in fields named for other roles. primaryDao
     * holds the request, secondaryDao the ProfileDao, payload the UserDao, text the AccountDao,
     * key the error holder and preferences the ErrorMsg, matching the casts in call.
     */
    public DatabaseTask(c0_2 errorLiveData, AccountDao accountDao, ProfileDao profileDao, UserDao userDao, ErrorMsg errorMsg, EnableProfilesRequest request) {
        this.kind = 1;
        this.primaryDao = request;
        this.secondaryDao = profileDao;
        this.payload = userDao;
        this.text = accountDao;
        this.key = errorLiveData;
        this.preferences = errorMsg;
    }
}
