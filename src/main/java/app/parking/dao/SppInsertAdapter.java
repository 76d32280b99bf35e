/*
 * Binds entities into Room's INSERT OR REPLACE statements for five tables, the table chosen by
 * kind when the adapter is built. createQuery returns the SQL with one placeholder per listed
 * column, and bind fills those placeholders in the same column order from the matching entity
 * type, so the two switches must stay in step. The DAOs in this package each own one instance:
 * kind 0 exclusions, 1 subareas, 2 tariffs, 3 vehicles. Because of OR REPLACE, inserting a row
 * whose key already exists replaces the old row instead of failing.
 */
package app.parking.dao;

import java.util.List;

import app.ui.actions.DatabaseHandle;

import converters.IntegerListConverter;
import com.google.gson.Gson;
import persistence.EntityStatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.spp.SppExclusionsItem;
import pl.bralenor.mka.imka.response.spp.SppSubareasItem;
import pl.bralenor.mka.imka.response.spp.SppTariffSection;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

public final class SppInsertAdapter extends EntityStatementAdapter {
    // Table selector: 0 exclusions, 1 subareas, 2 tariffs, 3 vehicles, otherwise free tickets
    public final int kind;
    public final Object owner;

    /**
     * value must be the entity type that matches kind, or the cast fails with ClassCastException.
     * Each getter checked for null binds NULL in that case, while the ids of subareas, tariffs and
     * free tickets are bound directly.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        int i = this.kind;
        // Exclusions bind the date, then the converted tariff id list, matching the two columns of
        // the kind 0 query.
        if (i == 0) {
            SppExclusionsItem sppExclusionsItem = (SppExclusionsItem) value;
            if (sppExclusionsItem.getDate() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, sppExclusionsItem.getDate());
            }
            // IntegerListConverter turns the list into one string, and a null result leaves column
            // 2 NULL.
            String tariffIdsJson = IntegerListConverter.fromIntegerList(sppExclusionsItem.getTariffIds());
            if (tariffIdsJson == null) {
                statement.bindNull(2);
                return;
            } else {
                statement.bindString(2, tariffIdsJson);
                return;
            }
        }
        // Subareas bind area, name and the optional tariff id, then the id, which fills the
        // id_spp_subareas_item key column.
        if (i == 1) {
            SppSubareasItem sppSubareasItem = (SppSubareasItem) value;
            if (sppSubareasItem.getArea() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, sppSubareasItem.getArea());
            }
            if (sppSubareasItem.getName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, sppSubareasItem.getName());
            }
            if (sppSubareasItem.getTariffId() == null) {
                statement.bindNull(3);
            } else {
                statement.bindLong(3, sppSubareasItem.getTariffId().longValue());
            }
            statement.bindLong(4, sppSubareasItem.getId());
            return;
        }
        // Any kind other than 0 to 3 reaches the FreeTicket branch, matching the default branch of
        // createQuery.
        if (i != 2) {
            if (i != 3) {
                FreeTicket freeTicket = (FreeTicket) value;
                // A new Gson instance serializes the descriptions map to JSON text for the
                // descriptionsMap column.
                String descriptionsJson = new Gson().toJson(freeTicket.getDescriptionsMap());
                if (descriptionsJson == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, descriptionsJson);
                }
                statement.bindLong(2, freeTicket.getId());
                if (freeTicket.getOperatorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, freeTicket.getOperatorId());
                }
                if (freeTicket.getValidTo() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, freeTicket.getValidTo());
                    return;
                }
            }
            // Kind 3 binds vehicle number, id, name and type in the column order of the
            // vehiclesItem insert. The id may be null here and is then bound as NULL.
            VehiclesItem vehiclesItem = (VehiclesItem) value;
            if (vehiclesItem.getNr() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, vehiclesItem.getNr());
            }
            if (vehiclesItem.getId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, vehiclesItem.getId());
            }
            if (vehiclesItem.getName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, vehiclesItem.getName());
            }
            if (vehiclesItem.getType() == null) {
                statement.bindNull(4);
                return;
            } else {
                statement.bindString(4, vehiclesItem.getType());
                return;
            }
        }
        // Only kind 2 reaches this point, and its eight bindings follow the column list of the
        // spp_tariffs_item insert.
        SppTariffsItem sppTariffsItem = (SppTariffsItem) value;
        if (sppTariffsItem.getColor() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sppTariffsItem.getColor());
        }
        if (sppTariffsItem.getDescription() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sppTariffsItem.getDescription());
        }
        if (sppTariffsItem.getCityId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, sppTariffsItem.getCityId().longValue());
        }
        if (sppTariffsItem.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sppTariffsItem.getName());
        }
        statement.bindLong(5, sppTariffsItem.getId());
        if (sppTariffsItem.getOperatorId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, sppTariffsItem.getOperatorId().intValue());
        }
        if (sppTariffsItem.getCurrency() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sppTariffsItem.getCurrency());
        }
        // Missing or empty sections are stored as an empty string
        List<SppTariffSection> sections = sppTariffsItem.getSections();
        String sectionsJson;
        // A tariff with sections binds their JSON array. With no sections the column holds the
        // empty string, never the text [].
        if (sections != null && !sections.isEmpty()) {
            sectionsJson = new Gson().toJson(sections);
        } else {
            sectionsJson = "";
        }
        if (sectionsJson == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sectionsJson);
        }
    }

    /**
     * db is kept as owner. kind must match the entity type later passed to bind.
     */
    public SppInsertAdapter(Object db, DatabaseHandle database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.owner = db;
    }

    @Override
    public final String createQuery() {
        // Each column list here gives the exact binding order that bind uses for the same kind.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `spp_exclusions` (`date`,`tariffIds`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `spp_subareas_item` (`area`,`name_spp_subareas_item`,`tariffId`,`id_spp_subareas_item`) VALUES (?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `spp_tariffs_item` (`color`,`description`,`cityId`,`name`,`id`,`operatorId`,`currency`,`sections`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `vehiclesItem` (`nr`,`id`,`name`,`type`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `free_tickets_harvested` (`descriptionsMap`,`id`,`operatorId`,`validTo`) VALUES (?,?,?,?)";
        }
    }
}
