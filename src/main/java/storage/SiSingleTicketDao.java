/*
 * Builds every statement for si_single_tickets against one database handle: an insert adapter, an
 * update adapter and two delete queries that differ only by variant.
 */
package storage;

import app.data.UpdateStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.billing.RequestSigner;

import app.ui.actions.DatabaseHandle;

import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;

/**
 * Holds the si_single_tickets statements. DialogCallback runs deleteAllStatement
 * directly inside its own transaction, so that field is used from outside this class.
 */
public final class SiSingleTicketDao {
   public final DatabaseHandle database;
   /**
    * Variant 0 deletes the rows whose request equals the bound value and leaves the tickets of
    * other requests.
    */
   public final SiSingleTicketsDeleteQuery deleteByRequestStatement;
   /**
    * Variant 1 removes every row and has no placeholder to bind.
    */
   public final SiSingleTicketsDeleteQuery deleteAllStatement;
   public final RequestSigner requestConverter;
   public final WizardUtils listConverter;
   public final JourneyUtils stringListConverter;
   public final MultiTableInsertAdapter insertAdapter26;

   public SiSingleTicketDao(DatabaseHandle database) {
      super();
      this.database = database;
      this.requestConverter = new RequestSigner();
      this.listConverter = new WizardUtils();
      this.stringListConverter = new JourneyUtils();
      this.insertAdapter26 = new MultiTableInsertAdapter(this, database, 26);
      new UpdateStatementAdapter(this, database, 6);
      this.deleteByRequestStatement = new SiSingleTicketsDeleteQuery(database, 0);
      this.deleteAllStatement = new SiSingleTicketsDeleteQuery(database, 1);
   }
}
