package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum

data class ErrorMsg(var code: Int, var msg: String, val ruleEnum: SmartCityRuleEnum? = null, var bussinesCode : Int = -1, var errorCode : Int? = null, var isBuyProduct : Boolean = false) : Parcelable {
    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 4 for ruleEnum up, takes that parameter's default.
     */
    constructor(code: Int, msg: String, ruleEnum: SmartCityRuleEnum?, bussinesCode: Int, errorCode: Int?, isBuyProduct: Boolean, mask: Int, marker: Any?) :
        this(code, msg, if (mask and 4 != 0) null else ruleEnum, if (mask and 8 != 0) -1 else bussinesCode, if (mask and 16 != 0) null else errorCode, if (mask and 32 != 0) false else isBuyProduct)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(msg)
        // nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if(ruleEnum == null) out.writeInt(0) else {out.writeInt(1); out.writeString(ruleEnum.name)}
        out.writeInt(bussinesCode)
        if(errorCode == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(errorCode!!)}
        // The Boolean travels as an int, and any nonzero value reads back as true.
        out.writeInt(if(isBuyProduct) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ErrorMsg> {
        /**
         * Must read in writeToParcel's order; ruleEnum travels as its constant name, so renaming a
         * constant makes valueOf throw on parcels written with the old name.
         */
        override fun createFromParcel(parcel: Parcel) = ErrorMsg(parcel.readInt(), parcel.readString(), if(parcel.readInt()==0) null else SmartCityRuleEnum.valueOf(parcel.readString()), parcel.readInt(), if(parcel.readInt() != 0)parcel.readInt() else null, parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<ErrorMsg>(size)
    }



}
