package flags;

/**
 * A flag R8 left read before the location client is made; its callers read it and do not use the
 * value.
 */
public final class AppFlags {
    public static final int FLAG = 0;
    public static final int value = FLAG;
    public static final int FLAGS = FLAG;
    public static final int flag = FLAG;
}
