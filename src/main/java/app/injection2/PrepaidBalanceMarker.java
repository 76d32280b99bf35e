/*
 * Empty abstract class without fields or methods; it cannot be constructed directly.
 */
package app.injection2;

public abstract class PrepaidBalanceMarker {}
