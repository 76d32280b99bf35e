/*
 * Rebuilds objects of 30 parcelable classes from Parcel data and writes two of those classes back
 * out. A MultiParcelCreator is bound to one type number when it is constructed, and both
 * createFromParcel and newArray switch on that number: values 0 to 28 each pick one class, and any
 * other value falls to LabelValueRow. Every read branch follows the same steps. It gets the end of
 * the object's region from readHeaderEnd, then loops reading one int header per field and
 * dispatches on the id held in the header's low 16 bits, skipping ids it does not know. After the
 * loop it checks the final position against that end and calls the class's constructor. The two
 * static writers frame id-tagged fields between writeHeaderStart and writeHeaderEnd in the layouts
 * that the case 9 and case 10 readers expect.
 */
package parcels;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.wallet.callback.CallbackInput;
import com.google.android.gms.wallet.callback.CallbackOutput;
import com.google.android.gms.wallet.callback.IntermediatePaymentData;
import com.google.android.gms.wallet.callback.PaymentAuthorizationResult;
import com.google.android.gms.wallet.callback.PaymentDataRequestUpdate;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.gms.wallet.wobs.LabelValue;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;

import app.parking.dao.ParcelReader;
import serialization.ParcelWriter;

import java.util.ArrayList;

import pc.ParamChecks;

