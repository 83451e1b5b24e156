/*
 * Holds an amount string and a companion value read from the JSON keys "Amount" and "value", and
 * is parcelable on top of BaseModel.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountModel extends BaseModel implements Parcelable {

    @Expose
    @SerializedName("Amount")
    private String amountValue;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * The only declared constructor; it reads the base fields, then amountValue and value, in the
     * same order writeToParcel writes them.
     */
    protected AmountModel(Parcel in) {
        super(in);
        amountValue = in.readString();
        value = in.readString();

    }

    public static final Creator<AmountModel> CREATOR = new Creator<AmountModel>() {
        @Override
        public AmountModel createFromParcel(Parcel in) {
            return new AmountModel(in);
        }

        @Override
        public AmountModel[] newArray(int size) {
            return new AmountModel[size];
        }
    };

    public String getAmountValue() {
        return amountValue;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        // Shows just the amount, so a null amountValue makes toString return null.
        return amountValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(amountValue);
        parcel.writeString(value);
    }
}
