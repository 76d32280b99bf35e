package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 5, MessagesFromOperatorsFragment.
 */
public abstract class MessagesFromOperatorsKey {}
