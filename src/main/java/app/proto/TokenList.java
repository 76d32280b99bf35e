/*
 * Holds only a zi_2 token list, which starts as the shared dk_2.t object, and has no bit-field
 * int. The default instance is made at class load and handed to si_2.e. The j method turns codes 1
 * to 6 into a constant byte, null, an ek_2, a new TokenList, a vm_2, or the default instance.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class TokenList extends si_2 implements uj_2 {
    private static final TokenList DEFAULT_INSTANCE;
    private zi_2 tokens;
    static {
        TokenList tokenList = new TokenList();
        DEFAULT_INSTANCE = tokenList;
        si_2.e(TokenList.class, tokenList);
    }

    public TokenList() {
        zi_2 emptyList = dk_2.t;
        this.tokens = emptyList;
    }

    public static TokenList getDefaultInstance() {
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
                // Record2.class is the only class among the entries given to ek_2.
                Object[] objectArr = new Object[]{"", Record2.class};
                TokenList defaultInstance = TokenList.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new TokenList();
            case 4:
                // Metrics and Record2 call this same two-int vm_2 constructor with 10 and 9.
                return new vm_2(8, 0);
            case 5:
                return TokenList.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
