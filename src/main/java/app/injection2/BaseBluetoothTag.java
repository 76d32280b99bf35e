package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 9.
 */
public abstract class BaseBluetoothTag {}
