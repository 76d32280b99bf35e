/*
 * One-method callback that hands the implementer a List of Discount objects.
 */
package app.discount.sheet;

import java.util.List;

import pl.bralenor.mka.imka.entity.discount.Discount;

public interface ItemsListener {
    void onItemsUpdated(List<Discount> list);
}
