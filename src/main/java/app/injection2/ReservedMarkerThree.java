/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package app.injection2;

public abstract class ReservedMarkerThree {

}
