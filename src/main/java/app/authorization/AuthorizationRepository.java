/*
 * Groups the authorization-application and account data-access objects in one holder. The
 * constructor rejects a null for either one through BuildFlags.checkNotNullParam, then stores both
 * in public final fields.
 */
package app.authorization;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import proto.BuildFlags;

public final class AuthorizationRepository {
   public final AuthorizeApplicationDao authorizeApplicationDao;
   public final AccountDao accountDao;

   public AuthorizationRepository(AuthorizeApplicationDao authorizeApplicationDao, AccountDao accountDao) {
      BuildFlags.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
      BuildFlags.checkNotNullParam(accountDao, "accountDao");
      this.authorizeApplicationDao = authorizeApplicationDao;
      this.accountDao = accountDao;
   }
}
