// The entries of ServiceFactory.java whose classes are not in the build yet, unchanged and in their
// order; each moves back under the get switch when its issue brings it in.

// ---- imports ----

// ---- get switch cases ----
