package app.parking.dao;

/**
 * Room DAO of the spp_tariffs_item table; SppTariffsDao2 is its implementation.
 */
public interface SppTariffsDao {
}
