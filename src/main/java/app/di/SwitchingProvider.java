/*
 * Supplies dependency-injected objects through one Provider class whose id decides what get()
 * builds. Id 0 yields PurchaseHistoryDependencies, id 1 a BeaconViewModel and any other id a
 * MainViewModel. Each get() call asks all five stored providers for a value in order and
 * constructs a new object, so this class caches nothing.
 */
package app.di;

import android.content.Context;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.PurchaseHistoryDao;
import app.beacon.BeaconViewModel;
import app.beacon.MainViewModel;
import api.ImkaApi;
import api.UrlApi;
import app.holder.ServiceRegistry;
import app.planner.repository.PlannerDataSource;
import app.ticketing.TicketDiscountViewModel;

public final class SwitchingProvider implements javax.inject.Provider {

    public final int id;

    /**
     * The five providers are positional and their meaning depends on id. For example, provider 2
     * must yield a Context for id 0 but an ImkaApi for every other id.
     */
    public final javax.inject.Provider dependencyProvider1;

    public final javax.inject.Provider dependencyProvider2;

    public final javax.inject.Provider dependencyProvider3;

    public final javax.inject.Provider dependencyProvider4;

    public final javax.inject.Provider dependencyProvider5;

    // The id selects which object is built from the five dependencies.
    @Override // javax.inject.Provider
    public Object get() {
        switch (id) {
            case 0: {
                // A provider that returns the wrong type makes the cast throw ClassCastException
                // at this call, not when the provider is constructed.
                return new PurchaseHistoryDependencies((PurchaseHistoryDao) dependencyProvider1.get(), (Context) dependencyProvider2.get(), (AccountDao) dependencyProvider3.get(), (AuthorizeApplicationDao) dependencyProvider4.get(), (OperatorDao3) dependencyProvider5.get());
            }
            case 1: {
                return new BeaconViewModel((TicketDiscountViewModel) dependencyProvider1.get(), (ImkaApi) dependencyProvider2.get(), (PlannerDataSource) dependencyProvider3.get(), (ServiceRegistry) dependencyProvider4.get(), (UrlApi) dependencyProvider5.get());
            }
            default: {
                return new MainViewModel((TicketDiscountViewModel) dependencyProvider1.get(), (ImkaApi) dependencyProvider2.get(), (PlannerDataSource) dependencyProvider3.get(), (ServiceRegistry) dependencyProvider4.get(), (UrlApi) dependencyProvider5.get());
            }
        }
    }

    /**
     * The id comes last, after the five providers, and stays fixed for the life of the instance.
     */
    public SwitchingProvider(javax.inject.Provider dependencyProvider1, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, int id) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.dependencyProvider5 = dependencyProvider5;
        this.id = id;
    }
}
