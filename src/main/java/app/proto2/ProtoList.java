/*
 * Random-access list type that can produce a mutable copy sized by a requested capacity.
 */
package app.proto2;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList mutableCopyWithCapacity(int i);
}
