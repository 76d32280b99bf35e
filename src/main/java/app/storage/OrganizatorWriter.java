/*
 * Binds an Organizator into either a delete by label or a full-row update of the organizator
 * table, chosen by kind, and returns the matching SQL from o. B casts the entity and hands it to
 * bindEntity, whose slot order must match the placeholders in o. During an update bind, the
 * response object is turned into JSON with Gson after the dao's lock field is checked for null.
 */
package app.storage;

import app.wizard.WizardUtils;
import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import com.google.gson.Gson;

public final class OrganizatorWriter extends e_2 {
    // 0 deletes by key, any other value updates the whole row
    public final int kind;
    public final OperatorDao2 organizatorDao;

    /**
     * The cast throws ClassCastException for a non-Organizator entity. kind then decides the
     * layout inside bindEntity.
     */
    @Override
    public final void B(i_2 statement, Object entity) {
        switch(this.kind) {
            default:
                this.bindEntity(statement, (Organizator)entity);
                break;
            case 0:
                this.bindEntity(statement, (Organizator)entity);
        }

    }

    /**
     * The label is the key. In the update it fills slot 1 as the new value and slot 5 for WHERE
     * label = ?, so the matched row keeps its label.
     */
    public final void bindEntity(i_2 statement, Organizator organizator) {
        switch(this.kind) {
            default:
                String json;
                if (organizator.getLabel() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, organizator.getLabel());
                }

                if (organizator.getValue() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, organizator.getValue());
                }

                // The id_operator column is written as text through t, not with M.
                if (organizator.getId() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, organizator.getId());
                }

                WizardUtils converter = this.organizatorDao.lock;
                CDMWizzardStepResponse response = organizator.getResponse();
                // getClass throws NullPointerException when the dao's lock field is null. A null
                // response is stored as an empty string, and any other response as Gson JSON in
                // slot 4.
                converter.getClass();
                if (response == null) {
                    json = "";
                } else {
                    json = (new Gson()).toJson(response);
                }

                if (json == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, json);
                }

                if (organizator.getLabel() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, organizator.getLabel());
                }
                break;
            case 0:
                // The delete layout binds only the label into slot 1, using f0 when the label is
                // null.
                if (organizator.getLabel() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, organizator.getLabel());
                }
        }

    }

    @Override
    public final String o() {
        // Kind 0 returns the delete and any other value returns the update. UPDATE OR ABORT stops
        // the statement on a constraint violation, such as a label already in use.
        switch(this.kind) {
            default:
                return "UPDATE OR ABORT `organizator` SET `label` = ?,`value` = ?,`id_operator` = ?,`response` = ? WHERE `label` = ?";
            case 0:
                return "DELETE FROM `organizator` WHERE `label` = ?";
        }
    }

    public OrganizatorWriter(OperatorDao2 organizatorDao, d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.organizatorDao = organizatorDao;
    }
}
