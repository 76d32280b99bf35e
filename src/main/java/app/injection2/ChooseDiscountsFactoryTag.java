package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 4.
 */
public abstract class ChooseDiscountsFactoryTag {}
