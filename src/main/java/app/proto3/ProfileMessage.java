/*
 * Combines a nested ConfigMessage, three strings and four list fields into one message. The
 * runtime reaches the class through dynamicMethod, and the schema description there names
 * ProtoEnum, LabelMessage and OptionMessage as related classes. Like PointMessage, it tracks a
 * memoized initialization byte, which code 1 reads and code 2 rewrites. getConfig falls back to
 * ConfigMessage's default instance when the field is unset. The list getters return the stored
 * list objects directly.
 */
package app.proto3;

import app.proto2.ConfigMessage;
import app.proto2.DefaultValues;
import app.proto2.DispatchKey;
import app.proto2.DynamicMessage;
import app.proto2.GeneratedMessage;
import app.proto2.OptionMessage;
import app.proto2.ProtoEnum;
import app.proto2.ProtoList;
import app.proto2.RawMessageInfo;

public final class ProfileMessage extends GeneratedMessage implements DynamicMessage {
    private int bitField0_;
    private ConfigMessage config;
    private byte memoizedIsInitialized;
    private String title;
    private String summary;
    private ProtoList first;
    private ProtoList second;
    private ProtoList third;
    private ProtoList fourth;
    private String note;
    private static final ProfileMessage DEFAULT_INSTANCE;

    public ProfileMessage() {
        super();
        // 2 is a value the default branch never writes, so reading 0 or 1 later shows that branch
        // has run.
        this.memoizedIsInitialized = 2;
        this.title = "";
        this.summary = "";
        // The chained assignments leave all four list fields pointing at the one
        // DefaultValues.EMPTY_LIST object. Until a field is reassigned, anything done to one list
        // in place is seen through every list getter.
        this.first = DefaultValues.EMPTY_LIST;
        this.second = this.first;
        this.third = this.second;
        this.fourth = this.third;
        this.note = "";
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessage message, final int method) {
        int initialized = 1;
        // Code 1 returns the memoized byte. Code 3 builds the schema description, whose array
        // mixes placeholder entries with the ProtoEnum, LabelMessage and OptionMessage classes.
        // Code 4 makes a fresh instance, code 5 yields DispatchKey(20, 0) and code 6 the shared
        // default.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(ProfileMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", ProtoEnum.class, "", LabelMessage.class, "", "", OptionMessage.class, "" });
            }
            case 3: {
                return new ProfileMessage();
            }
            case 4: {
                return new DispatchKey(20, 0);
            }
            case 5: {
                return ProfileMessage.DEFAULT_INSTANCE;
            }
            // Handles code 2 and every unlisted code: it stores 0 when the message argument is
            // null and 1 otherwise, then returns null.
            default: {
                if (message == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = (byte)initialized;
                return null;
            }
        }
    }

    public static ProfileMessage getDefaultInstance() {
        return ProfileMessage.DEFAULT_INSTANCE;
    }

    public static ProfileMessage defaultInstance() {
        return ProfileMessage.DEFAULT_INSTANCE;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage defaultInstance;
        // An unset config reads as ConfigMessage's shared default instance, so this getter never
        // returns null.
        if (this.config == null) {
            defaultInstance = ConfigMessage.getDefaultInstance();
        }
        else {
            defaultInstance = this.config;
        }
        return defaultInstance;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSummary() {
        return this.summary;
    }

    /**
     * Returns the stored reference, not a copy. On a fresh instance, this is the same empty list
     * that the other three getters return.
     */
    public final ProtoList getFourth() {
        return this.fourth;
    }

    public final ProtoList getSecond() {
        return this.second;
    }

    public final ProtoList getFirst() {
        return this.first;
    }

    public final ProtoList getThird() {
        return this.third;
    }

    static {
        // The registry and the static accessors share this single instance, created when the class
        // is first loaded.
        registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE = new ProfileMessage());
    }
}
