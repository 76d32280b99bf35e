/*
 * Creates a component on request in one of two modes chosen by kind. Kind 0 builds a
 * LibraryVersion named libraryName whose version string is read from the container's Context, and
 * the SourceKind held in source picks which value. Any other kind runs the TracedComponent's
 * factory inside a systrace section named libraryName.
 */
package versions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.b4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.TracedComponent;

import extractors.SourceKind;

public final class VersionInfoProvider implements ComponentFactory {
  public final int kind;
  public final String libraryName;
  public final Object source;

  public VersionInfoProvider(int kind, Object source, String libraryName) {
    this.kind = kind;
    this.libraryName = libraryName;
    this.source = source;
  }

  @Override
  public final Object create(b4_2 container) {
    switch (kind) {
      case 0:
        String name = this.libraryName;
        SourceKind extractor = (SourceKind) this.source;
        Context context = (Context) container.a(Context.class);

        String value;
        // The code picks the target SDK (24), the value from FirebaseCommonRegistrar.a (25) or the
        // device type (26). Any other code gives the installer package passed through
        // FirebaseCommonRegistrar.b, and a missing application info or installer gives an empty
        // string.
        switch (((SourceKind) extractor).kind) {
          case 24:
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              value = String.valueOf(applicationInfo.targetSdkVersion);
            } else {
              value = "";
            }
            break;
          case 25:
            value = FirebaseCommonRegistrar.a(context);
            break;

          case 26:
            int sdkInt = Build.VERSION.SDK_INT;
            String deviceType;
            // The first matching feature wins, checked in the order tv, watch, auto, then
            // embedded, which is only checked on API 26 or later; a device with none of these
            // features gives an empty string.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              deviceType = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              deviceType = "watch";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
              deviceType = "auto";
            } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
              deviceType = "embedded";
            } else {
              deviceType = "";
            }

            value = deviceType;
            break;
          default:
            final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());

            if (installerPackageName != null) {
              value = FirebaseCommonRegistrar.b(installerPackageName);
            } else {
              value = "";
            }
        }
        return new LibraryVersion(name, value);

      default:
        String sectionName = this.libraryName;
        TracedComponent tracedComponent = (TracedComponent) this.source;
        try {
          // The finally block ends the section even when create throws, so begin and end stay
          // paired on this thread.
          Trace.beginSection(sectionName);
          return tracedComponent.factory.create(container);
        } finally {
          Trace.endSection();
        }
    }
  }
}
