/*
 * Rejects a null profile or user DAO at construction and keeps neither, so instances carry no
 * state.
 */
package app.calrilor;

import app.db.ProfileDao;
import app.db.UserDao;

import proto.PreconditionsUtil;

public final class ProfileDaoChecker {
	public ProfileDaoChecker(ProfileDao profileDao, UserDao userDao) {
		PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
		PreconditionsUtil.checkNotNullParam(userDao, "userDao");
	}
}
