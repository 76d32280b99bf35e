package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 17.
 */
public abstract class CicoHistoryTag {}
