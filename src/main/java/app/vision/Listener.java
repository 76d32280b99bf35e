/*
 * A callback contract that receives one ResourceHolder event per call.
 */
package app.vision;

import app.dispatch.ResourceHolder;

/** Receives events. */
public interface Listener {
  void onEvent(ResourceHolder event);
}
