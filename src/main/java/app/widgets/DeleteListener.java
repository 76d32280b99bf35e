/*
 * Notified with the int position of a deleted item; SwipeDeleteCallback calls it from its i
 * method.
 */
package app.widgets;

public interface DeleteListener {
    void onItemDeleted(int position);
}
