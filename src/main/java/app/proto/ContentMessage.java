/*
 * Holds an int value, a name that starts empty and a zi_2 list, each exposed by a getter.
 * parseFrom passes a byte array and an fi_2 argument, together with the shared default instance,
 * to si_2.o and casts the result. The j method maps one-based codes to a fixed state byte, null,
 * an ek_2 built from the default instance, a new instance, a CacheValueBuilder, or the default
 * instance. The default instance is created once at class load and passed to si_2.e.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.fi_2;
import proto.si_2;
import proto.uj_2;
import proto.zi_2;

public final class ContentMessage extends si_2 implements uj_2 {
    private static final ContentMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int value;
    private String name = "";
    private zi_2 data;

    static {
        ContentMessage defaultInstance = new ContentMessage();
        DEFAULT_INSTANCE = defaultInstance;
        si_2.e(ContentMessage.class, defaultInstance);
    }

    public ContentMessage() {
        // A fresh instance holds the shared dk_2.t object rather than null, so getData on a new
        // ContentMessage returns dk_2.t.
        zi_2 emptyList = dk_2.t;
        this.data = emptyList;
    }

    public static ContentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContentMessage parseFrom(byte[] data, fi_2 extensionRegistry) {
        // The cast throws ClassCastException if si_2.o hands back anything other than a
        // ContentMessage.
        return (ContentMessage) si_2.o(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object j(si_2 newParseState, int method) {
        // Code 1 always yields the byte 1 and code 2 yields null; any code below 1 or above 6 also
        // reaches default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectArr = new Object[]{"", "", "", "", DynamicMethodRequest.class};
                ContentMessage defaultInstance = ContentMessage.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new ContentMessage();
            case 4:
                // Casting null to Attributes picks which CacheValueBuilder constructor runs.
                return new CacheValueBuilder((Attributes) null);
            case 5:
                return ContentMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    public final zi_2 getData() {
        return this.data;
    }
}
