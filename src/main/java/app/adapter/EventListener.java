package app.adapter;

/**
 * The events screen as its list's listener (written from its users: the event row and its click,
 * DispatchTask kind 0, which opens the event from the screen itself).
 */
public interface EventListener {
}
