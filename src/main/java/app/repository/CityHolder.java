/*
 * Wraps a single CityDao reference, which is fixed at construction.
 */
package app.repository;

import app.parking.dao.CityDao;

public final class CityHolder {
    public final CityDao cityDao;

    public CityHolder(CityDao cityDao) {
        this.cityDao = cityDao;
    }
}
