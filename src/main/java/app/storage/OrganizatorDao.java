package app.storage;

/**
 * Room DAO of the organizator table; OperatorDao2 is its implementation.
 */
public interface OrganizatorDao {
}
