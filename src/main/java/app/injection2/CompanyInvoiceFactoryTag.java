package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 8.
 */
public abstract class CompanyInvoiceFactoryTag {}
