/*
 * Holds the database handle and builds the statements for harvested free tickets once: an insert
 * adapter, and delete-by-id and delete-all statements from variants 0 and 1. RalleVexCallable
 * reads its database and descriptionsCache when it runs queries.
 */
package app.rallevex;

import app.parking.dao.SppInsertAdapter;

import app.ticket.ui.TicketUiHelper;

import app.ui.actions.DatabaseHandle;

public final class FreeTicketRepository {
	public final TicketUiHelper descriptionsCache = new TicketUiHelper();
	public final DatabaseHandle database;
	public final SppInsertAdapter ticketsDao;
	public final DeleteRalleVexStatement deleteByIdStatement;
	public final DeleteRalleVexStatement deleteAllStatement;

	public FreeTicketRepository(DatabaseHandle database) {
		this.database = database;
		ticketsDao = new SppInsertAdapter(this, database, 4);
		deleteByIdStatement = new DeleteRalleVexStatement(database, 0);
		deleteAllStatement = new DeleteRalleVexStatement(database, 1);
	}
}
