package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 25.
 */
public abstract class CicoStatisticsTag {}
