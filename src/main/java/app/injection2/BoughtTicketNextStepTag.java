package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 13.
 */
public abstract class BoughtTicketNextStepTag {}
