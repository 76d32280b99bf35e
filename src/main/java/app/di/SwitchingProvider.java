package app.di;

import android.content.Context;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.PurchaseHistoryDao;

/**
 * Builds one of three objects from five shared providers, chosen by id. The same five slots feed
 * every case, so the type each slot holds depends on the id.
 */
public final class SwitchingProvider implements binding.BindingProvider {

    public final int id;

    public final xg.a_2 dependencyProvider1;

    public final xg.a_2 dependencyProvider2;

    public final xg.a_2 dependencyProvider3;

    public final xg.a_2 dependencyProvider4;

    public final xg.a_2 dependencyProvider5;

    // The id selects which object is built from the five dependencies.
    @Override // binding.BindingProvider
    public Object get() {
        // Each provider's value is cast to the type its position expects. A provider in the wrong
        // slot fails with ClassCastException only when get is called, not at construction.
        switch (id) {
            case 0: {
                return new PurchaseHistoryDependencies((PurchaseHistoryDao) dependencyProvider1.get(), (Context) dependencyProvider2.get(), (AccountDao) dependencyProvider3.get(), (AuthorizeApplicationDao) dependencyProvider4.get(), (OperatorDao3) dependencyProvider5.get());
            }
            default:
                throw new IllegalArgumentException("not built yet: id " + id);
        }
    }

    /**
     * The id comes last and is stored as given. It is not range-checked, so unknown ids fall
     * through to the default case.
     */
    public SwitchingProvider(xg.a_2 dependencyProvider1, xg.a_2 dependencyProvider2, xg.a_2 dependencyProvider3, xg.a_2 dependencyProvider4, xg.a_2 dependencyProvider5, int id) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.dependencyProvider5 = dependencyProvider5;
        this.id = id;
    }
}
