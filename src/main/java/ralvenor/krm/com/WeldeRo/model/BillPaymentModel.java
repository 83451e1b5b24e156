/*
 * Collects bill and recharge details on top of the base response fields: bill type and number,
 * region code, subscriber count, unit cost, area, package and offer lists, and the chosen offer.
 * The offer list is filled from the JSON key "AvilablePackages", and the other fields use default
 * naming. Recharge units are stored in BaseModel's amount. Everything round-trips through a Parcel
 * in one fixed order.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillPaymentModel extends BaseModel implements Parcelable {
    private String billType;
    private String billNumber;
    private String rechargeUnits;
    private String codeOfRegion;
    private String numberOfSubscribers;
    private String unitCost;
    private String areaNumber;

    /**
     * Both lists are read back with createTypedArrayList, so PackagesModel and OfferModel must
     * each expose a CREATOR; a null list written with writeTypedList comes back as null.
     */
    private List<PackagesModel> mtnPackages;
    @Expose
    @SerializedName("AvilablePackages")
    private List<OfferModel> offerModelList;
    private String offercode;
    private String offerName;

    public BillPaymentModel() {
    }

    /**
     * Reads the base fields, then the seven strings, the two lists, and finally the offer code and
     * name, in writeToParcel's order.
     */
    protected BillPaymentModel(Parcel in) {
        super(in);
        billType = in.readString();
        billNumber = in.readString();
        rechargeUnits = in.readString();
        codeOfRegion = in.readString();
        numberOfSubscribers = in.readString();
        unitCost = in.readString();
        areaNumber = in.readString();
        mtnPackages = in.createTypedArrayList(PackagesModel.CREATOR);
        offerModelList = in.createTypedArrayList(OfferModel.CREATOR);
        offercode = in.readString();
        offerName = in.readString();

    }

    public static final Creator<BillPaymentModel> CREATOR = new Creator<BillPaymentModel>() {
        @Override
        public BillPaymentModel createFromParcel(Parcel in) {
            return new BillPaymentModel(in);
        }

        @Override
        public BillPaymentModel[] newArray(int size) {
            return new BillPaymentModel[size];
        }
    };

    public String getAreaNumber() {
        return areaNumber;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getBillType() {
        return billType;
    }

    public String getCodeOfRegion() {
        return codeOfRegion;
    }

    public List<PackagesModel> getMtnPackages() {
        return mtnPackages;
    }

    public String getNumberOfSubscribers() {
        return numberOfSubscribers;
    }

    public List<OfferModel> getOfferModelList() {
        return offerModelList;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOffercode() {
        return offercode;
    }

    public String getRechargeUnits() {
        // Returns BaseModel's amount rather than the rechargeUnits field, so after
        // setRechargeUnits("10") both this getter and getAmount() give "10".
        return getAmount();
    }

    public String getUnitCost() {
        return unitCost;
    }

    public void setAreaNumber(String areaNumber) {
        this.areaNumber = areaNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCodeOfRegion(String codeOfRegion) {
        this.codeOfRegion = codeOfRegion;
    }

    public void setMtnPackages(List<PackagesModel> mtnPackages) {
        this.mtnPackages = mtnPackages;
    }

    public void setNumberOfSubscribers(String numberOfSubscribers) {
        this.numberOfSubscribers = numberOfSubscribers;
    }

    public void setOfferModelList(List<OfferModel> offerModelList) {
        this.offerModelList = offerModelList;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOffercode(String offercode) {
        this.offercode = offercode;
    }

    public void setRechargeUnits(String rechargeUnits) {
        // Stores the value as the shared base amount, which also replaces any amount set earlier
        // through setAmount.
        this.setAmount(rechargeUnits);
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Base fields come first, then this class's fields; any new field needs the same slot in
        // the parcel constructor.
        super.writeToParcel(parcel, i);
        parcel.writeString(billType);
        parcel.writeString(billNumber);
        parcel.writeString(rechargeUnits);
        parcel.writeString(codeOfRegion);
        parcel.writeString(numberOfSubscribers);
        parcel.writeString(unitCost);
        parcel.writeString(areaNumber);
        parcel.writeTypedList(mtnPackages);
        parcel.writeTypedList(offerModelList);
        parcel.writeString(offercode);
        parcel.writeString(offerName);

    }
}
