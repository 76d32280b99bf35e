/*
 * Singleton with three fields, maxLabels, confidenceThreshold and customLocalModelOptions. Each is
 * paired with a holder whose b is its position, 1 to 3, and the last pair goes to d4.c_2.m. Method
 * a passes the value to a3.s_2.A and casts the context to dd.e_2, so a context of another type
 * throws ClassCastException first.
 */
package app.vision;

public final class LabelerEventEncoder implements dd.d_2 {
    public static final LabelerEventEncoder INSTANCE = new LabelerEventEncoder();

    // Builds the field descriptors, numbered in declaration order.
    static {
        ce.a_2 builder = dd.c_2.a("maxLabels");
        x.o1_2 typedValueHolderNewBuilder = new x.o1_2(11);
        typedValueHolderNewBuilder.b = 1;
        ce.a_2 descriptorBuild = d4.c_2.c(typedValueHolderNewBuilder, builder, "confidenceThreshold");
        x.o1_2 typedValueHolderNewBuilder2 = new x.o1_2(11);
        typedValueHolderNewBuilder2.b = 2;
        ce.a_2 descriptorBuild2 = d4.c_2.c(typedValueHolderNewBuilder2, descriptorBuild, "customLocalModelOptions");
        x.o1_2 typedValueHolderNewBuilder3 = new x.o1_2(11);
        typedValueHolderNewBuilder3.b = 3;
        d4.c_2.m(typedValueHolderNewBuilder3, descriptorBuild2);
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        a3.s_2.A(value);
        dd.e_2 context = (dd.e_2) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
