package adapter;

/**
 * Marks the screen part that a profile row's edit icon reports to (the profiles pager); the
 * click action casts it to that part, so no member is reached through this type.
 */
public interface ProfileInteraction {
}
