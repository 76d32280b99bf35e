/*
 * Produces SQL text and binds its values for rows of the invoice_person table; mode 0 deletes the
 * row matched by id, and any other mode rewrites every column of the row matched by id. o returns
 * the statement text for the mode. B casts the entity to InvoicePerson and hands it to bindPerson,
 * which fills the placeholders in the same order the chosen SQL declares them.
 */
package app.invoice2;

import ee.e_2;

import app.ui.actions.DatabaseHandle;

import p2.i_2;

import pl.bralenor.mka.imka.entity.billing.InvoicePerson;

public final class InvoicePersonWriter extends e_2 {
	public final int mode;

	public InvoicePersonWriter(DatabaseHandle handle, int mode) {
		super(handle, 0);
		this.mode = mode;
	}

	@Override
	public final String o() {
		// Only mode 0 deletes; modes 1, 2 or any other value all return the update text.
		switch (this.mode) {
			case 0: {
				return "DELETE FROM `invoice_person` WHERE `id` = ?";
			}
			default: {
				return "UPDATE OR ABORT `invoice_person` SET `name` = ?,`surname` = ?,`city` = ?,`street` = ?,`zipCode` = ?,`buildNum` = ?,`flatNum` = ?,`id` = ? WHERE `id` = ?";
			}
		}
	}

	@Override
	public final void B(i_2 statement, Object entity) {
		switch (this.mode) {
			case 0: {
				// Both branches are identical; passing anything but an InvoicePerson throws
				// ClassCastException at the cast.
				bindPerson(statement, (InvoicePerson) entity);
				return;
			}
			default: {
				bindPerson(statement, (InvoicePerson) entity);
				return;
			}
		}
	}

	public final void bindPerson(i_2 statement, InvoicePerson value) {
		switch (this.mode) {
			case 0: {
				statement.M(1, value.getId());
				return;
			}
			default: {
				// Name, surname, city, street, zip code, building and flat number fill positions 1
				// to 7; each null field goes to f0 and each non-null one to t.
				if (value.getName() == null) {
					statement.f0(1);
				} else {
					statement.t(1, value.getName());
				}
				if (value.getSurname() == null) {
					statement.f0(2);
				} else {
					statement.t(2, value.getSurname());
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
				// The id is given twice, at 8 for the SET list and at 9 for the WHERE clause,
				// matching the two id placeholders in the update text.
				statement.M(8, value.getId());
				statement.M(9, value.getId());
				return;
			}
		}
	}
}
