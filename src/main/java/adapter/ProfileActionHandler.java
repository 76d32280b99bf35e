package adapter;

/**
 * Marks the screen a user row of the profile editor reports to (the extra-profile editor); the
 * row's click listener casts it to that screen, so no member is reached through this type.
 */
public interface ProfileActionHandler {
}
