/*
 * Declares an empty abstract class that carries no state or behaviour.
 */
package app.injection2;

public abstract class NewTicketWizardFactoryArg {}
