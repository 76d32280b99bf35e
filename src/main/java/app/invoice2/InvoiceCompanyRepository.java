/*
 * Holds one database handle and builds an insert adapter and a delete adapter from it, handing
 * each this repository as well.
 */
package app.invoice2;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class InvoiceCompanyRepository {
	public final DatabaseHandle database;

	public final MultiTableInsertAdapter companyInserter;

	public final DeleteStatementAdapter companyDeleter;

	public InvoiceCompanyRepository(DatabaseHandle database) {
		this.database = database;
		// companyDeleter is still null while this adapter's constructor runs, because it is
		// assigned further down.
		this.companyInserter = new MultiTableInsertAdapter(this, database, 1);
		new InvoiceCompanyWriter(database, 0);
		new InvoiceCompanyWriter(database, 1);
		companyDeleter = new DeleteStatementAdapter(this, database, 11);
	}
}
