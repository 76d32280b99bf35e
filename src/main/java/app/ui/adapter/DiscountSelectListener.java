package app.ui.adapter;

/**
 * What the discount rows of the wizard's discount step hold as their listener: the discount
 * screen itself (ChooseDiscountsActivity; TicketCounterClickListener casts it back to that screen
 * to update its confirm button). No caller calls a member on it.
 */
public interface DiscountSelectListener {
}
