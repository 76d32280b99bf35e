/*
 * Immutable key of two ints, each checked to lie in 0 to 32766, with value equality and a packed
 * hash.
 */
package proto;

public final class PairKey {
  public final int first;
  public final int second;

  public PairKey(int first, int second) {
    // Rejects negatives and anything from 32767 up, so each value fits in 15 bits.
    if (!(first < 32767 && first >= 0)) {
      throw new IllegalArgumentException();
    }
    if (!(second < 32767 && second >= 0)) {
      throw new IllegalArgumentException();
    }
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof PairKey) {
      PairKey other = (PairKey) obj;
      if (this.first == other.first && this.second == other.second) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Places first in the upper 16 bits and second in the lower. Since second stays below 65536
    // the parts never overlap; for example (1, 2) hashes to 65538.
    return this.second | (this.first << 16);
  }

  @Override
  public final String toString() {
    // Joins the decimal digits with no separator, so (12, 3) yields "123".
    return this.first + "" + this.second;
  }
}
