/*
 * Abstract FieldSource base with a public field counter starting at zero and an abstract readField
 * hook taking a MessageSchema.
 */
package app.proto2;

public abstract class AbstractFieldReader implements FieldSource {
    public int fieldCount;
    {
        this.fieldCount = 0;
    }

    public abstract int readField(MessageSchema dataInputReader);

}
