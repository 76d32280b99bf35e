/*
 * Binds SppExclusionsItem values into either the delete or the update statement for the
 * spp_exclusions table, the choice fixed by kind at construction. Room takes the SQL from
 * createQuery and calls bind for each entity, which hands off to bindExclusion. The date column
 * serves as the row key in both statements, so the same date value fills the WHERE placeholder.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import converters.IntegerListConverter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.response.spp.SppExclusionsItem;

public final class SppExclusionMutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, otherwise the update statement
    public final int kind;
    public final SppExclusionsDao dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindExclusion(statement, (SppExclusionsItem) value);
                break;
            default:
                bindExclusion(statement, (SppExclusionsItem) value);
                break;
        }
    }

    /**
     * For kind 0 only placeholder 1, the date in the WHERE clause, is filled. Otherwise the date
     * goes into both placeholder 1 and placeholder 3, so an update rewrites the row in place
     * without changing its key. A null date binds NULL, which a `date` = ? comparison never
     * matches.
     */
    public final void bindExclusion(SupportSQLiteStatement statement, SppExclusionsItem exclusion) {
        switch (this.kind) {
            case 0:
                if (exclusion.getDate() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, exclusion.getDate());
                    return;
                }
            default:
                if (exclusion.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, exclusion.getDate());
                }
                // The tariff id list is stored in column 2 as a single string produced by
                // IntegerListConverter, and a null result leaves the column NULL.
                String tariffIdsJson = IntegerListConverter.fromIntegerList(exclusion.getTariffIds());
                if (tariffIdsJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tariffIdsJson);
                }
                if (exclusion.getDate() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, exclusion.getDate());
                    return;
                }
        }
    }

    public SppExclusionMutationAdapter(SppExclusionsDao sppExclusionsDao, DatabaseHandle database, int i) {
        super(database);
        this.kind = i;
        this.dao = sppExclusionsDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `spp_exclusions` WHERE `date` = ?";
            default:
                return "UPDATE OR ABORT `spp_exclusions` SET `date` = ?,`tariffIds` = ? WHERE `date` = ?";
        }
    }
}
