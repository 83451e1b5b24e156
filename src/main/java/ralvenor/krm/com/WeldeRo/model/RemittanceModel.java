/*
 * Holds a remittance's number, sender name and receiver name as strings, set through setters. They
 * travel between Android components as a Parcelable, in the order number, sender, receiver, after
 * the BaseModel data.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemittanceModel extends BaseModel implements Parcelable {



    public RemittanceModel() {
    }

    /**
     * Reads must match writeToParcel field for field; swapping the sender and receiver reads would
     * silently exchange the two names.
     */
    protected RemittanceModel(Parcel in) {
        super(in);
        this.RemittanceNumber = in.readString();
        this.senderName = in.readString();
        this.recieverName = in.readString();
    }

    public static final Creator<RemittanceModel> CREATOR = new Creator<RemittanceModel>() {
        @Override
        public RemittanceModel createFromParcel(Parcel in) {
            return new RemittanceModel(in);
        }

        @Override
        public RemittanceModel[] newArray(int size) {
            return new RemittanceModel[size];
        }
    };

    public String getRecieverName() {
        return recieverName;
    }

    public String getRemittanceNumber() {
        return RemittanceNumber;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public void setRemittanceNumber(String remittanceNumber) {
        // No this prefix is needed because the field starts with an uppercase R and the parameter
        // with a lowercase r, so they are distinct names.
        RemittanceNumber = remittanceNumber;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.RemittanceNumber);
        dest.writeString(this.senderName);
        dest.writeString(this.recieverName);
    }

    private String RemittanceNumber;
    private String senderName;
    private String recieverName;



}
