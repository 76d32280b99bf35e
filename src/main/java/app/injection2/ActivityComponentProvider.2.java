// The parts of ActivityComponentProvider.java that stay out, unchanged: the ScanTextFactoryArg
// constructor (nothing calls it, and no ScanTextFactoryArg stands in the tree) and index 29, the default (StopSelectionFragment: app/dalnenex
// is not in the build yet).

// ---- imports ----

import app.dalnenex.StopSelectionFragment;

// ---- constructors ----

    public ActivityComponentProvider(AppComponent component, ScanTextFactoryArg marker) {
        this(component, 17);
    }

    /**
     * 29 has no explicit case; it works only because it lands in the default branch.
     */
    public ActivityComponentProvider(AppComponent component, StopSelectionFactoryArg marker) {
        this(component, 29);
    }

// ---- a() switch cases ----
            // Reached for index 29, set by the StopSelectionFactoryArg overload, and also for any
            // index outside 0 to 29.
            default:
                ((StopSelectionFragment) instance).getClass();
                return new ActivityModule(this.component, (StopSelectionModule) null);
