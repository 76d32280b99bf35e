/*
 * Empty abstract class, declaring neither fields nor methods.
 */
package proto;

public abstract class AbstractBaseFive {

}
