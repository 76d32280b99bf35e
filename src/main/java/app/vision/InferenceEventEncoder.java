/*
 * Singleton with five fields, inferenceCommonLogEvent, options, modelInitializationMs,
 * confidenceThreshold and imageInfo. Each builder is paired with a holder whose b is the field's
 * position, 1 to 5, and passed on with the next name. Method a passes the value to a3.s_2.A and
 * casts the context to dd.e_2 before the throw.
 */
package app.vision;

public final class InferenceEventEncoder implements dd.d_2 {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    // Builds the field descriptors, numbered in declaration order.
    static {
        ce.a_2 builder = dd.c_2.a("inferenceCommonLogEvent");
        x.o1_2 typedValueHolderNewBuilder = new x.o1_2(11);
        typedValueHolderNewBuilder.b = 1;
        ce.a_2 descriptorBuild = d4.c_2.c(typedValueHolderNewBuilder, builder, "options");
        x.o1_2 typedValueHolderNewBuilder2 = new x.o1_2(11);
        typedValueHolderNewBuilder2.b = 2;
        ce.a_2 descriptorBuild2 = d4.c_2.c(typedValueHolderNewBuilder2, descriptorBuild, "modelInitializationMs");
        x.o1_2 typedValueHolderNewBuilder3 = new x.o1_2(11);
        typedValueHolderNewBuilder3.b = 3;
        ce.a_2 descriptorBuild3 = d4.c_2.c(typedValueHolderNewBuilder3, descriptorBuild2, "confidenceThreshold");
        x.o1_2 typedValueHolderNewBuilder4 = new x.o1_2(11);
        typedValueHolderNewBuilder4.b = 4;
        ce.a_2 descriptorBuild4 = d4.c_2.c(typedValueHolderNewBuilder4, descriptorBuild3, "imageInfo");
        x.o1_2 typedValueHolderNewBuilder5 = new x.o1_2(11);
        typedValueHolderNewBuilder5.b = 5;
        // Under this pattern, adding a field turns this closing call into one more d4.c_2.c with
        // the new name, with d4.c_2.m kept for the final holder and builder.
        d4.c_2.m(typedValueHolderNewBuilder5, descriptorBuild4);
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        a3.s_2.A(value);
        dd.e_2 context = (dd.e_2) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
