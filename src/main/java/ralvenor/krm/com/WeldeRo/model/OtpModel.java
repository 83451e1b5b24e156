/*
 * Wraps a single one-time code string so it can be passed between Android components as a
 * Parcelable after the BaseModel data.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OtpModel extends BaseModel implements Parcelable {



    public OtpModel() {
    }

    /**
     * Private, so a parcel can only be turned back into this type through CREATOR; it reads the
     * base data, then the code.
     */
    private OtpModel(Parcel in) {
        super(in);
        this.otp = in.readString();
    }

    public static final Creator<OtpModel> CREATOR = new Creator<OtpModel>() {
        @Override
        public OtpModel createFromParcel(Parcel in) {
            return new OtpModel(in);
        }

        @Override
        public OtpModel[] newArray(int size) {
            return new OtpModel[size];
        }
    };

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.otp);
    }

    private String otp;
}
