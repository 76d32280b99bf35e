/*
 * Lite message that groups many nested messages, three FlagsMessage fields, booleans and ints
 * behind one presence bit field, and answers runtime requests in dynamicMethod by a numeric
 * selector. After the switch subtracts 1, selector 1 returns byte 1, 3 a RawMessageInfo over the
 * default instance with its object table, 4 a new instance, 5 a ProtoInfo and 6 the default
 * instance. Any other selector returns null. A static block creates and registers the single
 * default instance, and every instance starts with indexValue at -1 rather than 0.
 */
package app.proto2;

public final class MultiFieldMessage extends GeneratedMessageLite implements DynamicMessage {
    private static final MultiFieldMessage defaultInstance;
    private boolean active;
    private int bitField0;
    private ConnectionMessage primary;
    private ActivityKeyNineteen secondary;
    private ActivityKeyTwentySix tertiary;
    private DetailMessage quaternary;
    private ActivityKeyEight quinary;
    private ActivityKeyTwentyTwo senary;
    private NamedIntMessage septenary;
    private SettingsMessage octonary;
    private ActivityKeyFourteen nonary;
    private FlagsMessage flagsA;
    private FlagsMessage flagsB;
    private FlagsMessage flagsC;
    private ActivityKeyTen listField;
    private ActivityKeyTwenty extra;
    private boolean enabled;
    private StringPairMessage pairField;
    private int intValue;
    private int indexValue;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite generatedMessageLite, int i2) {
        switch (i2 - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ActivityKeyNine.INSTANCE, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""});
            case 3:
                return new MultiFieldMessage();
            case 4:
                return new ProtoInfo(28, null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static MultiFieldMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        MultiFieldMessage multiFieldMessage = new MultiFieldMessage();
        defaultInstance = multiFieldMessage;
        GeneratedMessageLite.registerDefaultInstance(MultiFieldMessage.class, multiFieldMessage);
    }

    {
        // The instance initializer runs for every construction, including the default instance, so
        // the default also reports -1.
        this.indexValue = -1;
    }
}
