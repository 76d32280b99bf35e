package preconditions;

/** The app's precondition checks and flags under the name Checks (one class with proto.PreconditionsUtil). */
public abstract class Checks extends proto.PreconditionsUtil {
}
