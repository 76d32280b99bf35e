/*
 * Keeps an untyped value, a one-byte status and a zi_2 extras list with a bit-field int. The j
 * method works like Config2's: code 1 returns status, and the default branch sets status to 0 or 1
 * depending on whether its si_2 argument is null. Codes 3 to 6 give an ek_2, a new Status3, a
 * vm_2, or the default instance built at class load.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.hm_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class Status3 extends si_2 implements uj_2 {
    private static final Status3 DEFAULT_INSTANCE;
    private int bitField0;
    private Object value;
    private byte status;
    private zi_2 extras;
    static {
        Status3 status3 = new Status3();
        DEFAULT_INSTANCE = status3;
        si_2.e(Status3.class, status3);
    }

    public Status3() {
        // The constructor sets 2, which stays until j's default branch replaces it with 0 or 1.
        status = 2;
        zi_2 emptyList = dk_2.t;
        this.extras = emptyList;
    }

    public static Status3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 method, int methodToInvoke) {
        // Code 2 has no case and reaches default, so it also overwrites status and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return status;
            case 2:
                Object[] objectArr = new Object[]{"", "", "", ja.v1_2.class};
                Status3 defaultInstance = Status3.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Status3();
            case 4:
                return new vm_2((hm_2) null);
            case 5:
                return Status3.DEFAULT_INSTANCE;
            default:
                // Records the memoized initialization state from the argument.
                status = method == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
