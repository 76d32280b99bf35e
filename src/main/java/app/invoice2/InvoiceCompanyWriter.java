/*
 * Produces SQL text and binds its values for rows of the invoice_company table, with the mode
 * chosen at construction deciding which. Mode 0 deletes the row matched by id, and every other
 * mode updates all columns of the row matched by id. o returns the SQL for the mode, and B casts
 * the entity and passes it to bindCompany, which fills the placeholders in the order the SQL lists
 * them.
 */
package app.invoice2;

import ee.e_2;

import app.ui.actions.DatabaseHandle;

import p2.i_2;

import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;

public final class InvoiceCompanyWriter extends e_2 {
	public final int mode;

	public InvoiceCompanyWriter(DatabaseHandle handle, int mode) {
		super(handle, 0);
		this.mode = mode;
	}

	@Override
	public final String o() {
		// Any mode other than 0, not only 1, selects the update text.
		switch (this.mode) {
			case 0: {
				return "DELETE FROM `invoice_company` WHERE `id` = ?";
			}
			default: {
				return "UPDATE OR ABORT `invoice_company` SET `name` = ?,`vatId` = ?,`city` = ?,`street` = ?,`zipCode` = ?,`buildNum` = ?,`flatNum` = ?,`id` = ? WHERE `id` = ?";
			}
		}
	}

	@Override
	public final void B(i_2 statement, Object entity) {
		switch (this.mode) {
			case 0: {
				// Both branches do the same thing; an entity that is not an InvoiceCompany throws
				// ClassCastException here.
				bindCompany(statement, (InvoiceCompany) entity);
				return;
			}
			default: {
				bindCompany(statement, (InvoiceCompany) entity);
				return;
			}
		}
	}

	public final void bindCompany(i_2 statement, InvoiceCompany value) {
		switch (this.mode) {
			case 0: {
				statement.M(1, value.getId());
				return;
			}
			default: {
				// For placeholders 1 to 7, a null field goes to f0 and a non-null one to t, each
				// at the position of its column in the SET list.
				if (value.getName() == null) {
					statement.f0(1);
				} else {
					statement.t(1, value.getName());
				}
				if (value.getVatId() == null) {
					statement.f0(2);
				} else {
					statement.t(2, value.getVatId());
				}
				if (value.getCity() == null) {
					statement.f0(3);
				} else {
					statement.t(3, value.getCity());
				}
				if (value.getStreet() == null) {
					statement.f0(4);
				} else {
					statement.t(4, value.getStreet());
				}
				if (value.getZipCode() == null) {
					statement.f0(5);
				} else {
					statement.t(5, value.getZipCode());
				}
				if (value.getBuildNum() == null) {
					statement.f0(6);
				} else {
					statement.t(6, value.getBuildNum());
				}
				if (value.getFlatNum() == null) {
					statement.f0(7);
				} else {
					statement.t(7, value.getFlatNum());
				}
				// Position 8 is the SET id placeholder and position 9 is the WHERE id one, so the
				// row is matched by its id and keeps that same id.
				statement.M(8, value.getId());
				statement.M(9, value.getId());
				return;
			}
		}
	}
}
