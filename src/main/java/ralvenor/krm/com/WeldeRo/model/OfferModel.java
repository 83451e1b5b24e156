/*
 * Carries one offer's name, code and price as strings, filled by Gson from the OfferName,
 * OfferCode and OfferPrice keys and passed between components as a Parcelable. There is no public
 * constructor, so instances come from CREATOR or from deserialization. toString yields only the
 * name, so anything that labels items with toString shows offer names.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferModel extends BaseModel implements Parcelable {

    @Expose
    @SerializedName("OfferName")
    private String offerName;

    @Expose
    @SerializedName("OfferCode")
    private String offerCode;

    @Expose
    @SerializedName("OfferPrice")
    private String offerPrice;

    protected OfferModel(Parcel in) {
        super(in);
        this.offerName = in.readString();
        this.offerCode = in.readString();
        this.offerPrice = in.readString();
    }

    public static final Creator<OfferModel> CREATOR = new Creator<OfferModel>() {
        @Override
        public OfferModel createFromParcel(Parcel in) {
            return new OfferModel(in);
        }

        @Override
        public OfferModel[] newArray(int size) {
            return new OfferModel[size];
        }
    };

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the protected constructor: base data, then name, code,
        // price.
        super.writeToParcel(dest, flags);
        dest.writeString(this.offerName);
        dest.writeString(this.offerCode);
        dest.writeString(this.offerPrice);
    }

    @Override
    public String toString() {
        // Returns null when no name was parsed.
        return offerName;
    }
}
