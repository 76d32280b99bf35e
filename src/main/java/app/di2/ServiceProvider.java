/*
 * Supplies either one of five database DAOs or a TestServices client built with Retrofit, selected
 * by an integer fixed at construction. Indexes 0 to 4 read an AppDatabase from the provider and
 * return the non-null result of one accessor. Every other index reads an ApiConfig instead and
 * builds a fresh Retrofit instance around its base URL. Nothing is cached, so each get() call
 * repeats the work.
 */
package app.di2;

import app.db.UserDao;

import app.parking.dao.VehiclesDao;

import app.converters.LongIdListConverter;

import dagger.internal.Preconditions;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.db.AppDatabase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ui.ApiClientFactory;

import app.storage.ValueDiscountRightDao;
import app.storage.PaymentDao;
import app.storage.WalletDao;

import app.widgets.ApiConfig;

import api.BackendHost;
import api.TestServices;

public final class ServiceProvider implements dagger.internal.Factory {
    public final LongIdListConverter module;
    /**
     * Must provide an AppDatabase for indexes 0 to 4 and an ApiConfig for any other index. A
     * mismatch surfaces as a ClassCastException in get().
     */
    public final javax.inject.Provider source;
    public final int caseIndex;

    public ServiceProvider(LongIdListConverter module, javax.inject.Provider source, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.module = module;
        this.source = source;
    }

    @Override
    public final Object get() {
        // The case index selects which DAO or the test service this provider supplies.
        switch (caseIndex) {
            case 0: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) source.get();
                // Throws NullPointerException if module is null, before the database is used.
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                UserDao result =
                        db.userDao();
                // A null result from the DAO accessor is rejected here rather than injected.
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) source.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ValueDiscountRightDao result =
                        db.valueDiscountRightDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) source.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                VehiclesDao result =
                        db.vehiclesDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 3: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) source.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                PaymentDao result =
                        db.paymentDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 4: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) source.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                WalletDao result =
                        db.walletDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Every index outside 0 to 4, including negative ones, reaches this branch. The
            // provider is read as an ApiConfig here, and its null check reports the name
            // testUrlHolder.
            default: {
                LongIdListConverter module = this.module;
                ApiConfig apiConfig = (ApiConfig) source.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(apiConfig, "testUrlHolder");
                // A new Retrofit is built on every call, with Gson converting JSON bodies and the
                // HTTP client taken from ApiClientFactory. The rebased URL must parse as an HTTP
                // URL whose path ends in '/', otherwise Retrofit's builder throws
                // IllegalArgumentException.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(BackendHost.rebase(apiConfig.baseUrl)).addConverterFactory(GsonConverterFactory.create()).client(ApiClientFactory.buildClient()).build();
                // Retrofit turns the TestServices interface into a dynamic proxy whose calls run
                // against the base URL set above.
                TestServices service = retrofit.create(TestServices.class);
                PreconditionsUtil.checkNotNullWithSuffix(service, "Builder()\n            .b\u2026TestServices::class.java)");
                return service;
            }

        }
    }
}
