package adapter;

/**
 * Marks the screen that the organizers' wallet list reports a picked organizer to (the payment
 * methods screen).
 */
public interface OrganizerInteraction {
}
