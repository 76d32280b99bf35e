package app.callback;

import android.os.Bundle;

/** Callback */
public interface BundleCallback {
  /** Processes the given {@link android.os.Bundle}. */
  void deliver(Bundle bundle);
}
