/*
 * Declares an empty abstract class that adds no behaviour or data.
 */
package app.injection2;

public abstract class RechargeWalletFactoryArg {}
