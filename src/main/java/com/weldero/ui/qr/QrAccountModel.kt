/*
 * Carries an account number, currency type and zone between Android components as a Parcelable;
 * writeToParcel and createFromParcel handle the three strings in the same order, and that order
 * must stay matched.
 */
package com.weldero.ui.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QrAccountModel(var accountNumber: String?, var currencyType : String?, var zone: String) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(accountNumber)
            writeString(currencyType)
            writeString(zone)
        }
    }

    companion object CREATOR : Parcelable.Creator<QrAccountModel> {
        override fun createFromParcel(parcel: Parcel): QrAccountModel {
            // zone is declared non-null, so reading a parcel that holds no zone string throws
            // here.
            return QrAccountModel(parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrAccountModel?> {
            return arrayOfNulls(size)
        }
    }

}
