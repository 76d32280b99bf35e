/*
 * Declares an empty abstract base class with no members of its own.
 */
package proto;

public abstract class WriterBase {
}
