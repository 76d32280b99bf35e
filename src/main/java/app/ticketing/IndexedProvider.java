/*
 * Serves several unrelated objects from one Dagger factory class. The int given at construction
 * picks which object get() builds, and the same four providers are read as different types for
 * each choice. Callers must pair each index with providers in the order that branch casts them,
 * since a mismatch fails only when get() runs.
 */
package app.ticketing;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.AccountDataStore;
import app.account.AccountDependencies;
import app.storage.AuthorizeApplicationDao;
import app.planner.repository.PlannerOrganizerStore;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import settings.NotificationSettingsDao;
import app.holder.ServiceRegistry;
import app.storage.AccountDao;
import app.viewmodels.EnableProfilesViewModel;
import api.ImkaApi;
import api.TestServices;
import app.storage.TicketDao;
import app.di.DaoContainer;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import app.storage.PaymentCardDao;
import app.di3.CicoAuthHolder;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;

public final class IndexedProvider implements dagger.internal.Factory {
    /**
     * Set once in the constructor and never changed. Values 0 to 5 select a branch, and every
     * other value, negative ones included, builds an EnableProfilesViewModel.
     */
    public final int index;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;


    /**
     * Providers are stored by position, first to fourth, whatever their parameter names; the final
     * int argument becomes the index.
     */
    public IndexedProvider(javax.inject.Provider navProvider, javax.inject.Provider settingsProvider, javax.inject.Provider authProvider, javax.inject.Provider ticketsProvider, int serviceProvider) {
        this.index = serviceProvider;
        this.firstProvider = navProvider;
        this.secondProvider = settingsProvider;
        this.thirdProvider = authProvider;
        this.fourthProvider = ticketsProvider;
    }

    @Override
    public final Object get() {
        // Each branch asks all four providers once, first to fourth, and returns a new object. For
        // example, index 2 reads the first provider as SharedPreferences and the fourth as
        // AuthorizeApplicationDao.
        switch (index) {
            case 0:
                return new AppDependencies((Context) this.firstProvider.get(), (SharedPreferences) this.secondProvider.get(), (TicketDao) this.thirdProvider.get(), (AccountDao) this.fourthProvider.get());
            case 1:
                // Indexes 0 and 1 both need SharedPreferences and AccountDao, but from different
                // slots, so one set of providers cannot serve both.
                return new PaymentStorageHolder((PaymentCardDao) this.firstProvider.get(), (AccountDao) this.secondProvider.get(), (AuthorizeApplicationDao) this.thirdProvider.get(), (SharedPreferences) this.fourthProvider.get());
            case 2:
                return new CicoAuthHolder((SharedPreferences) this.firstProvider.get(), (CICOSettingsDao) this.secondProvider.get(), (GetCICOSettingsDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get());
            case 3:
                return new PlannerOrganizerStore((OrganizatorDao) this.firstProvider.get(), (AuthorizeApplicationDao) this.secondProvider.get(), (SharedPreferences) this.thirdProvider.get(), (OperatorDao3) this.fourthProvider.get());
            case 4:
                return new DaoContainer((AccountDao) this.firstProvider.get(),
                        (AuthorizeApplicationDao) this.secondProvider.get(),
                        (InvoicePersonRepository) this.thirdProvider.get(),
                        (InvoiceCompanyRepository) this.fourthProvider.get());
            case 5:
                return new AccountDependencies((NotificationSettingsDao) this.firstProvider.get(),
                        (AccountDao) this.secondProvider.get(),
                        (AuthorizeApplicationDao) this.thirdProvider.get(),
                        (SharedPreferences) this.fourthProvider.get());
            default:
                return new EnableProfilesViewModel((AccountDataStore) this.firstProvider.get(), (TestServices) this.secondProvider.get(), (ImkaApi) this.thirdProvider.get(), (ServiceRegistry) this.fourthProvider.get());
        }
    }
}
