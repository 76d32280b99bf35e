/*
 * Builds the tariff table's statement adapters on one database handle and loads the subarea
 * relation for tariffs. loadSubareasByTariff takes a LongSparseArray keyed by tariff id whose
 * values are lists the caller has already created. It queries spp_subareas_item with an IN clause
 * over those keys and appends each matching row to the list for its tariffId. Maps with more than
 * 999 entries are split and handled by recursive calls, so each query binds at most 999
 * parameters.
 */
package app.parking.dao;

import android.database.Cursor;

import java.util.ArrayList;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import androidx.room.util.StringUtil;
import app.work.WorkUtils;

import androidx.collection.LongSparseArray;
import network.NetworkChecker;

import pl.bralenor.mka.imka.response.spp.SppSubareasItem;

public final class SppTariffsDao2 implements SppTariffsDao {
    public final NetworkChecker converter;
    public final DatabaseHandle database;
    public final SppInsertAdapter insertAdapter;
    public final ClearTableAdapter clearAdapter;

    public SppTariffsDao2(DatabaseHandle database) {
        this.converter = new NetworkChecker();
        this.database = database;
        this.insertAdapter = new SppInsertAdapter(this, this.database, 2);
        new SppTariffMutationAdapter(this, this.database, 0);
        new SppTariffMutationAdapter(this, this.database, 1);
        this.clearAdapter = new ClearTableAdapter(this, this.database, 1);
    }

    // Fills each list in the map with the subareas whose tariffId is the list's key
    public final void loadSubareasByTariff(LongSparseArray map) {
        // An empty map returns at once without touching the database.
        boolean z = map.size() == 0;
        boolean shouldLoad = !z;
        if (shouldLoad) {
            // Larger maps are queried in batches of 999 keys
            if (map.size() > 999) {
                // For example, 2,100 keys give chunks of 999, 999 and 102. Each full chunk is sent
                // recursively as soon as it fills, and the remainder is sent after the loop. The
                // chunks hold the caller's own lists, so rows added during recursion land in the
                // original map's values.
                LongSparseArray _map = new LongSparseArray(999);
                int _tmpIndex = 0;
                int _fetchIndex = 0;
                int mapSize = map.size();
                while (_tmpIndex < mapSize) {
                    _map.put(map.keyAt(_tmpIndex), (ArrayList) map.valueAt(_tmpIndex));
                    _tmpIndex++;
                    _fetchIndex++;
                    if (_fetchIndex == 999) {
                        loadSubareasByTariff(_map);
                        _map = new LongSparseArray(999);
                        _fetchIndex = 0;
                    }
                }
                // Both exits return here, so the oversized map itself is never queried directly.
                if (_fetchIndex > 0) {
                    loadSubareasByTariff(_map);
                    return;
                }
                return;
            }
            // One placeholder per key is appended, so three keys give IN (?,?,?).
            StringBuilder _stringBuilder = WorkUtils.newStringBuilder("SELECT `area`,`name_spp_subareas_item`,`tariffId`,`id_spp_subareas_item` FROM `spp_subareas_item` WHERE `tariffId` IN (");
            int i = map.size();
            StringUtil.appendPlaceholders(_stringBuilder, i);
            _stringBuilder.append(")");
            int i2 = 0 + i;
            String _sql = _stringBuilder.toString();
            // The statement gets one argument slot per key. Arguments are 1-based, so the key at
            // map index n binds at position n + 1.
            RoomStatement statement = RoomStatement.acquire(i2, _sql);
            int _argIndex = 1;
            for (int _item = 0; _item < map.size(); _item++) {
                statement.bindLong(_argIndex, map.keyAt(_item));
                _argIndex++;
            }
            Cursor _cursor = DbUtil.query(this.database, statement, false);
            try {
                // Rows are matched to lists through the tariffId column, and if the cursor lacks
                // that column nothing is added.
                int _itemKeyIndex = AppUtils.findColumnIndex(_cursor, "tariffId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        long _tmpKey = _cursor.getLong(_itemKeyIndex);
                        // Rows whose tariffId has no entry in the map are skipped.
                        ArrayList _tmpRelation = (ArrayList) map.get(_tmpKey, null);
                        if (_tmpRelation != null) {
                            // Columns are read by their fixed positions in the SELECT list.
                            // Nullable columns become null, while the id at position 3 is read
                            // without a null check.
                            String _tmpArea = _cursor.isNull(0) ? null : _cursor.getString(0);
                            String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                            Long _tmpTariffId = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                            _tmpRelation.add(new SppSubareasItem(_tmpArea, _tmpName, _tmpTariffId, _cursor.getLong(3)));
                        }
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when building a row throws.
                _cursor.close();
            }
        }
    }
}
