/*
 * Supplies a new AccountHeaderModel on every get() call, through one shared static factory
 * instance.
 */
package app.beacon;

import javax.inject.Provider;

public final class AccountHeaderModelFactory implements Provider {

    public static final AccountHeaderModelFactory factory = new AccountHeaderModelFactory();

    @Override
    public final Object get() {
        return new AccountHeaderModel();
    }
}
