/*
 * Runs a prepared Room query against the repository's database and turns the cursor into a result.
 * Kind 0 maps every row into a FreeTicket list, and any other kind reads a single nullable
 * integer. On both paths the cursor is closed in a finally block, and the query is released when
 * the callable is finalized.
 */
package app.rallevex;

import android.database.Cursor;

import app.storage.AppUtils;
import app.storage.DbUtil;

import app.ticket.ui.TicketUiHelper;

import app.ui.actions.RoomStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.FreeTicket;

public final class RalleVexCallable implements Callable {
	public final int kind;
	public final FreeTicketRepository repository;
	public final RoomStatement query;

	@Override
	public final Object call() {
		int kind = this.kind;
		Integer value = null;
		switch (kind) {
			case 0: {
				Cursor cursor = DbUtil.query(repository.database, query, false);
				ArrayList list;
				try {
					// Column positions are looked up by name once, before the loop, so the row
					// reads below use fixed indexes.
					int descriptionsMapIndex = AppUtils.getColumnIndexOrThrow(cursor, "descriptionsMap");
					int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
					int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operatorId");
					int validToIndex = AppUtils.getColumnIndexOrThrow(cursor, "validTo");
					list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						// Null descriptionsMap, operatorId and validTo columns stay null; the
						// descriptionsMap text is parsed into a DescriptionsMap by the
						// repository's helper.
						String descriptionsJson = cursor.isNull(descriptionsMapIndex) ? null : cursor.getString(descriptionsMapIndex);
						repository.descriptionsCache.getClass();
						DescriptionsMap descriptionsMap = TicketUiHelper.parseDescriptionsMap(descriptionsJson);
						long id = cursor.getLong(idIndex);
						Long operatorId = cursor.isNull(operatorIdIndex) ? null : Long.valueOf(cursor.getLong(operatorIdIndex));
						String validTo = cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex);
						list.add(new FreeTicket(descriptionsMap, id, operatorId, validTo));
					}
				} finally {
					cursor.close();
				}
				return list;
			}
			default: {
				Cursor cursor = DbUtil.query(repository.database, query, false);
				try {
					// Returns null when the query yields no row or its first column is null; e.g.
					// a single row holding 3 gives Integer 3.
					return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : value;
				} finally {
					cursor.close();
				}
			}
		}
	}

	@Override
	public final void finalize() {
		switch (kind) {
			case 0:
				query.release();
				return;
			default:
				query.release();
				return;
		}
	}

	public RalleVexCallable(FreeTicketRepository repository, RoomStatement query, int kind) {
		this.kind = kind;
		this.repository = repository;
		this.query = query;
	}
}
