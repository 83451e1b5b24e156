/*
 * Adds a beneficiary name and number to the base response fields; callers can set both, and both
 * are preserved across Parcel transfer.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeneficiaryModel extends BaseModel implements Parcelable {
    private String beneName;
    private String beneNumber;

    public BeneficiaryModel() {
    }

    /**
     * Base fields come first, then name and number, mirroring writeToParcel; the two sides must
     * change together.
     */
    protected BeneficiaryModel(Parcel in) {
        super(in);
        beneName = in.readString();
        beneNumber = in.readString();
    }

    public static final Creator<BeneficiaryModel> CREATOR = new Creator<BeneficiaryModel>() {
        @Override
        public BeneficiaryModel createFromParcel(Parcel in) {
            return new BeneficiaryModel(in);
        }

        @Override
        public BeneficiaryModel[] newArray(int size) {
            return new BeneficiaryModel[size];
        }
    };

    public String getBeneName() {
        return beneName;
    }

    public String getBeneNumber() {
        return beneNumber;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneNumber(String beneNumber) {
        this.beneNumber = beneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(beneName);
        parcel.writeString(beneNumber);
    }
}
