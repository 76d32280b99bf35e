/*
 * Empty abstract class with no state or behaviour of its own.
 */
package proto;

public abstract class AbstractBaseC {

}
