package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 6.
 */
public abstract class AddPaymentCardTag {}
