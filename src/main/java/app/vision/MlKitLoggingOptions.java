/*
 * Immutable holder of three logging settings that compares, hashes and prints by all three fields.
 * Both equals and hashCode call methods on libraryName, so it must be non-null for either to
 * return.
 */
package app.vision;

import app.work.WorkUtils;
import params.ParamChecks;

public final class MlKitLoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MlKitLoggingOptions) {
            MlKitLoggingOptions options = (MlKitLoggingOptions) obj;
            if (this.libraryName.equals(options.libraryName) && this.enableFirelog == options.enableFirelog && this.firelogEventType == options.firelogEventType) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = WorkUtils.newStringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        return ParamChecks.appendAndFinish(sb, this.firelogEventType, "}");
    }

    @Override
    public final int hashCode() {
        // Mixes each field with the multiplier 1000003 and XOR. The boolean contributes 1231 when
        // true and 1237 when false, the same values Boolean.hashCode uses, so equal objects hash
        // equally.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }
}
