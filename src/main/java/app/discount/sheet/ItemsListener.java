package app.discount.sheet;

import java.util.List;

/**
 * Receives an updated list; the raw List leaves the element type unchecked.
 */
public interface ItemsListener {
    void onItemsUpdated(List list);
}
