/*
 * Holds the four stores used for purchase history and is built by SwitchingProvider under id 0.
 * The constructor checks all five arguments, including a Context, before it assigns the fields.
 * SwitchingProvider passes them in exactly this parameter order from its five providers.
 */
package app.di;

import android.content.Context;

import proto.PreconditionsUtil;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.PurchaseHistoryDao;

public final class PurchaseHistoryDependencies {
    public final AccountDao accountDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final OperatorDao3 operatorDao;
    public final PurchaseHistoryDao purchaseHistoryDao;

    public PurchaseHistoryDependencies(PurchaseHistoryDao purchaseHistoryDao, Context context, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, OperatorDao3 operatorDao) {
        PreconditionsUtil.checkNotNullParam(purchaseHistoryDao, "purchaseHistoryDao");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        this.purchaseHistoryDao = purchaseHistoryDao;
        this.accountDao = accountDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.operatorDao = operatorDao;
    }
}
