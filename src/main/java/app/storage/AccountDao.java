package app.storage;

/**
 * Room DAO of the account table; AccountDao2 is its implementation.
 */
public interface AccountDao {
}
