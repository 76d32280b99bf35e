/*
 * Singleton with one errorCode field: its name is paired with a holder whose b is 1, and the chain
 * ends with d4.c_2.m. Method a passes the value to a3.s_2.A and casts the context to dd.e_2 before
 * the throw.
 */
package app.vision;

public final class ErrorCodeEventEncoder implements dd.d_2 {
    public static final ErrorCodeEventEncoder INSTANCE = new ErrorCodeEventEncoder();

    // Builds the single field descriptor.
    static {
        ce.a_2 builder = dd.c_2.a("errorCode");
        x.o1_2 typedValueHolderNewBuilder = new x.o1_2(11);
        typedValueHolderNewBuilder.b = 1;
        d4.c_2.m(typedValueHolderNewBuilder, builder);
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        a3.s_2.A(value);
        dd.e_2 context = (dd.e_2) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
