// The cases of SwitchingProvider.java whose classes are not in the build yet (the main screen's
// view models), unchanged and in their order; they move back when those classes come in.

// ---- imports ----

