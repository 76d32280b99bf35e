package adapter;

/**
 * The screens that hand themselves to a list adapter as its listener (the wizard's organizer
 * lists, the payment-type list). No caller reaches a member through this type.
 */
public interface AdapterListener {
}
