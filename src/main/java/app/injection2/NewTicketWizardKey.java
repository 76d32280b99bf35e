package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 10, NewTicketWizardActivity.
 */
public abstract class NewTicketWizardKey {}
