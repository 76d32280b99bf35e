package app.db;

import app.ui.actions.LiveDataHolder;

/**
 * Room DAO of the user table; UserDao2 is its implementation.
 */
public interface UserDao {
    LiveDataHolder getAllUsers();
}
