/*
 * Declares no methods; the interaction holders keep references of this type.
 */
package app.ui.adapter;

public interface ItemInteraction {

}
