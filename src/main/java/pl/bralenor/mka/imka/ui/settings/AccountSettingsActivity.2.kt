// The members of AccountSettingsActivity.kt that reach screens and calls not in the build yet,
// unchanged and in their order; each moves back into the class body when its issue brings them in.
// This file is deleted once all its lines stand there again.

// ---- onResult and onRefresh, first statement of each ----
        pinDialog?.dismissDialog()

// ---- onResult and onRefresh, after the keyboard is hidden ----
        pinDialog = null
