/*
 * Declares a memberless abstract class that can only be instantiated through a subclass.
 */
package proto;

public abstract class AbstractHelper {
}
