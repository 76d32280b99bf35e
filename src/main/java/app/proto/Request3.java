/*
 * Holds q7_2 and qe_2 fields, a name, and three zi_2 lists (payload, metadata and extras) with a
 * bit-field int. The constructor sets name to an empty string and points all three lists at the
 * one dk_2.t object, so none starts null. The j method maps codes 1 to 6 to a fixed byte, null, an
 * ek_2, a new Request3, a CacheValueBuilder, or the default instance created at class load.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.q7_2;
import proto.qe_2;
import proto.si_2;
import proto.uj_2;
import proto.zi_2;

public final class Request3 extends si_2 implements uj_2 {
    private static final Request3 DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * source and target are not set by the constructor, so they start as null.
     */
    private q7_2 source;
    private qe_2 target;
    private String name;
    private zi_2 payload;
    private zi_2 metadata;
    private zi_2 extras;
    static {
        Request3 request3 = new Request3();
        DEFAULT_INSTANCE = request3;
        si_2.e(Request3.class, request3);
    }

    public Request3() {
        String string = "";
        this.name = string;
        zi_2 emptyList = dk_2.t;
        this.payload = emptyList;
        this.metadata = emptyList;
        this.extras = emptyList;
    }

    public static Request3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 method, int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectArr = new Object[]{"", "", "", "", "", "", ""};
                Request3 defaultInstance = Request3.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Request3();
            case 4:
                // Casting null to Extras selects the CacheValueBuilder constructor overload.
                return new CacheValueBuilder((Extras) null);
            case 5:
                return Request3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
