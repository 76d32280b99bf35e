/*
 * Declares an empty abstract base type with no fields or methods.
 */
package proto;

public abstract class MessageHolder
{
}
