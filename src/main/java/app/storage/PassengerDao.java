package app.storage;

/**
 * Room DAO of the organizator_pkt table; OrganizatorPktDao is its implementation.
 */
public interface PassengerDao {
}
