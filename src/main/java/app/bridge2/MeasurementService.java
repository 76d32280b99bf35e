/*
 * Declares what a measurement backend offers: reading and clearing origin- and name-keyed
 * properties, logging events and default parameters as Bundles, setting a user id, ending an ad
 * unit, and reporting app id, version, platform, timestamp, origin and a per-origin property
 * limit.
 */
package app.bridge2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    List getConditionalUserProperties(String origin, String name);

    String getAppId();

    String getAppVersion();

    String getPlatform();

    long getTimestamp();

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setDefaultEventParameters(Bundle parameters);

    void logEvent(String origin, String name, Bundle parameters);

    int getMaxUserProperties(String origin);

    void setUserId(String userId);

    void clearConditionalUserProperty(String origin, String name, Bundle parameters);

    void endAdUnit(String adUnitId);

    String getOrigin();
}
