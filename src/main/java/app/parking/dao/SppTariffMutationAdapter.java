/*
 * Prepares either the delete or the full-row update statement for spp_tariffs_item, chosen by
 * kind, and binds a SppTariffsItem into it. Room asks createQuery for the SQL and calls bind for
 * each entity, which forwards to bindTariff. The id column keys the row in both statements. The
 * update's first eight placeholders follow the same column order as the tariff insert in
 * SppInsertAdapter, so the two must agree on how each column, sections included, is encoded.
 */
package app.parking.dao;

import java.util.List;

import app.ui.actions.DatabaseHandle;

import com.google.gson.Gson;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.response.spp.SppTariffSection;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

public final class SppTariffMutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, otherwise the update statement
    public final int kind;
    public final SppTariffsDao2 dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindTariff(statement, (SppTariffsItem) value);
                break;
            default:
                bindTariff(statement, (SppTariffsItem) value);
                break;
        }
    }

    /**
     * kind 0 fills only the WHERE id. Otherwise all eight columns are rebound, so any field that
     * is null on the item overwrites the stored value with NULL.
     */
    public final void bindTariff(SupportSQLiteStatement statement, SppTariffsItem tariff) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, tariff.getId());
                return;
            default:
                if (tariff.getColor() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tariff.getColor());
                }
                if (tariff.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tariff.getDescription());
                }
                if (tariff.getCityId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, tariff.getCityId().longValue());
                }
                if (tariff.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tariff.getName());
                }
                // The id fills both the SET placeholder 5 and the WHERE placeholder 9, so the key
                // stays unchanged. For example, tariff 7 gives SET … `id` = 7 … WHERE `id` = 7.
                statement.bindLong(5, tariff.getId());
                if (tariff.getOperatorId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, tariff.getOperatorId().intValue());
                }
                if (tariff.getCurrency() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tariff.getCurrency());
                }
                // Missing or empty sections are stored as an empty string
                List<SppTariffSection> sections = tariff.getSections();
                String sectionsJson;
                // This encoding matches the tariff branch of SppInsertAdapter, so inserted and
                // updated rows read back the same way. A non-empty list becomes a JSON array from
                // a new Gson instance.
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
                statement.bindLong(9, tariff.getId());
                return;
        }
    }

    /**
     * The DAO is kept in dao, and i selects delete (0) or update (anything else).
     */
    public SppTariffMutationAdapter(SppTariffsDao2 sppTariffsDao2, DatabaseHandle database, int i) {
        super(database);
        this.kind = i;
        this.dao = sppTariffsDao2;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `spp_tariffs_item` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `spp_tariffs_item` SET `color` = ?,`description` = ?,`cityId` = ?,`name` = ?,`id` = ?,`operatorId` = ?,`currency` = ?,`sections` = ? WHERE `id` = ?";
        }
    }
}
