/*
 * Builds one shared FieldInfo using STRING for both of its type slots.
 */
package proto;

public abstract class StringFieldInfo {
    public static final FieldInfo DEFAULT_FIELD_INFO;

    static {
        FieldType fieldType = FieldType.STRING;
        DEFAULT_FIELD_INFO = new FieldInfo(fieldType, "", fieldType, "");
    }
}
