// Stands in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under its R8 name, the Fragment members the app overrides or calls under their short names.
package ib;

public class f_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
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

    /** mTag, the tag the inlined getTag() reads: set when the fragment is added, so null where the app reads it before show(). */
    public String dialogTag;

    /** show(manager, tag) */
    public final void l0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** getContext() */
    public final android.content.Context i() {
        return getContext();
    }

    /** requireContext() */
    public final android.content.Context U() {
        return requireContext();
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

    /** onCreateDialog(savedInstanceState): the BottomSheetDialog that BottomSheetDialogFragment makes, under its R8 name */
    public android.app.Dialog g0(android.os.Bundle savedInstanceState) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), getTheme());
    }

    /** setStyle(style, theme) */
    public final void i0(int style, int theme) {
        setStyle(style, theme);
    }

    /** dismiss() */
    public final void m0() {
        dismiss();
    }

    @Override
    public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        return g0(savedInstanceState);
    }
}
