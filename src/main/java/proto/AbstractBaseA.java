/*
 * Empty abstract class that declares no fields or methods.
 */
package proto;

public abstract class AbstractBaseA {

}
