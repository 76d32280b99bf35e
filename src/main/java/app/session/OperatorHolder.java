/*
 * Keeps the operator DAO for later use, after checking at construction that both DAOs passed in
 * are non-null.
 */
package app.session;

import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;

import proto.PreconditionsUtil;

public final class OperatorHolder {
    public final OperatorDao3 operatorDao;

    public OperatorHolder(OperatorDao3 operatorDao, AuthorizeApplicationDao authorizeApplicationDao) {
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        this.operatorDao = operatorDao;
    }
}
