package app.parking.dao;

/**
 * Room DAO of the spp_exclusions table; SppExclusionsDao is its implementation.
 */
public interface SppExclusionDao {
}
