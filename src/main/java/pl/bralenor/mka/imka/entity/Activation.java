/*
 * Holds the fields of an account activation result, mapped from JSON keys through SerializedName,
 * and carries them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on one field order: minPassLen, minPassNum,
 * minPassUppercase, authCode, code, description. Each nullable Integer is read as an int flag,
 * where 0 means null and the value follows only when the flag is nonzero. The two strings are read
 * directly, with no flag.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import proto.pb_2;

import pc.ParamChecks;

import com.google.gson.annotations.SerializedName;

/**
 * Only the constructor sets the fields and there are no setters, so changing a value means
 * building a new instance.
 */
public final class Activation implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling an Activation, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<Activation> CREATOR = new Creator();
    /**
     * Gson sets these fields by reflection from the JSON keys named in SerializedName.
     */
    @SerializedName("authCode")
    private final String authCode;
    @SerializedName("code")
    private final Integer code;
    @SerializedName("description")
    private final String description;
    @SerializedName("minPassLen")
    private final Integer minPassLen;
    @SerializedName("minPassNum")
    private final Integer minPassNum;
    @SerializedName("minPassUppercase")
    private final Integer minPassUppercase;

    public static final class Creator implements Parcelable.Creator<Activation> {
        @Override // android.os.Parcelable.Creator
        public Activation createFromParcel(Parcel parcel) {
            Integer minPassLen;
            Integer minPassNum;
            Integer minPassUppercase;
            Integer code;
            pb_2.k(parcel, "parcel");
            // A flag of 0 means the writer had null, and any other flag means the next int is the
            // value. For minPassLen 8 the parcel holds a nonzero flag and then 8. For null it
            // holds just 0.
            if (parcel.readInt() == 0) {
                minPassLen = null;
            } else {
                minPassLen = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                minPassNum = null;
            } else {
                minPassNum = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                minPassUppercase = null;
            } else {
                minPassUppercase = Integer.valueOf(parcel.readInt());
            }
            // authCode sits between minPassUppercase and code because writeToParcel writes it
            // there. Moving it on either side would shift every later read.
            String authCode = parcel.readString();
            if (parcel.readInt() == 0) {
                code = null;
            } else {
                code = Integer.valueOf(parcel.readInt());
            }
            // The arguments follow the constructor's order, which differs from the parcel order.
            // description is read last, straight from the parcel.
            return new Activation(minPassLen, minPassNum, minPassUppercase, authCode, code, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Activation[] newArray(int i) {
            return new Activation[i];
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * No argument is checked, so any of them may be null and each is stored as given.
     */
    public Activation(Integer minPassLen, Integer minPassNum, Integer minPassUppercase, String authCode, Integer code, String description) {
        this.minPassLen = minPassLen;
        this.minPassNum = minPassNum;
        this.minPassUppercase = minPassUppercase;
        this.authCode = authCode;
        this.code = code;
        this.description = description;
    }

    public final String getAuthCode() {
        return this.authCode;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getMinPassLen() {
        return this.minPassLen;
    }

    public final Integer getMinPassNum() {
        return this.minPassNum;
    }

    public final Integer getMinPassUppercase() {
        return this.minPassUppercase;
    }

    /**
     * Writes in exactly the order createFromParcel reads. The flags argument i is not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        pb_2.k(out, "out");
        Integer minPassLen = this.minPassLen;
        // Null is encoded as a lone 0, so the reader's flag test yields null without consuming a
        // value.
        if (minPassLen == null) {
            out.writeInt(0);
        } else {
            // Passes 1 as the presence flag. createFromParcel sees it as nonzero and reads the
            // following int as the value.
            ParamChecks.writeIntWithFlag(out, 1, minPassLen);
        }
        Integer minPassNum = this.minPassNum;
        if (minPassNum == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeIntWithFlag(out, 1, minPassNum);
        }
        Integer minPassUppercase = this.minPassUppercase;
        if (minPassUppercase == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeIntWithFlag(out, 1, minPassUppercase);
        }
        // authCode goes out as a plain string with no presence flag, between the third and fourth
        // Integer.
        out.writeString(this.authCode);
        Integer code = this.code;
        if (code == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeIntWithFlag(out, 1, code);
        }
        // description comes last, matching the final readString in createFromParcel.
        out.writeString(this.description);
    }
}
