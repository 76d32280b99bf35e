package callbacks;

/**
 * What the wizard's vehicle number step hands its list of recent numbers as their listener: the
 * vehicle number screen itself (VehicleNumberWizardActivity). No caller calls a member on it.
 */
public interface WizardCallback {
}
