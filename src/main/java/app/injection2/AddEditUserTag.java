package app.injection2;

/**
 * Only its type matters: as a constructor argument it selects kind 5.
 */
public abstract class AddEditUserTag {}
