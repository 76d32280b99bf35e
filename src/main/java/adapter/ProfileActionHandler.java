package adapter;

/**
 * The screen a user list reports to (the extra-profile editor, AddEditExtraProfileActivity); the
 * user rows keep it on their holder and the row listeners cast it back to that screen.
 */
public interface ProfileActionHandler {
}