/**
 * A single creator shared by many parcelable types; {@link #type} selects which one is read.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Selects both the class built by createFromParcel and the array type made by newArray. Values
     * 0 to 28 map to fixed classes, and every other value, negatives included, maps to
     * LabelValueRow. Because the field is final, one instance serves exactly one type for its
     * whole life.
     */
    public final int type;

    /**
     * No range check is made, so an out-of-range number is accepted and quietly acts as the
     * LabelValueRow creator in both methods.
     */
    public MultiParcelCreator(int _type) {
        type = _type;
    }

    /**
     * Reads one object starting at the parcel's current position, which must be the start of that
     * object's header. Each branch gathers field values into locals that start at defaults, so an
     * id missing from the data leaves its default in place. If an id repeats, the later read
     * overwrites the earlier one. Inner parcelables are read by handing another class's CREATOR to
     * ParcelReader, so their own creators run nested inside this loop before it moves on.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case here must pair with the same number in newArray. Adding or renumbering a type
        // means editing both switches together, and a new class has to go above the default
        // branch.
        switch (type) {
            case 0: {
                // readHeaderEnd yields the position at which this object's fields stop, and the
                // loop runs until dataPosition reaches it. Each field handler is expected to leave
                // the position just after its own payload; otherwise the next readInt would treat
                // payload bytes as a header.
                int end = ParcelReader.readHeaderEnd(parcel);
                float field2 = 0.0f;
                float field3 = 0.0f;
                while (parcel.dataPosition() < end) {
                    // Casting the header to char keeps only its low 16 bits, and those bits are
                    // the id matched below. For example, a header of 0x00040002 becomes id 2, and
                    // its float goes to field2. The full header, upper bits included, is still
                    // passed to the ParcelReader call.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            // An id this branch does not know, such as id 1 here, goes to
                            // skipField instead of failing, so the loop carries on with the next
                            // header.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                // Comes after the loop and before the constructor, so the end position is checked
                // before any object is built from the values just read.
                ParcelReader.checkEndPosition(parcel, end);
                // When ids 2 and 3 are absent, both floats stay at 0.0f, so an empty region yields
                // an orientation built from two zeros.
                return new StreetViewPanoramaOrientation(field2, field3);
            }
            case 1: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // With only one known id, an if replaces the switch: any header whose low 16
                    // bits are not 2 is skipped.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // If id 2 never appears, the source is built with 0.
                return new StreetViewSource(field2);
            }
            case 2: {
                int end = ParcelReader.readHeaderEnd(parcel);
                float field2 = 0.0f;
                boolean field5 = false;
                // The stamp style stays null unless id 6 is present. It is read through
                // StampStyle.CREATOR nested in this loop.
                StampStyle stampStyle = null;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            stampStyle = (StampStyle) ParcelReader.readParcelable(parcel, header, StampStyle.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Constructor order follows ids 2 to 6: the float, the two ints, the boolean, then
                // the nullable stamp style.
                return new StrokeStyle(field2, field3, field4, field5, stampStyle);
            }
            case 3: {
                int end = ParcelReader.readHeaderEnd(parcel);
                StrokeStyle strokeStyle = null;
                double field3 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // The nested StrokeStyle is read through StrokeStyle.CREATOR and is
                            // null when id 2 is missing.
                            strokeStyle = (StrokeStyle) ParcelReader.readParcelable(parcel, header, StrokeStyle.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // A region holding neither id gives a span with a null style and 0.0d.
                return new StyleSpan(strokeStyle, field3);
            }
            case 4: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int field2 = 0;
                int field3 = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            // Id 4 is the only byte array here; it stays null when absent.
                            bytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The byte array from id 4 comes first in the constructor, ahead of the two ints
                // from ids 2 and 3.
                return new Tile(bytes, field2, field3);
            }
            case 5: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Integer field20 = null;
                String field21 = null;
                CameraPosition cameraPosition = null;
                LatLngBounds latLngBounds = null;
                Float field16 = null;
                Float field17 = null;
                // These bytes start at -1 rather than 0, so a byte id missing from the data
                // reaches the constructor as -1. Among the plain numbers, only field4 starts at 0.
                byte field2 = -1;
                byte field3 = -1;
                int field4 = 0;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                byte field19 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readByte(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readByte(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.readParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readByte(parcel, header);
                            break;
                        // Because the switch is on a char, the cases written '\b', '\t', '\n' and
                        // '\f' are the values 8, 9, 10 and 12. The same spellings recur in later
                        // branches, with '\r' standing for 13.
                        case '\b':
                            field8 = ParcelReader.readByte(parcel, header);
                            break;
                        case '\t':
                            field9 = ParcelReader.readByte(parcel, header);
                            break;
                        case '\n':
                            field10 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readByte(parcel, header);
                            break;
                        case '\f':
                            field12 = ParcelReader.readByte(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readByte(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readByte(parcel, header);
                            break;
                        case 16:
                            // Ids 16 and 17 are held as boxed Floats starting at null, so they can
                            // reach the constructor as null when absent.
                            field16 = ParcelReader.readNullableFloat(parcel, header);
                            break;
                        case 17:
                            field17 = ParcelReader.readNullableFloat(parcel, header);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            field19 = ParcelReader.readByte(parcel, header);
                            break;
                        case 20:
                            // Id 20 is an optional Integer decoded inline. readSize gives the
                            // payload length, and a length of 0 means null. Any other length is
                            // checked against 4 by assertSize before readInt takes the value.
                            // Example: length 4 followed by the int 7 gives field20 = 7, while
                            // length 0 leaves null and reads nothing more.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size != 0) {
                                ParcelReader.assertSize(parcel, size, 4);
                                field20 = parcel.readInt();
                                break;
                            } else {
                                field20 = null;
                                break;
                            }
                        case 21:
                            field21 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            // Id 13, like any other id without a case, ends up here.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Arguments follow ids 2 to 21 with 13 left out. cameraPosition sits at the id-5
                // slot, and latLngBounds sits between the two Floats and field19 at the id-18
                // slot.
                return new GoogleMapOptions(field2, field3, field4, cameraPosition, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, latLngBounds, field19, field20, field21);
            }
            case 6: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Integer field5 = null;
                StreetViewSource streetViewSource = null;
                LatLng latLng = null;
                String field3 = null;
                StreetViewPanoramaCamera streetViewPanoramaCamera = null;
                // Unlike case 5, these bytes default to 0 when their ids are absent.
                byte field6 = 0;
                byte field7 = 0;
                byte field8 = 0;
                byte field9 = 0;
                byte field10 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            streetViewPanoramaCamera = (StreetViewPanoramaCamera) ParcelReader.readParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            // Same optional-Integer pattern as id 20 in case 5: length 0 gives
                            // null; otherwise assertSize is called with 4 and the next int becomes
                            // the value.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size != 0) {
                                ParcelReader.assertSize(parcel, size, 4);
                                field5 = parcel.readInt();
                                break;
                            } else {
                                field5 = null;
                                break;
                            }
                        case 6:
                            field6 = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readByte(parcel, header);
                            break;
                        case '\b':
                            field8 = ParcelReader.readByte(parcel, header);
                            break;
                        case '\t':
                            field9 = ParcelReader.readByte(parcel, header);
                            break;
                        case '\n':
                            field10 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            // Id 11 is a nested StreetViewSource, the class that case 1 of this
                            // switch builds, read here through its CREATOR.
                            streetViewSource = (StreetViewSource) ParcelReader.readParcelable(parcel, header, StreetViewSource.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The camera from id 2 is passed first and the source from id 11 last, in line
                // with id order.
                return new StreetViewPanoramaOptions(streetViewPanoramaCamera, field3, latLng, field5, field6, field7, field8, field9, field10, streetViewSource);
            }
            case 7: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                String field3 = null;
                // Nested values of zzkw and zzaw come through those classes' CREATORs.
                // zzaw.CREATOR is used once for each of ids 8, 10 and 12 that is present, and each
                // fills its own local.
                zzkw field4 = null;
                String field7 = null;
                zzaw field8 = null;
                zzaw field10 = null;
                zzaw field12 = null;
                boolean field6 = false;
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = (zzkw) ParcelReader.readParcelable(parcel, header, zzkw.CREATOR);
                            break;
                        case 5:
                            // Ids 5, 9 and 11 are read with readLongField and stay 0 when missing.
                            field5 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            field8 = (zzaw) ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                            break;
                        case '\t':
                            field9 = ParcelReader.readLongField(parcel, header);
                            break;
                        case '\n':
                            field10 = (zzaw) ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readLongField(parcel, header);
                            break;
                        case '\f':
                            field12 = (zzaw) ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Arguments follow ids 2 to 12 in order.
                return new zzac(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 8: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Only id 2 is kept, read as a Bundle; without it the object is built with
                        // null.
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zzau(bundle);
            }
            case 9: {
                // Reads the four ids that writeEventParcel writes, 2 to 5: a string, a nested
                // zzau, a string and a long. Changing one side means changing the other.
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                zzau field3 = null;
                String field4 = null;
                long field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = (zzau) ParcelReader.readParcelable(parcel, header, zzau.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readLongField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zzaw(field2, field3, field4, field5);
            }
            case 10: {
                int end = ParcelReader.readHeaderEnd(parcel);
                // Unlike most branches, field ids here start at 1.
                String field2 = null;
                Float field5 = null;
                // Ids 4 and 5 are held as a boxed Long and a boxed Float that start null, so they
                // can reach the constructor as null. The plain long from id 3 defaults to 0
                // instead.
                Long field4 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                long field3 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is a plain int that defaults to 0 when absent.
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readNullableLong(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readNullableFloat(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            // Id 8 is an optional Double decoded inline: length 0 gives null, and
                            // any other length is checked against 8 by assertSize before
                            // readDouble takes the value. writeUserAttributeParcel writes id 8
                            // only for a non-null Double, so for its parcels this case either
                            // reads a value or is never reached.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field8 = null;
                                break;
                            } else {
                                ParcelReader.assertSize(parcel, size, 8);
                                field8 = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Parcels from writeUserAttributeParcel are read by this branch, so the ids
                // written there must keep the same meaning as the cases above.
                return new zzkw(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            case 11: {
                int end = ParcelReader.readHeaderEnd(parcel);
                ArrayList<String> field23 = null;
                String field2 = null;
                String field3 = null;
                Boolean field21 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                String field24 = null;
                // field26 and field25 start as empty strings rather than null, so they stay
                // non-null when their ids are absent. A present id replaces them with whatever
                // readString returns.
                String field26 = "";
                String field27 = null;
                long field6 = 0;
                long field7 = 0;
                long field13 = 0;
                long field14 = 0;
                long field22 = 0;
                // When id 11 is absent, field11 stays at -2147483648L, which is Integer.MIN_VALUE
                // widened to long, rather than the 0 that the other longs default to.
                long field11 = -2147483648L;
                int field15 = 0;
                boolean field10 = false;
                // field9 and field16 default to true, unlike the other booleans, so an absent id 9
                // or 16 counts as true.
                boolean field9 = true;
                boolean field16 = true;
                boolean field18 = false;
                String field25 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readLongField(parcel, header);
                            break;
                        case '\b':
                            field8 = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            field9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            field10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readLongField(parcel, header);
                            break;
                        case '\f':
                            field12 = ParcelReader.readString(parcel, header);
                            break;
                        case '\r':
                            field13 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            field19 = ParcelReader.readString(parcel, header);
                            break;
                        case 21:
                            // Id 21 is an optional Boolean. Length 0 gives null; otherwise the
                            // length is checked against 4, and the int read is true when nonzero.
                            // For example, a stored 2 gives Boolean.TRUE and a stored 0 gives
                            // Boolean.FALSE.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field21 = null;
                                break;
                            } else {
                                ParcelReader.assertSize(parcel, size, 4);
                                field21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            field22 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 23:
                            // Id 23 becomes a list of strings and stays null when absent.
                            field23 = ParcelReader.createStringList(parcel, header);
                            break;
                        case 24:
                            field24 = ParcelReader.readString(parcel, header);
                            break;
                        case 25:
                            field25 = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(parcel, header);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            // Ids 1, 17 and 20 have no case here and are skipped like any unknown
                            // id.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Arguments follow id order, with the unhandled ids 17 and 20 simply absent from
                // the list.
                return new zzq(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
            }
            case 12: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2, a string, is read, and the result is null when it is absent.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zza(field2);
            }
            case 13: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int field4 = 0;
                String field2 = null;
                byte[] field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The constructor takes the id-4 int first, then the id-2 string and the id-3 byte
                // array, so argument order does not match id order.
                return new HarmfulAppsData(field4, field2, field3);
            }
            case 14: {
                int end = ParcelReader.readHeaderEnd(parcel);
                boolean field5 = false;
                int field4 = 0;
                HarmfulAppsData[] harmfulAppsData = null;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 3:
                            // Id 3 is a typed array, with each element read through
                            // HarmfulAppsData.CREATOR. The cast succeeds only if the array that
                            // comes back is a HarmfulAppsData array.
                            harmfulAppsData = (HarmfulAppsData[]) ParcelReader.createTypedArray(parcel, header, HarmfulAppsData.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Arguments go long, array, int, boolean, matching ids 2 to 5.
                return new zzd(field2, harmfulAppsData, field4, field5);
            }
            case 15: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same single-string layout as case 12, but it builds zzf.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zzf(field2);
            }
            case 16: {
                int end = ParcelReader.readHeaderEnd(parcel);
                boolean field3 = false;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Defaults are 0 for id 2 and false for id 3.
                return new zzh(field2, field3);
            }
            case 17: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                DataHolder dataHolder = null;
                byte[] field6 = null;
                long field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            dataHolder = (DataHolder) ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
                            break;
                        case 4:
                            // The ParcelFileDescriptor is read through its platform CREATOR, like
                            // any other nested parcelable.
                            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readLongField(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readByteArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The DataHolder from id 3 is passed before the descriptor from id 4, following
                // ids 2 to 6.
                return new SafeBrowsingData(field2, dataHolder, parcelFileDescriptor, field5, field6);
            }
            case 18: {
                int end = ParcelReader.readHeaderEnd(parcel);
                // Ids start at 1 here: two ints from ids 1 and 2, and an Intent from id 3 read
                // through Intent.CREATOR.
                int field1 = 0;
                Intent intent = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zaa(field1, field2, intent);
            }
            case 19: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                ArrayList<String> field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // From this branch on, several cases test the char id with nested ifs instead
                    // of a switch; the innermost branch is the skip path for every other id.
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            field2 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        field1 = ParcelReader.createStringList(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The string from id 2 is passed before the string list from id 1.
                return new zag(field2, field1);
            }
            case 20: {
                int end = ParcelReader.readHeaderEnd(parcel);
                zat field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            field2 = (zat) ParcelReader.readParcelable(parcel, header, zat.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The int from id 1 comes first, then the nested zat from id 2, which is null if
                // absent.
                return new zai(field1, field2);
            }
            case 21: {
                int end = ParcelReader.readHeaderEnd(parcel);
                zav field3 = null;
                ConnectionResult connectionResult = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            // Three known ids give three nested tests; ids 1, 2 and 3 are read in
                            // whatever order they appear.
                            if (c != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                field3 = (zav) ParcelReader.readParcelable(parcel, header, zav.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Arguments follow ids 1 to 3: the int, the ConnectionResult, then the zav.
                return new zak(field1, connectionResult, field3);
            }
            case 22: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int field1 = 0;
                byte[] field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            field2 = ParcelReader.readByteArray(parcel, header);
                        }
                    } else {
                        field1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The byte array from id 2 stays null when absent, and the int from id 1 stays 0.
                return new CallbackInput(field1, field2);
            }
            case 23: {
                int end = ParcelReader.readHeaderEnd(parcel);
                byte[] field3 = null;
                String field4 = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // The two ints from ids 1 and 2 lead, and the string from id 4 is passed before
                // the byte array from id 3.
                return new CallbackOutput(field1, field2, field4, field3);
            }
            case 24: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field1 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            bundle = ParcelReader.readBundle(parcel, header);
                        }
                    } else {
                        field1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Ids 1 and 2 hold a string and a Bundle, but the constructor receives the Bundle
                // first.
                return new IntermediatePaymentData(bundle, field1);
            }
            case 25: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field1 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            bundle = ParcelReader.readBundle(parcel, header);
                        }
                    } else {
                        field1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Same layout and argument swap as case 24, building PaymentAuthorizationResult.
                return new PaymentAuthorizationResult(bundle, field1);
            }
            case 26: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field1 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            bundle = ParcelReader.readBundle(parcel, header);
                        }
                    } else {
                        field1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Same layout again, building PaymentDataRequestUpdate. The three branches share
                // one layout, so a change to it touches each of them.
                return new PaymentDataRequestUpdate(bundle, field1);
            }
            case 27: {
                int end = ParcelReader.readHeaderEnd(parcel);
                // The six lists start as empty ArrayLists instead of null, so any list id missing
                // from the data reaches the constructor as an empty list. A present id replaces
                // the list with the one createTypedList returns.
                ArrayList<WalletObjectMessage> field11 = new ArrayList<>();
                ArrayList<LatLng> field13 = new ArrayList<>();
                ArrayList<LabelValueRow> field16 = new ArrayList<>();
                ArrayList<UriData> field18 = new ArrayList<>();
                ArrayList<TextModuleData> field19 = new ArrayList<>();
                ArrayList<UriData> field20 = new ArrayList<>();
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                TimeInterval timeInterval = null;
                String field14 = null;
                String field15 = null;
                boolean field17 = false;
                int field10 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            field8 = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            field9 = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            field10 = ParcelReader.readInt(parcel, header);
                            break;
                        case 11:
                            // Each typed-list id is read with its element class's CREATOR. Ids 18
                            // and 20 both use UriData.CREATOR but fill separate lists.
                            field11 = ParcelReader.createTypedList(parcel, header, WalletObjectMessage.CREATOR);
                            break;
                        case '\f':
                            // Id 12 is a single nested TimeInterval rather than a list, and it
                            // stays null when absent.
                            timeInterval = (TimeInterval) ParcelReader.readParcelable(parcel, header, TimeInterval.CREATOR);
                            break;
                        case '\r':
                            field13 = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 14:
                            field14 = ParcelReader.readString(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readString(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.createTypedList(parcel, header, LabelValueRow.CREATOR);
                            break;
                        case 17:
                            field17 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.createTypedList(parcel, header, UriData.CREATOR);
                            break;
                        case 19:
                            field19 = ParcelReader.createTypedList(parcel, header, TextModuleData.CREATOR);
                            break;
                        case 20:
                            field20 = ParcelReader.createTypedList(parcel, header, UriData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Arguments run in id order 2 to 20, with timeInterval at the id-12 slot.
                return new CommonWalletObject(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, timeInterval, field13, field14, field15, field16, field17, field18, field19, field20);
            }
            case 28: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            field3 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        field2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                // Two strings from ids 2 and 3, each null when absent.
                return new LabelValue(field2, field3);
            }
            // Reached for type 29 and for every value outside 0 to 28, including negatives.
            default: {
                int end = ParcelReader.readHeaderEnd(parcel);
                // field4 starts as an empty list, so a row with no id 4 still gets a non-null
                // list.
                ArrayList<LabelValue> field4 = new ArrayList<>();
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                // Each element is read through LabelValue.CREATOR, the class that
                                // case 28 builds.
                                field4 = ParcelReader.createTypedList(parcel, header, LabelValue.CREATOR);
                            }
                        } else {
                            field3 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        field2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new LabelValueRow(field2, field3, field4);
            }
        }
    }

    /**
     * Supplies the typed array that Parcelable.Creator callers request when reading arrays of this
     * class. i is the length, so a negative i throws NegativeArraySizeException, and every element
     * starts as null.
     */
    @Override
    public final Object[] newArray(int i) {
        // The mapping must match createFromParcel exactly: same numbers, same classes, same
        // default.
        switch (type) {
            case 0:
                return new StreetViewPanoramaOrientation[i];
            case 1:
                return new StreetViewSource[i];
            case 2:
                return new StrokeStyle[i];
            case 3:
                return new StyleSpan[i];
            case 4:
                return new Tile[i];
            case 5:
                return new GoogleMapOptions[i];
            case 6:
                return new StreetViewPanoramaOptions[i];
            case 7:
                return new zzac[i];
            case 8:
                return new zzau[i];
            case 9:
                return new zzaw[i];
            case 10:
                return new zzkw[i];
            case 11:
                return new zzq[i];
            case 12:
                return new zza[i];
            case 13:
                return new HarmfulAppsData[i];
            case 14:
                return new zzd[i];
            case 15:
                return new zzf[i];
            case 16:
                return new zzh[i];
            case 17:
                return new SafeBrowsingData[i];
            case 18:
                return new zaa[i];
            case 19:
                return new zag[i];
            case 20:
                return new zai[i];
            case 21:
                return new zak[i];
            case 22:
                return new CallbackInput[i];
            case 23:
                return new CallbackOutput[i];
            case 24:
                return new IntermediatePaymentData[i];
            case 25:
                return new PaymentAuthorizationResult[i];
            case 26:
                return new PaymentDataRequestUpdate[i];
            case 27:
                return new CommonWalletObject[i];
            case 28:
                return new LabelValue[i];
            default:
                return new LabelValueRow[i];
        }
    }

    /**
     * Flattens a zzaw into the layout that case 9 reads back, with ids 2 to 5 holding b, g, r and
     * t. The position returned by writeHeaderStart is needed by writeHeaderEnd, so the two calls
     * must bracket every field write.
     */
    public static void writeEventParcel(zzaw event, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.writeHeaderStart(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, event.b);
        // g is written as a nested parcelable with the caller's flags, which are used nowhere
        // else. Case 9 reads id 3 back through zzau.CREATOR.
        ParcelWriter.writeParcelable(parcel, 3, event.g, flags);
        ParcelWriter.writeString(parcel, 4, event.r);
        // t goes out as a long under id 5, matching readLongField in case 9.
        ParcelWriter.writeLong(parcel, 5, event.t);
        // Called after the last field, with the position that writeHeaderStart returned.
        ParcelWriter.writeHeaderEnd(parcel, headerStart);
    }

    /**
     * Flattens a zzkw for the case 10 reader, writing ids 1 to 4 and then 6 to 8. No flags
     * parameter is taken because no nested parcelable is written.
     */
    public static void writeUserAttributeParcel(zzkw attr, Parcel parcel) {
        int headerStart = ParcelWriter.writeHeaderStart(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, attr.b);
        ParcelWriter.writeString(parcel, 2, attr.g);
        ParcelWriter.writeLong(parcel, 3, attr.r);
        // t is written with writeNullableLong, pairing with readNullableLong on id 4.
        ParcelWriter.writeNullableLong(parcel, 4, attr.t);
        ParcelWriter.writeString(parcel, 6, attr.X);
        ParcelWriter.writeString(parcel, 7, attr.Y);
        // Z is read once into a local, so the null test and the write see the same value.
        Double d = attr.Z;
        // When Z is null, nothing is written for id 8, and the reader's Double keeps its initial
        // null.
        if (d != null) {
            // 524296 = field id 8 with an 8-byte payload size
            ParamChecks.writeNullableDouble(parcel, 524296, d);
        }
        // Closes the region opened by writeHeaderStart, using its returned position.
        ParcelWriter.writeHeaderEnd(parcel, headerStart);
    }
}
