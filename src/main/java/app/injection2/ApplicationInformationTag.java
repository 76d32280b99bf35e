package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 8.
 */
public abstract class ApplicationInformationTag {}
