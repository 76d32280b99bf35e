package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 7, MyDataActivity.
 */
public abstract class MyDataKey {}
