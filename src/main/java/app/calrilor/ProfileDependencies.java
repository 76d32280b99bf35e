/*
 * Bundles seven collaborators into public final fields fixed at construction: the operator,
 * discount, authorization, user and account DAOs, the shared preferences and the profile DAO.
 * Callers read the fields directly, and no field is reassigned after the constructor returns.
 */
package app.calrilor;

import android.content.SharedPreferences;

import app.db.ProfileDao;
import app.db.UserDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.DiscountDao;
import app.storage.OperatorDao3;

import proto.PreconditionsUtil;

public final class ProfileDependencies {
	public final OperatorDao3 operatorDao;
	public final DiscountDao discountDao;
	public final AuthorizeApplicationDao authorizeApplicationDao;
	public final UserDao profileUserDao;
	public final AccountDao accountDao;
	public final SharedPreferences sharedPreferences;
	public final ProfileDao profileDao;

	/**
	 * All seven arguments are checked for null before any field is assigned, so a failing check
	 * leaves no half-filled object; the user DAO is stored under the name profileUserDao.
	 */
	public ProfileDependencies(OperatorDao3 operatorDao, DiscountDao discountDao, AuthorizeApplicationDao authorizeApplicationDao, UserDao profileUserDao, AccountDao accountDao, SharedPreferences sharedPreferences, ProfileDao profileDao) {
		PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
		PreconditionsUtil.checkNotNullParam(discountDao, "discountDao");
		PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
		PreconditionsUtil.checkNotNullParam(profileUserDao, "profileUserDao");
		PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
		PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
		PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
		this.operatorDao = operatorDao;
		this.discountDao = discountDao;
		this.authorizeApplicationDao = authorizeApplicationDao;
		this.profileUserDao = profileUserDao;
		this.accountDao = accountDao;
		this.sharedPreferences = sharedPreferences;
		this.profileDao = profileDao;
	}
}
