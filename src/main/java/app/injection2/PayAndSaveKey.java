package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 25, PayAndSaveActivity.
 */
public abstract class PayAndSaveKey {}
