/*
 * Defines a message holding a PageList, a repeated list named defaultValue and a bitField int,
 * with a default instance registered with GeneratedMessageLite at class load. The j method keeps
 * the syntax byte for operations 1 and 2, and for 3 to 6 returns a RawMessageInfo, a new instance,
 * a MessageFactory or the default. getPages substitutes PageList's default when pages is unset.
 */
package proto;

public final class PageListMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private int bitField;
    private PageList pages;
    private static final PageListMessage DEFAULT_INSTANCE;
    private byte syntax = 2;
    private ProtobufList defaultValue = ProtobufLists.EMPTY;

    static {
        PageListMessage instance = new PageListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PageListMessage.class, instance);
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
                // Every operation outside 1 to 6 also reaches this line and overwrites syntax.
                syntax = method == null ? (byte) 0 : (byte) 1;
                return null;
            case 2: {
                Object data1[] = new Object[] { "", "", PageMessage.class, "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new PageListMessage();
            }
            case 4: {
                return new MessageFactory(8, 0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static PageListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final PageList getPages() {
        PageList pageList = pages;

        // A null pages field is reported as PageList.getDefaultInstance(), so this getter does not
        // expose the null.
        if (pageList == null) {
            pageList = PageList.getDefaultInstance();
        }
        return pageList;
    }

    /**
     * Returns the same object as getDefaultInstance, and is the accessor that OneofMessage calls.
     */
    public static PageListMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
