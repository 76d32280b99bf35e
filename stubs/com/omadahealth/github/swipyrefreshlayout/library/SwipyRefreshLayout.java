// Stands in for com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout (the registry
// does not serve that library): a pull-to-refresh layout, here androidx's SwipeRefreshLayout
// (pulled from the top), reporting each refresh to the listener with its direction.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(SwipyRefreshLayoutDirection.TOP));
    }
}
