/*
 * Lets implementing types report a count as an int.
 */
package app.vision;

public interface Sized {
    int size();
}
