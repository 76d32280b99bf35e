package app.transport.wizard;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

/**
 * What the establishment rows of the wizard's list report: the establishment tapped
 * (EducationEstablishmentActivity sends it as the step's choice).
 */
public interface EducationEstablishmentListener {
    void selectItem(CDMWizzardStepItemResponse item);
}
