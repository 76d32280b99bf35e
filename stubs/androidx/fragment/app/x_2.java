// Stands in for androidx.fragment.app.Fragment under its R8 name, the callbacks the app overrides under their short names.
package androidx.fragment.app;

public class x_2 extends Fragment {
    /** mCalled as an inlined super.onDestroyView() sets it */
    public boolean D0;

    /** onAttach(context) */
    public void y(android.content.Context context) {
        super.onAttach(context);
    }

    /** onCreate(savedInstanceState) */
    public void z(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** onDestroyView(); an override sets D0 where it would call super */
    public void D() {
        D0 = true;
    }

    @Override
    public void onAttach(android.content.Context context) {
        y(context);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        z(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        D0 = false;
        D();
        if (D0) {
            super.onDestroyView();
        }
    }
}
