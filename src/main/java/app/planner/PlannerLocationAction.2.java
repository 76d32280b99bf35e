// The lines of PlannerLocationAction.java that call CallbackDispatcher, the merged class of
// CameraX capture internals (left out of the build), unchanged; they go back when it comes in.

// ---- imports ----
import app.callbacks.CallbackDispatcher;

// ---- performAction, case 3, after task.addOnSuccessListener(...) ----
               task.addOnCompleteListener(new CallbackDispatcher(activity, 2));
