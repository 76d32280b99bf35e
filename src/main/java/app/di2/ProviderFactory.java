/*
 * Builds one dependency per get() call, chosen by the fixed switchId. Ids 0 to 2 create Retrofit
 * service clients from a URL holder, 11 returns the application Context, and 14 builds the
 * AppDatabase. Every other id, including any value outside 0 to 28, pulls one DAO or repository
 * out of the database. The wrapped provider supplies the single input each branch needs, so each
 * id must be paired with a provider of the matching type: a URL holder, App, Context or
 * AppDatabase. Every branch calls that provider before null-checking module, and nothing is cached
 * here.
 */
package app.di2;

import android.content.Context;

import settings.NotificationSettingsDao;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;

import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.CourseDao;
import app.storage.DiscountDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.LineDao;
import app.storage.PaymentsItemDao;
import app.location.dao.LastLocationDaos;
import app.location.dao.LocationCacheDaos;
import app.location.dao.LocationDaos;
import app.db.CurrentProfileDao;
import app.db.migration.Migrations;
import app.rallevex.FreeTicketRepository;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import app.notifications.db.NotificationsQueueDao;
import dagger.internal.Preconditions;
import app.vision.DatabaseBuilders;
import app.ui.actions.DatabaseBuilder;
import app.ui.ApiClientFactory;
import app.ui.ApiConfig;
import app.ui.ApiUrlConfig;
import app.ui.ContractApiConfig;
import beacon.db.BeaconDao;
import beacon.db.BeaconExtDao;
import beacon.db.BeaconRegistry;
import api.BackendHost;
import api.ImkaApi;
import api.PayWithCardApi;
import api.UrlApi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import events.EventCategoriesDao;

import app.converters.LongIdListConverter;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.db.AppDatabase;

public final class ProviderFactory implements Provider {
    /**
     * Fixed branch selector for get(); it is never range-checked, so ids outside 0 to 28 fall
     * through to the notification settings DAO branch.
     */
    public final int switchId;
    /**
     * Only getClass() is ever called on it, which throws NullPointerException when it is null; no
     * other member of it is used here.
     */
    public final LongIdListConverter module;
    /**
     * Source of the single input each branch casts to its expected type; a provider of the wrong
     * type fails with ClassCastException in get().
     */
    public final javax.inject.Provider provider;

    /**
     * No argument is checked here; a null module or provider only fails later, on the first get().
     */
    public ProviderFactory(LongIdListConverter longIdListConverter, javax.inject.Provider provider, int i) {
        this.switchId = i;
        this.module = longIdListConverter;
        this.provider = provider;
    }

