/*
 * Holds the organizer, application-authorization and operator DAOs together with SharedPreferences
 * in public final fields, with no behaviour of its own.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;

import proto.pb_2;

public final class PlannerOrganizerStore {

    public final OrganizatorDao organizatorDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final OperatorDao3 operatorDao;
    public final SharedPreferences preferences;

    public PlannerOrganizerStore(
            final OrganizatorDao organizatorDao,
            final AuthorizeApplicationDao authorizeApplicationDao,
            final SharedPreferences sharedPreferences,
            final OperatorDao3 operatorDao) {
        // Each dependency is handed to pb_2.k with its parameter name before any field is
        // assigned.
        pb_2.k(organizatorDao, "organizatorDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(operatorDao, "operatorDao");

        this.organizatorDao = organizatorDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.preferences = sharedPreferences;
        this.operatorDao = operatorDao;
    }
}
