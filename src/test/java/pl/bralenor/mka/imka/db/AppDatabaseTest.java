/*
 * Robolectric tests that build the app database through ProviderFactory before each test and close
 * it after, then drive it through its DAOs. The DAOs are cast to their concrete classes so the
 * tests can reach their insert adapters, shared statements and database field directly. The tests
 * check the version and schema check on open, read back inserted rows, watch a live user list
 * follow the table, see update statements change later reads, and check that a file left at an
 * older version fails to open. The context and db fields are shared, and tests that close and
 * reopen reassign db so that @After closes the current instance.
 */
package pl.bralenor.mka.imka.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.converters.LongIdListConverter;
import app.db.UserDao2;
import app.di2.ProviderFactory;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import app.ui.actions.LiveDataHolder;
import p2.i_2;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.User;
import work.OnBoardingHolder;

/** The app's database as its provider builds it, read and written through the DAOs as the screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private Context context;
    /**
     * Replaced whenever a test reopens the database, so close() always acts on the latest
     * instance.
     */
    private AppDatabase db;

    @Before
    public void build() {
        context = RuntimeEnvironment.getApplication();
        db = database();
    }

    @After
    public void close() {
        db.close();
    }

    private AppDatabase database() {
        // The supplier reads the context field when it is called, so build() must set context
        // before calling this; each call builds a new database instance.
        return (AppDatabase) new ProviderFactory(new LongIdListConverter(), () -> context, 14).get();
    }

    /**
     * Every field is fixed except the NIP, so tests can tell a stored NIP from an updated one;
     * null leaves it unset.
     */
    private static Account account(String nip) {
        return new Account("Krakow", "4", "1234", "30-001", "Anna Nowak", null, "Dluga", "1990-01-01", "7", 0, "A1",
                "Dluga", "anna@example.org", null, "N1", null, null, null, true, false, null, null, false, "pay@example.org", nip);
    }

    @Test
    public void opensAtVersion143AndPassesTheSchemaCheck() {
        // Getting the writable database is what creates or opens the file, so the version and
        // schema are only checked after this call.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(143, sql.getVersion());
        assertTrue(new OnBoardingHolder((AppDatabase_Impl) db, 143, 1).onValidateSchema(sql).isValid);
        db.close();
        // Reopening checks the identity hash written when the tables were created.
        db = database();
        // The second instance must open the existing file at the same version rather than recreate
        // it.
        assertEquals(143, db.getOpenHelper().getWritableDatabase().getVersion());
    }

    @Test
    public void activationRowAndAccountReadBack() {
        AuthorizeApplicationDao2 authorize = (AuthorizeApplicationDao2) db.authorizeApplicationDao();
        // The adapter is called directly, so the test opens, marks and ends the transaction
        // itself; the finally ends it even if insert throws.
        authorize.database.beginTransaction();
        try {
            authorize.__insertionAdapterOfAuthorizeApplication.insert(new AuthorizeApplication(0, "ticket-key", "comms-key", "C-17", "U-3", null, "2024-05-01"));
            authorize.database.setTransactionSuccessful();
        } finally {
            authorize.database.endTransaction();
        }
        // Both queries look up the row by id 0, the first constructor argument of the inserted
        // row.
        assertEquals("C-17", authorize.getApplication(0).getCardId());
        assertEquals("comms-key", authorize.getAuthorizeApplication(0).getKeyComms());

        AccountDao2 accounts = (AccountDao2) db.accountDao();
        accounts.insertAccount(account("5260250995"));
        Account read = accounts.getAccount();
        assertEquals("anna@example.org", read.getEmail());
        assertEquals("5260250995", read.getNip());
        assertTrue(read.getProfilesEnabled());
    }

    @Test
    public void userListFollowsTheTable() throws InterruptedException {
        UserDao2 users = (UserDao2) db.userDao();
        LiveDataHolder live = users.getAllUsers();
        List<List<User>> seen = new ArrayList<>();
        // Every value delivered is appended, so seen keeps the whole history and the last entry is
        // the newest list.
        live.observeForever(value -> seen.add((List<User>) value));
        users.database.beginTransaction();
        try {
            // Jan (id 2) is inserted before Anna (id 1, flag true), so Anna coming first below
            // shows the query's order, not insertion order.
            users.insertAdapter.insert(Arrays.asList(new User(2, "Jan", null, false, null, 0, null), new User(1, "Anna", null, true, null, 0, null)));
            users.database.setTransactionSuccessful();
        } finally {
            users.database.endTransaction();
        }
        List<User> last = null;
        // Up to 200 rounds of 10 ms, about 2 s; each round drains the main looper so posted values
        // reach the observer, and it stops once the newest list holds both users.
        for (int i = 0; i < 200 && (last == null || last.size() < 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            last = seen.isEmpty() ? null : seen.get(seen.size() - 1);
        }
        // If no list ever arrived, last is still null here and the call throws instead of failing
        // the assertion.
        assertEquals(2, last.size());
        // The query orders the master user first.
        assertEquals("Anna", last.get(0).getName());
    }

    @Test
    public void updateStatementsChangeLaterReads() {
        AccountDao2 accounts = (AccountDao2) db.accountDao();
        // Stored with a null NIP, so the NIP read later can only come from the update statement.
        Account stored = account(null);
        accounts.insertAccount(stored);
        // The NIP update as the account screen runs it: the shared statement, bound and executed in a transaction.
        accounts.database.b();
        i_2 statement = accounts.clearStatement.c();
        statement.t(1, "7740001454");
        accounts.database.c();
        try {
            statement.x();
            accounts.database.p();
        } finally {
            accounts.database.k();
            accounts.clearStatement.v(statement);
        }
        // The account had no NIP before, so this value is the one bound at index 1.
        assertEquals("7740001454", accounts.getAccount().getNip());

        // The account adapter the photo screens save through updates the stored row in place.
        stored.setPhoto("photo.jpg");
        accounts.deleteAccount(stored);
        assertEquals("photo.jpg", accounts.getAccount().getPhoto());
    }

    @Test
    public void upgradeFromALostMigrationStepStopsWithItsVersions() {
        db.close();
        // Writes only a user_version of 120 into the file, so the next open finds an existing
        // database at 120 and must migrate upward.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("imka_db_new"), null);
        old.setVersion(120);
        old.close();
        db = database();
        // database() itself does not throw; the failure only comes when the connection is opened.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> db.getOpenHelper().getWritableDatabase());
        // Passing the message as the assertion text shows the real message if it names different
        // versions.
        assertTrue(error.getMessage(), error.getMessage().contains("from schema version 120 to 121"));
    }
}
