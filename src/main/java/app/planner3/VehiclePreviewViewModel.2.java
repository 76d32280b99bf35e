// The lines of VehiclePreviewViewModel.java that call CallbackDispatcher, the merged class of
// CameraX capture internals (left out of the build), unchanged; they go back when it comes in.

// ---- imports ----
import app.callbacks.CallbackDispatcher;

// ---- drawRoute, after location.addSuccessListener(...) ----
        location.addFailureListener(new CallbackDispatcher(handle, 8));
