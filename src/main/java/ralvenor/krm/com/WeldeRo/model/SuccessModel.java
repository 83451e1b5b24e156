/*
 * Carries a single message string, set through setSucessMessage and parcelled after the BaseModel
 * data so a result can be passed to another component.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SuccessModel extends BaseModel implements Parcelable {



    public SuccessModel() {
    }

    protected SuccessModel(Parcel in) {
        super(in);
        this.SucessMessage = in.readString();
    }

    public static final Creator<SuccessModel> CREATOR = new Creator<SuccessModel>() {
        @Override
        public SuccessModel createFromParcel(Parcel in) {
            return new SuccessModel(in);
        }

        @Override
        public SuccessModel[] newArray(int size) {
            return new SuccessModel[size];
        }
    };

    public String getSucessMessage() {
        return SucessMessage;
    }

    public void setSucessMessage(String sucessMessage) {
        // The field's uppercase S keeps it distinct from the lowercase parameter, so no this
        // prefix is needed.
        SucessMessage = sucessMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.SucessMessage);
    }

    private String SucessMessage;
}
