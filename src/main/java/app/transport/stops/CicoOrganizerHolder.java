package app.transport.stops;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

/**
 * Row of the CICO statistics' operator list; keeps the listener its tap is handed to.
 */
public final class CicoOrganizerHolder extends p1_2 {
    public final CicoOrganizerListener listener;

    public CicoOrganizerHolder(View view, CicoOrganizerListener listener) {
        super(view);
        this.listener = listener;
    }
}
