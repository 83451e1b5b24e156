/*
 * Carries one remittance number string for an inquiry and passes it between Android components as
 * a Parcelable, after the BaseModel data.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemiitanceInquiryModel extends BaseModel implements Parcelable {



    /**
     * Starts with a null number; setRemiitanceNumber fills it before the object is parcelled or
     * read.
     */
    public RemiitanceInquiryModel() {
    }

    protected RemiitanceInquiryModel(Parcel in) {
        super(in);
        this.remiitanceNumber = in.readString();
    }

    public static final Creator<RemiitanceInquiryModel> CREATOR = new Creator<RemiitanceInquiryModel>() {
        @Override
        public RemiitanceInquiryModel createFromParcel(Parcel in) {
            return new RemiitanceInquiryModel(in);
        }

        @Override
        public RemiitanceInquiryModel[] newArray(int size) {
            return new RemiitanceInquiryModel[size];
        }
    };

    public String getRemiitanceNumber() {
        return remiitanceNumber;
    }

    public void setRemiitanceNumber(String remiitanceNumber) {
        this.remiitanceNumber = remiitanceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base data and then the number, the same order the protected constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.remiitanceNumber);
    }

    private String remiitanceNumber;
}
