/*
 * Holds the SPP exclusion DAO and the global exclusion DAO together, checking both in the
 * constructor before storing them.
 */
package app.repository;

import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;

import proto.pb_2;

public final class ExclusionRepository {
    public final SppExclusionDao sppExclusionDao;
    public final GlobalExclusionDaoImpl globalExclusionDao;

    public ExclusionRepository(SppExclusionDao sppExclusionDao, GlobalExclusionDaoImpl globalExclusionDao) {
        pb_2.k(sppExclusionDao, "sppExclusionDao");
        pb_2.k(globalExclusionDao, "globalExclusionDao");
        this.sppExclusionDao = sppExclusionDao;
        this.globalExclusionDao = globalExclusionDao;
    }
}
