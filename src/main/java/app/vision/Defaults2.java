/*
 * Holds a zero constant that is assigned in a static initializer.
 */
package app.vision;

public abstract class Defaults2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        Defaults2.class.getClassLoader();
    }
}
