/*
 * Holds a message type's fields with empty defaults and answers numbered requests through
 * dynamicMethod, which returns its cached initialization byte, a field description built around a
 * shared default instance, a fresh instance or a selector object.
 */
package proto;

public final class Account2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Account2 DEFAULT_INSTANCE = new Account2();
    private String name = "";
    private ByteString avatar;
    private String email;
    private ByteString bio;
    private int level;
    private ByteString tokens;
    private ByteString sessions;
    private BoolMessage boolMessage;
    private ByteString roles;
    private ByteString groups;
    private String nickname;
    private ByteString links;
    private int revision;
    private AccountMeta meta;
    private AccountOptions options;
    private AccountExtra extraInfo;
    private ByteString notes;
    private int version;
    /**
     * Starts at 2, a value the default branch of dynamicMethod never writes; that branch later
     * sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * The chained assignments give email the empty string held in name and point every ByteString
     * field at the one ByteStringEmpty.EMPTY object.
     */
    public Account2() {
        this.email = this.name;
        this.avatar = ByteStringEmpty.EMPTY;
        this.bio = this.avatar;
        this.tokens = this.bio;
        this.sessions = this.tokens;
        this.roles = this.sessions;
        this.nickname = "";
        this.groups = this.roles;
        this.links = this.groups;
        this.notes = this.links;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
        // Request codes are shifted down by one, so method 3 reaches case 2. Method 2 has no case
        // and lands in default, which stores 0 when arg is null and returns null.
        switch (method - 1) {
            default: {
                this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", "", "", PhoneMessage.class, "", "", "", "", "", AddressMessage.class, "", "", "", "", ""};
                final Account2 defaultInstance = Account2.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", array);
            }
            case 3: {
                return new Account2();
            }
            case 4: {
                return new OptionSelector(11, (Object) null);
            }
            case 5: {
                return Account2.DEFAULT_INSTANCE;
            }
        }
    }

    public static Account2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
