package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 3.
 */
public abstract class ChooseDiscounts2FactoryTag {}
