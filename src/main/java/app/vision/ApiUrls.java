package app.vision;

import app.listeners.ExecutorProvider;
import formatting.FormatUtils;

/**
 * Builds host names from the configured domains.
 */
public abstract class ApiUrls {
    public static final String getMobileUrl() {
        // The host is passed as the single argument of the pattern, so a host h yields "m.h" with
        // no scheme added.
        return FormatUtils.format(new Object[]{ExecutorProvider.mobileHost}, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

    public static final String getGraphUrl() {
        return FormatUtils.format(new Object[]{ExecutorProvider.getGraphHost()}, 1, "https://graph.%s", "java.lang.String.format(format, *args)");
    }

    public static final String getMobileWebUrl() {
        return FormatUtils.format(new Object[]{ExecutorProvider.mobileWebHost}, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

}
