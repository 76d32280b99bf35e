/*
 * Provides a static toList helper that flattens a FourElements into a list.
 */
package pl.bralenor.mka.imka.entity;

import kotlin.collections.CollectionsKt;

import proto.pb_2;

import java.util.List;

public final class FourElementsKt {
    public static final <T> List<T> toList(FourElements<? extends T, ? extends T, ? extends T, ? extends T> fourElements) {
        pb_2.k(fourElements, "<this>");
        // The result always has four entries, ordered first, second, third and fourth, and none
        // are filtered out.
        return CollectionsKt.listOf(fourElements.getFirst(), fourElements.getSecond(), fourElements.getThird(), fourElements.getFourth());
    }
}
