/*
 * Keeps one UpdateTicketsDao in a final field, first passing it to pb_2.k under its parameter
 * name.
 */
package app.ticketing;

import proto.pb_2;

import app.storage.UpdateTicketsDao;

public final class UpdateTicketsHolder {

    public final UpdateTicketsDao updateTicketsDao;

    public UpdateTicketsHolder(UpdateTicketsDao updateTicketsDao) {
        pb_2.k(updateTicketsDao, "updateTicketsDao");
        this.updateTicketsDao = updateTicketsDao;
    }

}
