package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 26.
 */
public abstract class CicoStatisticsTimeRangeTag {}
