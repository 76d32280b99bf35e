/*
 * Defines a message whose value field holds one of three types, selected by caseNumber, with a
 * default instance registered with GeneratedMessageLite at class load. The j method reads or
 * writes syntax, or returns a RawMessageInfo, new instances, a MessageFactory or the default. Each
 * typed getter casts value only when caseNumber matches its type and otherwise returns that type's
 * default instance, so a getter never hands out the object stored for another case.
 */
package proto;

public final class OneofMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    /**
     * 0 means no case is set; value must be a PageListMessage for 1, a PageList for 2 and an
     * OptionValue for 3, or the getters' casts throw ClassCastException.
     */
    private int caseNumber = 0;
    private Object value;
    private static final OneofMessage DEFAULT_INSTANCE;
    private byte syntax = 2;

    public static OneofMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        OneofMessage instance = new OneofMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OneofMessage.class, instance);
    }

    @Override
    public final Object j(
            GeneratedMessageLite method,
            int operation
    ) {
        switch (operation - 1) {
            case 0:
                return syntax;
            case 1:
            default:
                // Operation 2 and any value outside 1 to 6 end here, setting syntax by whether
                // method is null.
                syntax = method == null ? (byte) 0 : (byte) 1;
                return null;
            case 2: {
                Object data1[] = new Object[] {
                        "", "", PageListMessage.class, PageList.class, OptionValue.class
                };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new OneofMessage();
            }
            case 4: {
                return new MessageFactory(5, 0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }
    /**
     * Returns the same object as getDefaultInstance.
     */
    public static OneofMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isCaseOne() {
        return caseNumber == 1;
    }

    public final OptionValue getFirstValue() {
        OptionValue value = OptionValue.getDefaultInstance();
        // Example: with caseNumber 2 this returns OptionValue's default, while getSecondValue
        // returns the stored PageList.
        if (caseNumber == 3) {
            value = (OptionValue) this.value;
        }
        return value;
    }

    public final PageList getSecondValue() {
        PageList pageList = PageList.getDefaultInstance();
        if (caseNumber == 2) {
            pageList = (PageList) value;
        }
        return pageList;
    }

    public final PageListMessage getThirdValue() {
        PageListMessage pageListMessage =
            PageListMessage.getDefaultInstanceForType();
        if (caseNumber == 1) {
            pageListMessage = (PageListMessage) value;
        }
        return pageListMessage;
    }

    public final boolean isCaseThree() {
        return caseNumber == 3;
    }
}
