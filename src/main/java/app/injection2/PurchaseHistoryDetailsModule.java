package app.injection2;

/**
 * Holds no members; only its static type picks ActivityMembersInjector4's purchase details
 * overload.
 */
public abstract class PurchaseHistoryDetailsModule {}
