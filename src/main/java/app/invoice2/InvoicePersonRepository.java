/*
 * Holds one database handle and builds an insert adapter and a delete adapter from it, each also
 * given this repository.
 */
package app.invoice2;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class InvoicePersonRepository {
	public final DatabaseHandle database;

	public final MultiTableInsertAdapter personInserter;

	public final DeleteStatementAdapter personDeleter;

	public InvoicePersonRepository(DatabaseHandle database) {
		this.database = database;
		// personDeleter is still null while this adapter's constructor runs, since it is assigned
		// below.
		this.personInserter = new MultiTableInsertAdapter(this, database, 2);
		new InvoicePersonWriter(database, 0);
		new InvoicePersonWriter(database, 1);
		personDeleter = new DeleteStatementAdapter(this, database, 12);
	}
}
