package proto;

import java.lang.reflect.Constructor;

public abstract class ExtensionSchemaHolder {
    public static final ExtensionSchema LITE_SCHEMA = new ExtensionSchema();
    public static final ExtensionSchema FULL_SCHEMA;

    static {
        ExtensionSchema schema = null;

        // The full schema stays null when its class cannot be loaded or created.
        try {
            Class clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            Constructor ctor = clazz.getDeclaredConstructor(new Class[0]);
            schema = (ExtensionSchema)ctor.newInstance(new Object[0]);
        } catch (Exception e) {
        }

        FULL_SCHEMA = schema;
    }
}
