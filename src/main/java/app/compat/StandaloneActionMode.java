/*
 * Runs an action mode on top of an ActionBarContextView. Title, subtitle, custom view and the
 * title-optional flag are written straight to that view. Item clicks, menu preparation and
 * teardown are forwarded to the supplied ActionModeCallback. The constructor builds its own p_2
 * menu from the view's context and stores this object in the menu's field e. Teardown through a()
 * calls the destroy callback at most once.
 */
package app.compat;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import app.compat.c_2;
import app.compat.k_2;

import app.scan.dispatch.n_2;
import app.scan.dispatch.p_2;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends c_2 implements n_2 {
    public Context context;
    public ActionBarContextView contextView;
    public boolean finished;
    public ActionModeCallback callback;
    /**
     * A weak reference, so this mode does not keep the custom view alive. It is null when no
     * custom view is set.
     */
    public WeakReference customViewRef;
    public p_2 menu;

    public StandaloneActionMode(Context context, ActionBarContextView contextView, ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        p_2 menu = new p_2(contextView.getContext());
        menu.l = 1;
        this.menu = menu;
        menu.e = this;
    }

    @Override
    public boolean n(p_2 menuBuilder, MenuItem menuItem) {
        // The menuBuilder argument is ignored. The callback's boolean result is returned
        // unchanged.
        return callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void m(p_2 menu) {
        // Runs onPrepareActionMode on the same menu, then calls the context view's presenter.
        // The presenter may be null.
        g();
        androidx.appcompat.widget.m_2 presenter = contextView.t;
        if (presenter != null) {
            presenter.o();
        }
    }

    @Override
    public void a() {
        // The finished flag makes repeat calls return early, so onDestroyActionMode runs once per
        // mode.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View b() {
        WeakReference reference = customViewRef;
        if (reference != null) {
            // This can return null even while a reference is held, if the view has already been
            // garbage-collected.
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public Menu c() {
        return menu;
    }

    @Override
    public MenuInflater d() {
        // Creates a new inflater on every call. It uses the context view's context, not the stored
        // one.
        return new k_2(contextView.getContext());
    }

    @Override
    public CharSequence e() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence f() {
        return contextView.getTitle();
    }

    @Override
    public void g() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean h() {
        return contextView.u0;
    }

    @Override
    public void i(View view) {
        contextView.setCustomView(view);
        // Passing a null view clears the reference, so b() returns null afterwards.
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public void j(int resId) {
        // Resolves the string through the stored context, then goes through k(). The same happens
        // for titles through o() in l().
        k(context.getString(resId));
    }

    @Override
    public void k(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void l(int resId) {
        o(context.getString(resId));
    }

    @Override
    public void o(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void p(boolean titleOptional) {
        // The flag is kept in the inherited field g before it is pushed to the view.
        g = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }
}
