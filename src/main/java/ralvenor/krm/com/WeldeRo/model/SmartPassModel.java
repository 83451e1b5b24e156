/*
 * Pairs a PIN code with the selected pass value as two strings, set through setters and parcelled
 * after the BaseModel data.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartPassModel extends BaseModel implements Parcelable {



    public SmartPassModel() {
    }

    /**
     * Reads the PIN code first and the selected pass second, the same order writeToParcel uses;
     * both come back null if they were never set before writing.
     */
    protected SmartPassModel(Parcel in) {
        super(in);
        this.pincode = in.readString();
        this.selectedSmartPass = in.readString();
    }

    public static final Creator<SmartPassModel> CREATOR = new Creator<SmartPassModel>() {
        @Override
        public SmartPassModel createFromParcel(Parcel in) {
            return new SmartPassModel(in);
        }

        @Override
        public SmartPassModel[] newArray(int size) {
            return new SmartPassModel[size];
        }
    };

    public String getPincode() {
        return pincode;
    }

    public String getSelectedSmartPass() {
        return selectedSmartPass;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setSelectedSmartPass(String selectedSmartPass) {
        this.selectedSmartPass = selectedSmartPass;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pincode);
        dest.writeString(this.selectedSmartPass);
    }

    private String pincode;
    private String selectedSmartPass;
}
