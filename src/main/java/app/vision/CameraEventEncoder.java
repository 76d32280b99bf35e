/*
 * Singleton for four fields, cameraId, physicalCameraIds, deviceModel and enableMlDenoiser. The
 * static block starts a builder from the first name, then pairs each field with a holder whose b
 * is its position and passes both on to d4.c_2.c with the next name, ending with d4.c_2.m. Method
 * a passes the value to a3.s_2.A and casts the context to dd.e_2 first, so a context of another
 * type fails with ClassCastException.
 */
package app.vision;

public final class CameraEventEncoder implements dd.d_2 {
    public static final CameraEventEncoder INSTANCE = new CameraEventEncoder();

    // Builds the field descriptors, numbered in declaration order.
    static {
        ce.a_2 builder = dd.c_2.a("cameraId");
        // The argument 11 is the same for every holder here; only b changes, running 1 to 4.
        x.o1_2 typedValueHolderNewBuilder = new x.o1_2(11);
        typedValueHolderNewBuilder.b = 1;
        ce.a_2 descriptorBuild = d4.c_2.c(typedValueHolderNewBuilder, builder, "physicalCameraIds");
        x.o1_2 typedValueHolderNewBuilder2 = new x.o1_2(11);
        typedValueHolderNewBuilder2.b = 2;
        ce.a_2 descriptorBuild2 = d4.c_2.c(typedValueHolderNewBuilder2, descriptorBuild, "deviceModel");
        x.o1_2 typedValueHolderNewBuilder3 = new x.o1_2(11);
        typedValueHolderNewBuilder3.b = 3;
        ce.a_2 descriptorBuild3 = d4.c_2.c(typedValueHolderNewBuilder3, descriptorBuild2, "enableMlDenoiser");
        x.o1_2 typedValueHolderNewBuilder4 = new x.o1_2(11);
        typedValueHolderNewBuilder4.b = 4;
        d4.c_2.m(typedValueHolderNewBuilder4, descriptorBuild3);
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        a3.s_2.A(value);
        dd.e_2 context = (dd.e_2) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
