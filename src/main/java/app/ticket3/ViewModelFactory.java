/*
 * Injection factory that builds a new wizard view model on every get call. Each call reads one
 * repository and one ImkaApi fresh from the two providers. The kind fixed at construction chooses
 * the class and how the repository is cast.
 */
package app.ticket3;

import api.ImkaApi;

import app.repository3.TicketRepository;

import app.stops.wizard.CdmWizardViewModel;

import dagger.internal.Factory;

import app.repository2.CoreRepository;

public final class ViewModelFactory implements Factory {
    // 0 builds a SubscriptionViewModel, anything else a WizardViewModel
    public final int kind;
    public final javax.inject.Provider httpServicesProvider;
    public final javax.inject.Provider repositoryProvider;

    /**
     * The first argument is a dagger Factory, stored as a plain Provider and used only through
     * get. The int becomes kind.
     */
    public ViewModelFactory(Factory provider, javax.inject.Provider provider2, int i) {
        this.kind = i;
        this.repositoryProvider = provider;
        this.httpServicesProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // For kind 0 the repository provider must yield a TicketRepository, and for any
                // other kind a CoreRepository. A mismatch fails with a ClassCastException at the
                // cast.
                TicketRepository repository = (TicketRepository) this.repositoryProvider.get();
                ImkaApi httpServices = (ImkaApi) this.httpServicesProvider.get();
                return new SubscriptionViewModel(repository, httpServices);
            default:
                CoreRepository repository2 = (CoreRepository) this.repositoryProvider.get();
                ImkaApi httpServices2 = (ImkaApi) this.httpServicesProvider.get();
                return new CdmWizardViewModel(repository2, httpServices2);
        }
    }
}
