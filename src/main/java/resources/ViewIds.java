/*
 * Copies six R.id values into constants of the same names. progressbar here equals
 * res.ViewIds.progressbar, so the two are interchangeable, and the private constructor keeps the
 * class from being instantiated.
 */
package resources;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int bus_organizers = R.id.bus_organizers;
    public static final int integrated_ticket_panel_control = R.id.integrated_ticket_panel_control;
    public static final int list_bus_organizers = R.id.list_bus_organizers;
    public static final int packets_panel_control = R.id.packets_panel_control;
    public static final int progressbar = R.id.progressbar;
    public static final int ticket_extension = R.id.ticket_extension;

    private ViewIds() {
    }
}
