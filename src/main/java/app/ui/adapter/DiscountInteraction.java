package app.ui.adapter;

/**
 * Marks the screen an operator's discount row reports to (the user editor); the row's click
 * listener casts it to that screen, so no member is reached through this type.
 */
public interface DiscountInteraction {
}
