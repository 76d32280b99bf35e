// The part of ActivityComponentProvider.java that stays out, unchanged: the ScanTextFactoryArg
// constructor (nothing calls it, and no ScanTextFactoryArg stands in the tree).

// ---- constructors ----

    public ActivityComponentProvider(AppComponent component, ScanTextFactoryArg marker) {
        this(component, 17);
    }
