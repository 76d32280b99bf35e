/*
 * Callable whose mode field picks the result. Mode 0 builds a map with platform, package name and
 * a fixed gmp_version, plus version details from the stored app record when one exists. Mode 1
 * wraps a j3.b_2 built from the same service and package in a g6_2. Any other mode returns a t4_2
 * holding a fresh mode-0 MetadataCallable for the same service and package.
 */
package app.bridge2;

import ea.g6_2;
import ea.t4_2;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MetadataCallable implements Callable {
    public final int mode;
    public final ActivityKeyEighteen service;
    public final String packageName;

    public MetadataCallable(ActivityKeyEighteen service, String packageName, int mode) {
        this.mode = mode;
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                ActivityKeyEighteen service = this.service;
                String packageName = this.packageName;
                AppStore appStore = service.hub.appStore;
                ServiceHub.ensureInitialized(appStore);
                ActivityKeyFourteen activityKeyFourteen = appStore.getApp(packageName);
                HashMap hashMap = new HashMap();
                hashMap.put("platform", "android");
                hashMap.put("package_name", packageName);
                ((ActivityKeyTwentyEight) service.owner).config.ensureLoaded();
                // A long literal, so readers of the map get a Long for this key.
                hashMap.put("gmp_version", 74029L);
                // With no stored record only platform, package_name and gmp_version come back;
                // app_version is also left out when the record has no version string.
                if (activityKeyFourteen != null) {
                    String string = activityKeyFourteen.getAppVersion();
                    if (string != null) {
                        hashMap.put("app_version", string);
                    }
                    hashMap.put("app_version_int", activityKeyFourteen.getAppVersionInt());
                    activityKeyFourteen.owner.getScheduler().checkOnWorker();
                    hashMap.put("dynamite_version", activityKeyFourteen.dynamiteVersion);
                }
                return hashMap;
            }
            case 1: {
                ActivityKeyEighteen activityKeyEighteen = this.service;
                String string = this.packageName;
                return new g6_2(new j3.b_2(activityKeyEighteen, string, 21), 0);
            }
        }
        // Reached for every mode other than 0 and 1, including negative values.
        ActivityKeyEighteen activityKeyEighteen = this.service;
        String string = this.packageName;
        return new t4_2(new MetadataCallable(activityKeyEighteen, string, 0));
    }
}
