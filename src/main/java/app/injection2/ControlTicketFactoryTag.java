package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 9.
 */
public abstract class ControlTicketFactoryTag {}
