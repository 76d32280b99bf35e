/*
 * Singleton with two fields, sourceLanguage and targetLanguage, paired with holders whose b is 1
 * and 2, with the last pair closed by d4.c_2.m. Method a passes the value to a3.s_2.A and casts
 * the context to dd.e_2 before the throw.
 */
package app.vision;

public final class TranslationEventEncoder implements dd.d_2 {
    public static final TranslationEventEncoder INSTANCE = new TranslationEventEncoder();

    // Builds the field descriptors, numbered in declaration order.
    static {
        ce.a_2 builder = dd.c_2.a("sourceLanguage");
        x.o1_2 typedValueHolderNewBuilder = new x.o1_2(11);
        typedValueHolderNewBuilder.b = 1;
        ce.a_2 descriptorBuild = d4.c_2.c(typedValueHolderNewBuilder, builder, "targetLanguage");
        x.o1_2 typedValueHolderNewBuilder2 = new x.o1_2(11);
        typedValueHolderNewBuilder2.b = 2;
        d4.c_2.m(typedValueHolderNewBuilder2, descriptorBuild);
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        a3.s_2.A(value);
        dd.e_2 context = (dd.e_2) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
