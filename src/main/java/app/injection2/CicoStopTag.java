package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 27.
 */
public abstract class CicoStopTag {}
