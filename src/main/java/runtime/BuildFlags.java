package runtime;

/** The app's precondition checks and flags under the name BuildFlags (one class with proto.PreconditionsUtil). */
public abstract class BuildFlags extends proto.PreconditionsUtil {
}
