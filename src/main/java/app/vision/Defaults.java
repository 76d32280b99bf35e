/*
 * Holds one shared options instance, built once at class load with the argument 5.
 */
package app.vision;

public abstract class Defaults {
    public static final u6.n_2 DEFAULT_OPTIONS = new u6.n_2(5);
}
