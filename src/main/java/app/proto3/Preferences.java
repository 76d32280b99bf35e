/*
 * Groups two nested PreferenceValue messages with five strings, all exposed through read-only
 * getters. The runtime reaches the class through dynamicMethod's operation codes, and a registered
 * default instance is shared by both static accessors. The strings start as "", but the two nested
 * fields start as null. Their getters substitute the PreferenceValue default instance for null, so
 * callers never receive null from any getter.
 */
package app.proto3;

import app.proto2.DispatchKey;
import app.proto2.DynamicMessage;
import app.proto2.GeneratedMessage;
import app.proto2.RawMessageInfo;

public final class Preferences extends GeneratedMessage implements DynamicMessage {
    private int bitField0_;
    private PreferenceValue primary;
    private PreferenceValue secondary;
    private String label;
    private String hint;
    private String subtitle;
    private String icon;
    private String name;
    private static final Preferences DEFAULT_INSTANCE;

    public Preferences() {
        super();
        // Only the five strings are given values here. primary and secondary stay null until set,
        // and their getters resolve that null.
        this.name = "";
        this.label = "";
        this.hint = "";
        this.subtitle = "";
        this.icon = "";
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessage message, final int method) {
        // The same code table as the other messages here: code 1 answers a constant 1 (no memoized
        // state) and code 2 answers null. Code 3 builds the schema description and code 4 a fresh
        // instance. Code 5 yields DispatchKey(19, 0) and code 6 the shared default. Other codes
        // return null.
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
                return new RawMessageInfo(Preferences.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "" });
            }
            case 3: {
                return new Preferences();
            }
            case 4: {
                return new DispatchKey(19, 0);
            }
            case 5: {
                return Preferences.DEFAULT_INSTANCE;
            }
        }
    }

    public static Preferences getDefaultInstance() {
        return Preferences.DEFAULT_INSTANCE;
    }

    public static Preferences defaultInstance() {
        return Preferences.DEFAULT_INSTANCE;
    }

    public final PreferenceValue getPrimary() {
        PreferenceValue defaultInstance;
        // A null field reads as PreferenceValue's shared default instance. Because of this, a
        // caller cannot tell through this getter whether primary was never set or was set to that
        // default.
        if (this.primary == null) {
            defaultInstance = PreferenceValue.getDefaultInstance();
        }
        else {
            defaultInstance = this.primary;
        }
        return defaultInstance;
    }

    public final PreferenceValue getSecondary() {
        PreferenceValue defaultInstance;
        // Handled separately from primary: each nested field falls back on its own. For example,
        // with only primary set, getSecondary still returns the default instance.
        if (this.secondary == null) {
            defaultInstance = PreferenceValue.getDefaultInstance();
        }
        else {
            defaultInstance = this.secondary;
        }
        return defaultInstance;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    static {
        // Assigning inside the call makes the registered object the same one that both static
        // accessors and code 6 return.
        registerDefaultInstance(Preferences.class, DEFAULT_INSTANCE = new Preferences());
    }
}
