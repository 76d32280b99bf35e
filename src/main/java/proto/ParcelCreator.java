package proto;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import app.parking.dao.ParcelReader;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbd;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbj;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbnz;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbog;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboi;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbom;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboo;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboq;

import java.util.ArrayList;

/** Shared creator for several text recognition parcelables; {@link #type} selects the class. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                int intField5 = 0;
                float floatField6 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    if (fieldId != '\u0006') {
                                        ParcelReader.skipField(parcel, fieldHeader);
                                    } else {
                                        floatField6 = ParcelReader.readFloat(parcel, fieldHeader);
                                    }
                                } else {
                                    intField5 = ParcelReader.readInt(parcel, fieldHeader);
                                }
                            } else {
                                intField4 = ParcelReader.readInt(parcel, fieldHeader);
                            }
                        } else {
                            intField3 = ParcelReader.readInt(parcel, fieldHeader);
                        }
                    } else {
                        intField2 = ParcelReader.readInt(parcel, fieldHeader);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbd(intField2, intField3, intField4, intField5, floatField6);
            }
            case 1: {
                int end = ParcelReader.readHeaderEnd(parcel);
                zbj[] arrayField2 = null;
                zbd parcelableField3 = null;
                zbd parcelableField4 = null;
                zbd parcelableField5 = null;
                String stringField6 = null;
                float floatField7 = 0.0f;
                String stringField8 = null;
                int intField9 = 0;
                boolean boolField10 = false;
                int intField11 = 0;
                int intField12 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case '\u0002':
                            arrayField2 = (zbj[]) ParcelReader.readTypedArray(parcel, fieldHeader, zbj.CREATOR);
                            break;
                        case '\u0003':
                            parcelableField3 = (zbd) ParcelReader.readParcelable(parcel, fieldHeader, zbd.CREATOR);
                            break;
                        case '\u0004':
                            parcelableField4 = (zbd) ParcelReader.readParcelable(parcel, fieldHeader, zbd.CREATOR);
                            break;
                        case '\u0005':
                            parcelableField5 = (zbd) ParcelReader.readParcelable(parcel, fieldHeader, zbd.CREATOR);
                            break;
                        case '\u0006':
                            stringField6 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0007':
                            floatField7 = ParcelReader.readFloat(parcel, fieldHeader);
                            break;
                        case '\b':
                            stringField8 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\t':
                            intField9 = ParcelReader.readInt(parcel, fieldHeader);
                            break;
                        case '\n':
                            boolField10 = ParcelReader.readBoolean(parcel, fieldHeader);
                            break;
                        case 11:
                            intField11 = ParcelReader.readInt(parcel, fieldHeader);
                            break;
                        case '\f':
                            intField12 = ParcelReader.readInt(parcel, fieldHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, fieldHeader);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbf(arrayField2, parcelableField3, parcelableField4, parcelableField5, stringField6, floatField7, stringField8, intField9, boolField10, intField11, intField12);
            }
            case 2: {
                int end = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbh();
            }
            case 3: {
                int end = ParcelReader.readHeaderEnd(parcel);
                zbh[] arrayField2 = null;
                zbd parcelableField3 = null;
                zbd parcelableField4 = null;
                String stringField5 = null;
                String stringField7 = null;
                float floatField6 = 0.0f;
                boolean boolField8 = false;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case '\u0002':
                            arrayField2 = (zbh[]) ParcelReader.readTypedArray(parcel, fieldHeader, zbh.CREATOR);
                            break;
                        case '\u0003':
                            parcelableField3 = (zbd) ParcelReader.readParcelable(parcel, fieldHeader, zbd.CREATOR);
                            break;
                        case '\u0004':
                            parcelableField4 = (zbd) ParcelReader.readParcelable(parcel, fieldHeader, zbd.CREATOR);
                            break;
                        case '\u0005':
                            stringField5 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0006':
                            floatField6 = ParcelReader.readFloat(parcel, fieldHeader);
                            break;
                        case '\u0007':
                            stringField7 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\b':
                            boolField8 = ParcelReader.readBoolean(parcel, fieldHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, fieldHeader);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbj(arrayField2, parcelableField3, parcelableField4, stringField5, floatField6, stringField7, boolField8);
            }
            case 4: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                long longField5 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(parcel, fieldHeader);
                                    } else {
                                        longField5 = ParcelReader.readLongField(parcel, fieldHeader);
                                    }
                                } else {
                                    intField4 = ParcelReader.readInt(parcel, fieldHeader);
                                }
                            } else {
                                intField3 = ParcelReader.readInt(parcel, fieldHeader);
                            }
                        } else {
                            intField2 = ParcelReader.readInt(parcel, fieldHeader);
                        }
                    } else {
                        intField1 = ParcelReader.readInt(parcel, fieldHeader);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbnz(intField1, intField2, intField3, intField4, longField5);
            }
            case 5: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String stringField1 = null;
                Rect rectField2 = null;
                ArrayList listField3 = null;
                String stringField4 = null;
                ArrayList listField5 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(parcel, fieldHeader);
                                    } else {
                                        listField5 = ParcelReader.readTypedList(parcel, fieldHeader, zbok.CREATOR);
                                    }
                                } else {
                                    stringField4 = ParcelReader.readString(parcel, fieldHeader);
                                }
                            } else {
                                listField3 = ParcelReader.readTypedList(parcel, fieldHeader, Point.CREATOR);
                            }
                        } else {
                            rectField2 = (Rect) ParcelReader.readParcelable(parcel, fieldHeader, Rect.CREATOR);
                        }
                    } else {
                        stringField1 = ParcelReader.readString(parcel, fieldHeader);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbog(stringField1, rectField2, listField3, stringField4, listField5);
            }
            case 6: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String stringField1 = null;
                Rect rectField2 = null;
                ArrayList listField3 = null;
                float floatField5 = 0.0f;
                float floatField6 = 0.0f;
                String stringField4 = null;
                ArrayList listField7 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case '\u0001':
                            stringField1 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0002':
                            rectField2 = (Rect) ParcelReader.readParcelable(parcel, fieldHeader, Rect.CREATOR);
                            break;
                        case '\u0003':
                            listField3 = ParcelReader.readTypedList(parcel, fieldHeader, Point.CREATOR);
                            break;
                        case '\u0004':
                            stringField4 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0005':
                            floatField5 = ParcelReader.readFloat(parcel, fieldHeader);
                            break;
                        case '\u0006':
                            floatField6 = ParcelReader.readFloat(parcel, fieldHeader);
                            break;
                        case '\u0007':
                            listField7 = ParcelReader.readTypedList(parcel, fieldHeader, zboq.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, fieldHeader);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zboi(floatField5, floatField6, rectField2, stringField1, stringField4, listField3, listField7);
            }
            case 7: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String stringField1 = null;
                Rect rectField2 = null;
                ArrayList listField3 = null;
                String stringField4 = null;
                ArrayList listField5 = null;
                float floatField6 = 0.0f;
                float floatField7 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case '\u0001':
                            stringField1 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0002':
                            rectField2 = (Rect) ParcelReader.readParcelable(parcel, fieldHeader, Rect.CREATOR);
                            break;
                        case '\u0003':
                            listField3 = ParcelReader.readTypedList(parcel, fieldHeader, Point.CREATOR);
                            break;
                        case '\u0004':
                            stringField4 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0005':
                            listField5 = ParcelReader.readTypedList(parcel, fieldHeader, zboi.CREATOR);
                            break;
                        case '\u0006':
                            floatField6 = ParcelReader.readFloat(parcel, fieldHeader);
                            break;
                        case '\u0007':
                            floatField7 = ParcelReader.readFloat(parcel, fieldHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, fieldHeader);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbok(floatField6, floatField7, rectField2, stringField1, stringField4, listField3, listField5);
            }
            case 8: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String stringField1 = null;
                ArrayList listField2 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, fieldHeader);
                        } else {
                            listField2 = ParcelReader.readTypedList(parcel, fieldHeader, zbog.CREATOR);
                        }
                    } else {
                        stringField1 = ParcelReader.readString(parcel, fieldHeader);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zbom(stringField1, listField2);
            }
            case 9: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField6 = null;
                int intField5 = 0;
                boolean boolField4 = false;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case '\u0001':
                            stringField1 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0002':
                            stringField2 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0003':
                            stringField3 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        case '\u0004':
                            boolField4 = ParcelReader.readBoolean(parcel, fieldHeader);
                            break;
                        case '\u0005':
                            intField5 = ParcelReader.readInt(parcel, fieldHeader);
                            break;
                        case '\u0006':
                            stringField6 = ParcelReader.readString(parcel, fieldHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, fieldHeader);
                            break;
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zboo(stringField1, stringField2, stringField3, boolField4, intField5, stringField6);
            }
            default:
                int end = ParcelReader.readHeaderEnd(parcel);
                ArrayList listField3 = null;
                String stringField1 = null;
                Rect rectField2 = null;
                float floatField4 = 0.0f;
                float floatField5 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(parcel, fieldHeader);
                                    } else {
                                        floatField5 = ParcelReader.readFloat(parcel, fieldHeader);
                                    }
                                } else {
                                    floatField4 = ParcelReader.readFloat(parcel, fieldHeader);
                                }
                            } else {
                                listField3 = ParcelReader.readTypedList(parcel, fieldHeader, Point.CREATOR);
                            }
                        } else {
                            rectField2 = (Rect) ParcelReader.readParcelable(parcel, fieldHeader, Rect.CREATOR);
                        }
                    } else {
                        stringField1 = ParcelReader.readString(parcel, fieldHeader);
                    }
                }
                ParcelReader.checkEndPosition(parcel, end);
                return new zboq(stringField1, rectField2, listField3, floatField4, floatField5);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zbd[i];
            case 1:
                return new zbf[i];
            case 2:
                return new zbh[i];
            case 3:
                return new zbj[i];
            case 4:
                return new zbnz[i];
            case 5:
                return new zbog[i];
            case 6:
                return new zboi[i];
            case 7:
                return new zbok[i];
            case 8:
                return new zbom[i];
            case 9:
                return new zboo[i];
            default:
                return new zboq[i];
        }
    }

    public ParcelCreator(int i) {
        this.type = i;
    }
}
