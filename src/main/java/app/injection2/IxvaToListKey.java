package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 19, IxvaToListActivity.
 */
public abstract class IxvaToListKey {}
