/*
 * Builds one shared z.i0_2 at class load from a t_2 builder, with option c0 set to 4 and O set to
 * 0.
 */
package app.camera;

public final class DefaultCaptureConfig2 {
    public static final z.i0_2 DEFAULT_CONFIG;

    static {
        t_2 builder = new t_2(2);
        builder.b().h(z.m1_2.c0, 4);
        builder.b().h(z.l0_2.O, 0);
        DEFAULT_CONFIG = new z.i0_2(z.v0_2.a(builder.b));
    }
}
