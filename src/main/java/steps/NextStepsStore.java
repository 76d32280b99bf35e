package steps;

import java.util.ArrayList;
import java.util.List;

import app.storage.OperatorDao2;
import app.storage.OrganizatorDao;

import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse;

/** Keeps the organizers a wizard reply offers (the goFirstStep reply) as organizator rows. */
public final class NextStepsStore {
    private NextStepsStore() {
    }

    /**
     * Stores one organizator row per item of each step (label, value, the item's operator, the
     * step it came from), replacing rows of the same label; the rows join the wallets to their
     * organizers. The third argument is unused (defaults bit 4).
     */
    public static void saveSteps(NextStepsResponse data, OrganizatorDao organizatorDao, Object unused, int defaults) {
        List<Organizator> organizators = new ArrayList<>();
        if (data.getSteps() != null) {
            for (CDMWizzardStepResponse step : data.getSteps()) {
                if (step.getItems() == null) {
                    continue;
                }
                for (CDMWizzardStepItemResponse item : step.getItems()) {
                    if (item != null && item.getLabel() != null) {
                        organizators.add(new Organizator(item.getLabel(), item.getValue(), item.getOperatorId(), step));
                    }
                }
            }
        }
        OperatorDao2 dao = (OperatorDao2) organizatorDao;
        dao.database.beginTransaction();
        try {
            dao.paymentMethodLoader.insert(organizators);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }
}
