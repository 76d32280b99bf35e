package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 22.
 */
public abstract class FavouriteTicketListFactoryTag {}
