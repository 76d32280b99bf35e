package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 12.
 */
public abstract class DiscountBottomSheetFactoryTag {}
