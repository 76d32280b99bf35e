package app.di3;

/**
 * What InstanceProvider hands the graph, a new one on every call; the first commit shows it only
 * being made (InstanceProvider) and handed to the instance view model, which stands nowhere
 * (ServiceFactory.2.java case 18). Written from those callers.
 */
public final class InstanceHolder {
}
