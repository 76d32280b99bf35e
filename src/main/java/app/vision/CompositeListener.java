/*
 * Forwards each event, in insertion order, to the listeners collected at construction. A
 * FirelogListener is added only when the logging options enable it; otherwise the list stays empty
 * and events reach no one.
 */
package app.vision;

import android.content.Context;

import app.dispatch.ResourceHolder;

import java.util.ArrayList;

/** A {@link Listener} that composes and delegates to several sub-listeners. */
public final class CompositeListener implements Listener {
  public final ArrayList listeners = new ArrayList();

  public CompositeListener(Context context, MlKitLoggingOptions reportingConfig) {
    if (reportingConfig.enableFirelog) {
      this.listeners.add(
          new FirelogListener(context, reportingConfig));
    }
  }

  @Override
  public final void onEvent(ResourceHolder event) {
    for (Listener listener : (ArrayList<Listener>) this.listeners) {
      listener.onEvent(event);
    }
  }
}
