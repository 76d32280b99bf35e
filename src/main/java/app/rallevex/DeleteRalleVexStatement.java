/*
 * Supplies the SQL for a reusable Room statement on free_tickets_harvested: variant 0 deletes the
 * one row whose id is bound to the single placeholder, and any other variant deletes every row.
 */
package app.rallevex;

import androidx.room.SharedSQLiteStatement;

import app.ui.actions.DatabaseHandle;

public final class DeleteRalleVexStatement extends SharedSQLiteStatement {
	public final int variant;

	public DeleteRalleVexStatement(DatabaseHandle database, int variant) {
		super(database);
		this.variant = variant;
	}

	@Override
	public final String createQuery() {
		switch (variant) {
			case 0:
				return "DELETE FROM free_tickets_harvested WHERE id =?";
			default:
				return "DELETE FROM free_tickets_harvested";
		}
	}
}
