/*
 * Keeps an SPP tariffs DAO and a city DAO as final references assigned once by the constructor.
 */
package app.repository;

import app.parking.dao.CityDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;

public final class SppTariffHolder {
    public final SppTariffsDao sppTariffsDao;
    public final CityDao cityDao;

    public SppTariffHolder(SppSubareasItemDao sppSubareasItemDao, SppTariffsDao sppTariffsDao, CityDao cityDao) {
        this.sppTariffsDao = sppTariffsDao;
        this.cityDao = cityDao;
    }
}
