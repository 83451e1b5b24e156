/*
 * Extends the base response with an agent code and keeps it across Parcel transfer, writing it
 * after all of BaseModel's fields.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseModelForHasebAndCashWithdraw extends BaseModel implements Parcelable {

    private String agentCode;

    /**
     * Package-private, so only code in this package can create an empty instance directly.
     */
    BaseModelForHasebAndCashWithdraw() {
    }

    /**
     * agentCode is read last because writeToParcel writes it after the superclass fields.
     */
    protected BaseModelForHasebAndCashWithdraw(Parcel in) {
        super(in);
        agentCode = in.readString();
    }

    public static final Creator<BaseModelForHasebAndCashWithdraw> CREATOR = new Creator<BaseModelForHasebAndCashWithdraw>() {
        @Override
        public BaseModelForHasebAndCashWithdraw createFromParcel(Parcel in) {
            return new BaseModelForHasebAndCashWithdraw(in);
        }

        @Override
        public BaseModelForHasebAndCashWithdraw[] newArray(int size) {
            return new BaseModelForHasebAndCashWithdraw[size];
        }
    };

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(agentCode);
    }
}
