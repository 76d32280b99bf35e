package crashlytics;

import breadcrumbs.BreadcrumbSource;

/**
 * Receives a BreadcrumbSource to register with; implementations may decline registration.
 */
public interface BreadcrumbHandler {

  /**
   * Called when this handler should register with the provided {@code BreadcrumbSource}.
   */
  void registerBreadcrumbHandler(BreadcrumbSource breadcrumbSource);
}
