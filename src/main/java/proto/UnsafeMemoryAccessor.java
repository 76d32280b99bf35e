/*
 * Reads and writes double and float fields of an object at a raw offset through the Unsafe handle
 * given to MemoryAccessor, storing each value as its long or int bit pattern. Each public method
 * switches on variant: 0 uses the plain helper and any other value uses its Alt twin, whose body
 * is identical.
 */
package proto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  // Selects which of the two equivalent access paths is used.
  public final int variant;

  public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
    super(unsafe);
    this.variant = variant;
  }

  private final double readDouble(long offset, Object obj) {
    // Reads the 8 raw bytes at offset as a long and reinterprets them, so 0x3FF0000000000000 comes
    // back as 1.0; offset must be valid for obj, as Unsafe requires.
    long bits = unsafe.getLong(obj, offset);
    return Double.longBitsToDouble(bits);
  }

  private final double readDoubleAlt(long offset, Object obj) {
    long bits = unsafe.getLong(obj, offset);
    return Double.longBitsToDouble(bits);
  }

  private final float readFloat(long offset, Object obj) {
    int bits = unsafe.getInt(obj, offset);
    return Float.intBitsToFloat(bits);
  }

  private final float readFloatAlt(long offset, Object obj) {
    int bits = unsafe.getInt(obj, offset);
    return Float.intBitsToFloat(bits);
  }

  private final void writeDouble(Object obj, long offset, double value) {
    // doubleToLongBits folds every NaN into one canonical pattern, so a NaN carrying a custom
    // payload does not round-trip bit for bit.
    long bits = Double.doubleToLongBits(value);
    unsafe.putLong(obj, offset, bits);
  }

  private final void writeDoubleAlt(Object obj, long offset, double value) {
    long bits = Double.doubleToLongBits(value);
    unsafe.putLong(obj, offset, bits);
  }

  private final void writeFloat(Object obj, long offset, float value) {
    // floatToIntBits likewise folds every NaN into one pattern, while 1.0f is stored as
    // 0x3F800000.
    int bits = Float.floatToIntBits(value);
    unsafe.putInt(obj, offset, bits);
  }

  private final void writeFloatAlt(Object obj, long offset, float value) {
    int bits = Float.floatToIntBits(value);
    unsafe.putInt(obj, offset, bits);
  }

  /**
   * Getters take offset first and obj second, the reverse of the put methods.
   */
  public final double getDouble(long offset, Object obj) {
    switch (variant) {
      case 0:
        return readDouble(offset, obj);
      default:
        return readDoubleAlt(offset, obj);
    }
  }

  public final float getFloat(long offset, Object obj) {
    switch (variant) {
      case 0:
        return readFloat(offset, obj);
      default:
        return readFloatAlt(offset, obj);
    }
  }

  public final void putDouble(Object obj, long offset, double value) {
    switch (variant) {
      case 0:
        writeDouble(obj, offset, value);
        return;
      default:
        writeDoubleAlt(obj, offset, value);
        return;
    }
  }

  public final void putFloat(Object obj, long offset, float value) {
    switch (variant) {
      case 0:
        writeFloat(obj, offset, value);
        return;
      default:
        writeFloatAlt(obj, offset, value);
        return;
    }
  }
}
