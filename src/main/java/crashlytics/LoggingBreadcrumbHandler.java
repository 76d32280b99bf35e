package crashlytics;

import android.util.Log;

import breadcrumbs.BreadcrumbSource;

/**
 * Never registers with the source; it only logs a debug message, and only when that tag is
 * loggable at DEBUG.
 */
public final class LoggingBreadcrumbHandler implements BreadcrumbHandler {

  @Override
  public final void registerBreadcrumbHandler(BreadcrumbSource breadcrumbSource) {
    // Registration is not supported here; only a debug message is logged.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
