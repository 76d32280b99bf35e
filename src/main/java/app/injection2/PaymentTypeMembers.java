/*
 * Empty abstract type; it declares nothing and holds no state.
 */
package app.injection2;

public abstract class PaymentTypeMembers {

}
