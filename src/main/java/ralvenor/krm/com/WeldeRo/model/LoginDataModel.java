/*
 * Carries the fixed amount lists and internet package lists of a data answer, both from Gson and
 * between screens as a Parcelable. writeToParcel and the Parcel constructor handle BaseModel's
 * part first and then the four lists in one fixed order. getAmountList chooses an amount list by
 * bill type number.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill-payment data of the "getdata" answer: the amounts offered for bill types 1 (MTN) and 2 (Y)
 * and the MTN internet packages. Parcel layout is BaseModel's fields, then the four lists.
 */
public class LoginDataModel extends BaseModel implements Parcelable {
    /**
     * Each list starts empty, so a model made with the no-argument constructor returns empty
     * lists, not null.
     */
    @Expose
    @SerializedName("MtnAmounts")
    private List<AmountModel> mtnAmounts = new ArrayList<>();
    @Expose
    @SerializedName("YAmounts")
    private List<AmountModel> yAmounts = new ArrayList<>();
    @Expose
    @SerializedName("MtnNetPrePaid")
    private List<PackagesModel> mtnNetPrePaid = new ArrayList<>();
    @Expose
    @SerializedName("MtnNetPostPaid")
    private List<PackagesModel> mtnNetPostPaid = new ArrayList<>();

    public LoginDataModel() {
    }

    /**
     * Must read in writeToParcel's order; swapping two reads of the same element type gives no
     * error but puts one list's items in another.
     */
    protected LoginDataModel(Parcel in) {
        super(in);
        // A list written as null comes back null here, not empty.
        mtnAmounts = in.createTypedArrayList(AmountModel.CREATOR);
        yAmounts = in.createTypedArrayList(AmountModel.CREATOR);
        mtnNetPrePaid = in.createTypedArrayList(PackagesModel.CREATOR);
        mtnNetPostPaid = in.createTypedArrayList(PackagesModel.CREATOR);
    }

    public static final Creator<LoginDataModel> CREATOR = new Creator<LoginDataModel>() {
        @Override
        public LoginDataModel createFromParcel(Parcel in) {
            return new LoginDataModel(in);
        }

        @Override
        public LoginDataModel[] newArray(int size) {
            return new LoginDataModel[size];
        }
    };

    public List<AmountModel> getMtnAmounts() {
        return mtnAmounts;
    }

    public List<AmountModel> getyAmounts() {
        return yAmounts;
    }

    /**
     * The amounts of bill type 1 or 2; other types have no fixed amounts.
     */
    public List<AmountModel> getAmountList(int billType) {
        // Example: billType 2 returns the yAmounts field itself, so edits to it change the model,
        // while 3 returns a fresh empty list on each call.
        if (billType == 1)
            return getMtnAmounts();
        if (billType == 2)
            return getyAmounts();
        return new ArrayList<>();
    }

    public List<PackagesModel> getMtnNetPrePaid() {
        return mtnNetPrePaid;
    }

    public List<PackagesModel> getMtnNetPostPaid() {
        return mtnNetPostPaid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(mtnAmounts);
        parcel.writeTypedList(yAmounts);
        parcel.writeTypedList(mtnNetPrePaid);
        parcel.writeTypedList(mtnNetPostPaid);
    }
}
