package app.callback;

import android.os.Bundle;

/** Callback */
public interface BundleStringCallback {
  /**
   * Processes the given {@link android.os.Bundle} with reference {@code ref}.
   */
  void deliverWithKey(Bundle bundle, String ref);
}
