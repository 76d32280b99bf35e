// Stands in for androidx.fragment.app.Fragment under its R8 name, the members the app overrides or calls under their short names (B and J read as onDestroy and onResume from their use).
package androidx.fragment.app;

public class x_2 extends Fragment {
    /** mCalled, as an inlined super call of a lifecycle callback sets it */
    public boolean D0;

    /** onAttach(context) */
    public void y(android.content.Context context) {
        super.onAttach(context);
    }

    /** onAttach(activity); an override sets D0 where it would call super */
    public void x(android.app.Activity activity) {
        D0 = true;
    }

    /** onCreate(savedInstanceState) */
    public void z(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** onCreateView(inflater, container, savedInstanceState) */
    public android.view.View A(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onViewCreated(view, savedInstanceState) without the saved state */
    public void O(android.view.View view) {
    }

    /** onResume(); an override sets D0 where it would call super */
    public void J() {
        D0 = true;
    }

    /** onDestroy(); an override sets D0 where it would call super */
    public void B() {
        D0 = true;
    }

    /** onDestroyView(); an override sets D0 where it would call super */
    public void D() {
        D0 = true;
    }

    /** onActivityResult(requestCode, resultCode, data) */
    public void w(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** getContext() */
    public final android.content.Context i() {
        return getContext();
    }

    /** requireContext() */
    public final android.content.Context U() {
        return requireContext();
    }

    /** getActivity() */
    public final FragmentActivity g() {
        return getActivity();
    }

    /** getResources() */
    public final android.content.res.Resources l() {
        return getResources();
    }

    /** startActivity(intent) */
    public final void c0(android.content.Intent intent) {
        startActivity(intent);
    }

    /** getViewLifecycleOwner() */
    public final androidx.lifecycle.LifecycleOwner n() {
        return getViewLifecycleOwner();
    }

    @Override
    public void onAttach(android.content.Context context) {
        y(context);
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        D0 = false;
        x(activity);
        if (D0) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        z(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        O(view);
    }

    @Override
    public void onResume() {
        D0 = false;
        J();
        if (D0) {
            super.onResume();
        }
    }

    @Override
    public void onDestroy() {
        D0 = false;
        B();
        if (D0) {
            super.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        D0 = false;
        D();
        if (D0) {
            super.onDestroyView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        w(requestCode, resultCode, data);
    }
}
