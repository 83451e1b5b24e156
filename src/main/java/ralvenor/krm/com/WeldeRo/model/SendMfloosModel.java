/*
 * Holds a beneficiary's name and number as strings, filled through setters and parcelled after the
 * BaseModel data so it can be passed between Android components.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SendMfloosModel extends BaseModel implements Parcelable {



    public SendMfloosModel() {
    }

    /**
     * Name is read before number, mirroring writeToParcel; both are strings, so swapped reads
     * would go wrong silently instead of throwing.
     */
    protected SendMfloosModel(Parcel in) {
        super(in);
        this.beneficiaryName = in.readString();
        this.beneficiaryNumber = in.readString();
    }

    public static final Creator<SendMfloosModel> CREATOR = new Creator<SendMfloosModel>() {
        @Override
        public SendMfloosModel createFromParcel(Parcel in) {
            return new SendMfloosModel(in);
        }

        @Override
        public SendMfloosModel[] newArray(int size) {
            return new SendMfloosModel[size];
        }
    };

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryNumber(String beneficiaryNumber) {
        this.beneficiaryNumber = beneficiaryNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel data goes first because the protected constructor calls super(in) before
        // reading these two fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.beneficiaryName);
        dest.writeString(this.beneficiaryNumber);
    }

    private String beneficiaryName;
    private String beneficiaryNumber;



}
