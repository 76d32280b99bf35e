/*
 * Holds three text fields and a numeric kind for the message runtime, which reaches the class
 * through dynamicMethod's operation codes. The static initializer builds and registers one shared
 * default instance, and both static accessors return that same object. The constructor sets every
 * string to "", so the string getters return "" rather than null on a new instance. getKind does
 * not return the stored kind as is: it renumbers it so that callers see 1 to 3.
 */
package app.proto3;

import app.proto2.DispatchKey;
import app.proto2.DynamicMessage;
import app.proto2.GeneratedMessage;
import app.proto2.RawMessageInfo;

public final class LabelMessage extends GeneratedMessage implements DynamicMessage {
    private int bitField0_;
    private String alias;
    private String note;
    private int kind;
    private String tag;
    private static final LabelMessage DEFAULT_INSTANCE;

    public LabelMessage() {
        super();
        this.alias = "";
        this.note = "";
        this.tag = "";
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessage message, final int method) {
        // Codes 1 to 6 become cases 0 to 5. Code 1 always answers (byte) 1 and code 2 answers
        // null. Code 3 builds the schema description around the default instance and KindVerifier.
        // Code 4 makes a fresh instance, code 5 yields a DispatchKey and code 6 the shared
        // default. Any other code, including 0 or negatives, returns null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(LabelMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", KindVerifier.INSTANCE, "", "", "" });
            }
            case 3: {
                return new LabelMessage();
            }
            case 4: {
                return new DispatchKey(22, 0);
            }
            case 5: {
                return LabelMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static LabelMessage getDefaultInstance() {
        return LabelMessage.DEFAULT_INSTANCE;
    }

    public static LabelMessage defaultInstance() {
        return LabelMessage.DEFAULT_INSTANCE;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getNote() {
        return this.note;
    }

    public final int getKind() {
        int result;
        // Renumbers the stored kind by shifting it up by one: raw 0 gives 1, raw 1 gives 2 and raw
        // 2 gives 3. Any other raw value first becomes 0 and is then raised to 1 below, so the
        // result is always in 1..3.
        switch (this.kind) {
            case 0: {
                result = 1;
                break;
            }
            case 1: {
                result = 2;
                break;
            }
            case 2: {
                result = 3;
                break;
            }
            default: {
                result = 0;
                break;
            }
        }
        // Unknown values fall back to the first kind
        if (result == 0) {
            result = 1;
        }
        return result;
    }

    static {
        // The instance is assigned to DEFAULT_INSTANCE inside the call, so the object the registry
        // receives is the one that getDefaultInstance and code 6 of dynamicMethod later return.
        registerDefaultInstance(LabelMessage.class, DEFAULT_INSTANCE = new LabelMessage());
    }
}
