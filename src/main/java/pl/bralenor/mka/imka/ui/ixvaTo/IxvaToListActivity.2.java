// The lines of IxvaToListActivity.java that stay out of the build, unchanged: the scan launcher
// is registered with CallbackDispatcher kind 0, a merged dispatcher of CameraX internals that is
// out of the build. They go back when CallbackDispatcher comes in.

// ---- imports ----
import app.callbacks.CallbackDispatcher;

// ---- fields ----
    public final ActivityResultLauncher activityResultLauncher = l2(new CallbackDispatcher(this, 0), new ResultContract(5));