    /**
     * Each call does the full work again: a new Retrofit instance, a new database build or a fresh
     * accessor call, with no caching in this class.
     */
    @Override
    public final Object get() {
        switch (this.switchId) {
            // Case 0 is the only client with a second converter factory; Retrofit consults
            // converter factories in the order they were added, so Gson is offered each type
            // before ApiClientFactory.jsonFactory.
            case 0:
                LongIdListConverter longIdListConverter = this.module;
                // The provider runs first and its result is cast to ApiConfig, so a provider of
                // another holder type throws ClassCastException here, before any check runs.
                ApiConfig baseUrlHolder = (ApiConfig) this.provider.get();
                // The getClass() result is discarded; the call serves only to throw
                // NullPointerException when module is null, and the later branches use it the same
                // way.
                longIdListConverter.getClass();
                PreconditionsUtil.checkNotNullParam(baseUrlHolder, "baseUrlHolder");
                // BackendHost.rebase is applied to the holder's baseUrl before Retrofit sees it;
                // Retrofit throws IllegalArgumentException for a base URL whose path does not end
                // with a slash.
                Object create = new Retrofit.Builder().baseUrl(BackendHost.rebase(baseUrlHolder.baseUrl)).addConverterFactory(GsonConverterFactory.create()).addConverterFactory(ApiClientFactory.jsonFactory).client(ApiClientFactory.buildClient()).build().create(ImkaApi.class);
                PreconditionsUtil.checkNotNullWithSuffix(create, "Builder()\n            .b…HttpServices::class.java)");
                return (ImkaApi) create;
            // Cases 1 and 2 follow case 0 with a different holder type and service interface, and
            // register only the Gson converter.
            case 1:
                LongIdListConverter longIdListConverter2 = this.module;
                ContractApiConfig kkUrlHolder = (ContractApiConfig) this.provider.get();
                longIdListConverter2.getClass();
                PreconditionsUtil.checkNotNullParam(kkUrlHolder, "kkUrlHolder");
                Object create2 = new Retrofit.Builder().baseUrl(BackendHost.rebase(kkUrlHolder.baseUrl)).addConverterFactory(GsonConverterFactory.create()).client(ApiClientFactory.buildClient()).build().create(UrlApi.class);
                PreconditionsUtil.checkNotNullWithSuffix(create2, "Builder()\n            .b…e(KKServices::class.java)");
                return (UrlApi) create2;
            case 2:
                LongIdListConverter longIdListConverter3 = this.module;
                ApiUrlConfig p24Url = (ApiUrlConfig) this.provider.get();
                longIdListConverter3.getClass();
                PreconditionsUtil.checkNotNullParam(p24Url, "p24Url");
                // PayWithCardApi takes its base URL from ApiUrlConfig, so changing that holder's
                // baseUrl moves only this client among the three.
                Object create3 = new Retrofit.Builder().baseUrl(BackendHost.rebase(p24Url.baseUrl)).addConverterFactory(GsonConverterFactory.create()).client(ApiClientFactory.buildClient()).build().create(PayWithCardApi.class);
                PreconditionsUtil.checkNotNullWithSuffix(create3, "Builder()\n            .b…(P24Services::class.java)");
                return (PayWithCardApi) create3;
            // Cases 3 to 10, 12, 13 and 15 to 28, plus the default, share this shape. Each gets
            // the AppDatabase from the provider, checks it and the module, calls one accessor and
            // passes the result through Dagger's checkNotNullFromProvides. That check throws
            // NullPointerException if the accessor returned null.
            case 3:
                LongIdListConverter longIdListConverter4 = this.module;
                AppDatabase db = (AppDatabase) this.provider.get();
                longIdListConverter4.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                PaymentsItemDao paymentsItemDao = db.paymentsItemDao();
                Preconditions.checkNotNullFromProvides(paymentsItemDao);
                return paymentsItemDao;
            case 4:
                LongIdListConverter longIdListConverter5 = this.module;
                AppDatabase db2 = (AppDatabase) this.provider.get();
                longIdListConverter5.getClass();
                PreconditionsUtil.checkNotNullParam(db2, "db");
                AccountDao accountDao = db2.accountDao();
                Preconditions.checkNotNullFromProvides(accountDao);
                return accountDao;
            case 5:
                LongIdListConverter longIdListConverter6 = this.module;
                AppDatabase db3 = (AppDatabase) this.provider.get();
                longIdListConverter6.getClass();
                PreconditionsUtil.checkNotNullParam(db3, "db");
                AuthorizeApplicationDao authorizeApplicationDao = db3.authorizeApplicationDao();
                Preconditions.checkNotNullFromProvides(authorizeApplicationDao);
                return authorizeApplicationDao;
            case 6:
                LongIdListConverter longIdListConverter7 = this.module;
                AppDatabase db4 = (AppDatabase) this.provider.get();
                longIdListConverter7.getClass();
                PreconditionsUtil.checkNotNullParam(db4, "db");
                BeaconDao beaconDao = db4.beaconDao();
                Preconditions.checkNotNullFromProvides(beaconDao);
                return beaconDao;
            case 7:
                LongIdListConverter longIdListConverter8 = this.module;
                AppDatabase db5 = (AppDatabase) this.provider.get();
                longIdListConverter8.getClass();
                PreconditionsUtil.checkNotNullParam(db5, "db");
                BeaconExtDao beacon_eventDao = db5.beaconExtDao();
                Preconditions.checkNotNullFromProvides(beacon_eventDao);
                return beacon_eventDao;
            case 8:
                LongIdListConverter longIdListConverter9 = this.module;
                AppDatabase db6 = (AppDatabase) this.provider.get();
                longIdListConverter9.getClass();
                PreconditionsUtil.checkNotNullParam(db6, "db");
                BeaconRegistry beaconRegistry = db6.beaconRegistry();
                Preconditions.checkNotNullFromProvides(beaconRegistry);
                return beaconRegistry;
            case 9:
                LongIdListConverter longIdListConverter10 = this.module;
                AppDatabase db7 = (AppDatabase) this.provider.get();
                longIdListConverter10.getClass();
                PreconditionsUtil.checkNotNullParam(db7, "db");
                CICOSettingsDao cICOSettingsDao = db7.cicoSettingsDao();
                Preconditions.checkNotNullFromProvides(cICOSettingsDao);
                return cICOSettingsDao;
            case 10:
                LongIdListConverter longIdListConverter11 = this.module;
                AppDatabase db8 = (AppDatabase) this.provider.get();
                longIdListConverter11.getClass();
                PreconditionsUtil.checkNotNullParam(db8, "db");
                CityDao cityDao = db8.cityDao();
                Preconditions.checkNotNullFromProvides(cityDao);
                return cityDao;
            // Here the provider must yield the App instance rather than the database; the branch
            // returns its application Context, not the App itself.
            case 11:
                LongIdListConverter longIdListConverter12 = this.module;
                App application = (App) this.provider.get();
                longIdListConverter12.getClass();
                PreconditionsUtil.checkNotNullParam(application, "application");
                Context applicationContext = application.getApplicationContext();
                PreconditionsUtil.checkNotNullWithSuffix(applicationContext, "application.applicationContext");
                return applicationContext;
            case 12:
                LongIdListConverter longIdListConverter13 = this.module;
                AppDatabase db9 = (AppDatabase) this.provider.get();
                longIdListConverter13.getClass();
                PreconditionsUtil.checkNotNullParam(db9, "db");
                CourseDao courseDao = db9.courseDao();
                Preconditions.checkNotNullFromProvides(courseDao);
                return courseDao;
            case 13:
                LongIdListConverter longIdListConverter14 = this.module;
                AppDatabase db10 = (AppDatabase) this.provider.get();
                longIdListConverter14.getClass();
                PreconditionsUtil.checkNotNullParam(db10, "db");
                CurrentProfileDao currentProfileDao = db10.currentProfileDao();
                Preconditions.checkNotNullFromProvides(currentProfileDao);
                return currentProfileDao;
            // Here the provider must yield a Context, such as the one case 11 returns; the name
            // argument is a constant, so every build asks for the same database.
            case 14:
                LongIdListConverter longIdListConverter15 = this.module;
                Context context = (Context) this.provider.get();
                longIdListConverter15.getClass();
                PreconditionsUtil.checkNotNullParam(context, "context");
                DatabaseBuilder builder = DatabaseBuilders.newBuilder(context, AppDatabase.class, "imka_db_new");
                builder.allowMainThreadQueries = true;
                // Forty-six migrations are registered in one call: three numbered from 97 to 100,
                // twenty-nine SCHEMA_STEP entries, then fourteen from 129 to 143, ending with
                // MIGRATION_142_143.
                builder.addMigrations(Migrations.MIGRATION_97_98, Migrations.MIGRATION_98_99, Migrations.MIGRATION_99_100, Migrations.SCHEMA_STEP_1, Migrations.SCHEMA_STEP_2, Migrations.SCHEMA_STEP_3, Migrations.SCHEMA_STEP_4, Migrations.SCHEMA_STEP_5, Migrations.SCHEMA_STEP_6, Migrations.SCHEMA_STEP_7, Migrations.SCHEMA_STEP_8, Migrations.SCHEMA_STEP_9, Migrations.SCHEMA_STEP_10, Migrations.SCHEMA_STEP_11, Migrations.SCHEMA_STEP_12, Migrations.SCHEMA_STEP_13, Migrations.SCHEMA_STEP_14, Migrations.SCHEMA_STEP_15, Migrations.SCHEMA_STEP_16, Migrations.SCHEMA_STEP_17, Migrations.SCHEMA_STEP_18, Migrations.SCHEMA_STEP_19, Migrations.SCHEMA_STEP_20, Migrations.SCHEMA_STEP_21, Migrations.SCHEMA_STEP_22, Migrations.SCHEMA_STEP_23, Migrations.SCHEMA_STEP_24, Migrations.SCHEMA_STEP_25, Migrations.SCHEMA_STEP_26, Migrations.SCHEMA_STEP_27, Migrations.SCHEMA_STEP_28, Migrations.SCHEMA_STEP_29, Migrations.MIGRATION_129_130, Migrations.MIGRATION_130_131, Migrations.MIGRATION_131_132, Migrations.MIGRATION_132_133, Migrations.MIGRATION_133_134, Migrations.MIGRATION_134_135, Migrations.MIGRATION_135_136, Migrations.MIGRATION_136_137, Migrations.MIGRATION_137_138, Migrations.MIGRATION_138_139, Migrations.MIGRATION_139_140, Migrations.MIGRATION_140_141, Migrations.MIGRATION_141_142, Migrations.MIGRATION_142_143);
                // The cast relies on the builder yielding the AppDatabase class that was passed to
                // newBuilder.
                return (AppDatabase) builder.build();
            case 15:
                LongIdListConverter longIdListConverter16 = this.module;
                AppDatabase db11 = (AppDatabase) this.provider.get();
                longIdListConverter16.getClass();
                PreconditionsUtil.checkNotNullParam(db11, "db");
                DiscountDao discountDao = db11.discountDao();
                Preconditions.checkNotNullFromProvides(discountDao);
                return discountDao;
            case 16:
                LongIdListConverter longIdListConverter17 = this.module;
                AppDatabase db12 = (AppDatabase) this.provider.get();
                longIdListConverter17.getClass();
                PreconditionsUtil.checkNotNullParam(db12, "db");
                EventCategoriesDao eventCategoriesDao = db12.eventCategoriesDao();
                Preconditions.checkNotNullFromProvides(eventCategoriesDao);
                return eventCategoriesDao;
            case 17:
                LongIdListConverter longIdListConverter18 = this.module;
                AppDatabase db13 = (AppDatabase) this.provider.get();
                longIdListConverter18.getClass();
                PreconditionsUtil.checkNotNullParam(db13, "db");
                FavouriteTicketDao favouriteTicketDao = db13.favouriteTicketDao();
                Preconditions.checkNotNullFromProvides(favouriteTicketDao);
                return favouriteTicketDao;
            case 18:
                LongIdListConverter longIdListConverter19 = this.module;
                AppDatabase db14 = (AppDatabase) this.provider.get();
                longIdListConverter19.getClass();
                PreconditionsUtil.checkNotNullParam(db14, "db");
                FreeTicketRepository freeTicketRepository = db14.freeTicketRepository();
                Preconditions.checkNotNullFromProvides(freeTicketRepository);
                return freeTicketRepository;
            case 19:
                LongIdListConverter longIdListConverter20 = this.module;
                AppDatabase db15 = (AppDatabase) this.provider.get();
                longIdListConverter20.getClass();
                PreconditionsUtil.checkNotNullParam(db15, "db");
                GetCICOSettingsDao getCICOSettingsDao = db15.getCicoSettingsDao();
                Preconditions.checkNotNullFromProvides(getCICOSettingsDao);
                return getCICOSettingsDao;
            case 20:
                LongIdListConverter longIdListConverter21 = this.module;
                AppDatabase db16 = (AppDatabase) this.provider.get();
                longIdListConverter21.getClass();
                PreconditionsUtil.checkNotNullParam(db16, "db");
                GlobalExclusionDaoImpl globalExclusionDaoImpl = db16.globalExclusionDao();
                Preconditions.checkNotNullFromProvides(globalExclusionDaoImpl);
                return globalExclusionDaoImpl;
            case 21:
                LongIdListConverter longIdListConverter22 = this.module;
                AppDatabase db17 = (AppDatabase) this.provider.get();
                longIdListConverter22.getClass();
                PreconditionsUtil.checkNotNullParam(db17, "db");
                InvoiceCompanyRepository invoiceCompanyRepository = db17.invoiceCompanyRepository();
                Preconditions.checkNotNullFromProvides(invoiceCompanyRepository);
                return invoiceCompanyRepository;
            case 22:
                LongIdListConverter longIdListConverter23 = this.module;
                AppDatabase db18 = (AppDatabase) this.provider.get();
                longIdListConverter23.getClass();
                PreconditionsUtil.checkNotNullParam(db18, "db");
                InvoicePersonRepository invoicePersonRepository = db18.invoicePersonRepository();
                Preconditions.checkNotNullFromProvides(invoicePersonRepository);
                return invoicePersonRepository;
            case 23:
                LongIdListConverter longIdListConverter24 = this.module;
                AppDatabase db19 = (AppDatabase) this.provider.get();
                longIdListConverter24.getClass();
                PreconditionsUtil.checkNotNullParam(db19, "db");
                LocationDaos locationDaos = db19.locationDaos();
                Preconditions.checkNotNullFromProvides(locationDaos);
                return locationDaos;
            case 24:
                LongIdListConverter longIdListConverter25 = this.module;
                AppDatabase db20 = (AppDatabase) this.provider.get();
                longIdListConverter25.getClass();
                PreconditionsUtil.checkNotNullParam(db20, "db");
                LocationCacheDaos locationCacheDaos = db20.locationCacheDaos();
                Preconditions.checkNotNullFromProvides(locationCacheDaos);
                return locationCacheDaos;
            case 25:
                LongIdListConverter longIdListConverter26 = this.module;
                AppDatabase db21 = (AppDatabase) this.provider.get();
                longIdListConverter26.getClass();
                PreconditionsUtil.checkNotNullParam(db21, "db");
                LastTrainStopDao lastTrainStopDao = db21.lastTrainStopDao();
                Preconditions.checkNotNullFromProvides(lastTrainStopDao);
                return lastTrainStopDao;
            case 26:
                LongIdListConverter longIdListConverter27 = this.module;
                AppDatabase db22 = (AppDatabase) this.provider.get();
                longIdListConverter27.getClass();
                PreconditionsUtil.checkNotNullParam(db22, "db");
                LastLocationDaos lastLocationDaos = db22.lastLocationDaos();
                Preconditions.checkNotNullFromProvides(lastLocationDaos);
                return lastLocationDaos;
            case 27:
                LongIdListConverter longIdListConverter28 = this.module;
                AppDatabase db23 = (AppDatabase) this.provider.get();
                longIdListConverter28.getClass();
                PreconditionsUtil.checkNotNullParam(db23, "db");
                LineDao lineDao = db23.lineDao();
                Preconditions.checkNotNullFromProvides(lineDao);
                return lineDao;
            case 28:
                LongIdListConverter longIdListConverter29 = this.module;
                AppDatabase db24 = (AppDatabase) this.provider.get();
                longIdListConverter29.getClass();
                PreconditionsUtil.checkNotNullParam(db24, "db");
                NotificationsQueueDao notificationsQueueDao = db24.notificationsQueueDao();
                Preconditions.checkNotNullFromProvides(notificationsQueueDao);
                return notificationsQueueDao;
            // The default serves id 29 and also any unlisted id, negative ones included, returning
            // the notification settings DAO.
            default:
                LongIdListConverter longIdListConverter30 = this.module;
                AppDatabase db25 = (AppDatabase) this.provider.get();
                longIdListConverter30.getClass();
                PreconditionsUtil.checkNotNullParam(db25, "db");
                NotificationSettingsDao notificationSettingsDao = db25.notificationSettingsDao();
                Preconditions.checkNotNullFromProvides(notificationSettingsDao);
                return notificationSettingsDao;
        }
    }
}
