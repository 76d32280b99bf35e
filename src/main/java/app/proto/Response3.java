/*
 * Holds a title, a zi_2 body list and an active flag next to a bit-field int. A new instance has
 * an empty title and the shared dk_2.t as its body. The j method answers codes 1 to 6 with a
 * constant byte, null, an ek_2 over the default instance, a new Response3, a CacheValueBuilder, or
 * the default. The default is built once at class load and given to si_2.e.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.zi_2;

public final class Response3 extends si_2 implements uj_2 {
    private static final Response3 DEFAULT_INSTANCE;
    private int bitField0;
    private String title;
    private zi_2 body;
    private boolean active;

    static {
        Response3 response3 = new Response3();
        DEFAULT_INSTANCE = response3;
        si_2.e(Response3.class, response3);
    }

    public Response3() {
        this.title = "";
        zi_2 emptyList = dk_2.t;
        this.body = emptyList;
    }

    public static Response3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 method, int methodIndex) {
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectArr = new Object[]{"", "", "", ""};
                Response3 defaultInstance = Response3.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Response3();
            case 4:
                // This constructor takes an int and a null; Wrapper calls a two-argument
                // CacheValueBuilder constructor with 5 and 0 instead.
                return new CacheValueBuilder(12, null);
            case 5:
                return Response3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
