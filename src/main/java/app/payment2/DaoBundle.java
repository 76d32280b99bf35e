/*
 * Groups six DAO references (organizers, payment methods, payment cards, operators, accounts and
 * application authorization) so they can be passed around as one value. Every field is final and
 * set once by the constructor, which stores each argument as given with no null checks.
 */
package app.payment2;

import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentCardDao;
import app.storage.OperatorDao3;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

public final class DaoBundle {
    public final OrganizatorDao organizatorDao;
    public final PaymentMethodDao paymentMethodDao;
    public final PaymentCardDao paymentCardDao;
    public final OperatorDao3 operatorDao;
    public final AccountDao accountDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;

    public DaoBundle(OrganizatorDao organizatorDao, PaymentMethodDao paymentMethodDao, PaymentCardDao paymentCardDao, OperatorDao3 operatorDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao) {
        this.organizatorDao = organizatorDao;
        this.paymentMethodDao = paymentMethodDao;
        this.paymentCardDao = paymentCardDao;
        this.operatorDao = operatorDao;
        this.accountDao = accountDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
    }
}
