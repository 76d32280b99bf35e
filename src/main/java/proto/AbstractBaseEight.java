/*
 * Empty abstract class; it adds no members to what it extends.
 */
package proto;

public abstract class AbstractBaseEight {

}
