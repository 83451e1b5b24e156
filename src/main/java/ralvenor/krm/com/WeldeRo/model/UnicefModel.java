/*
 * Carries ten text fields of a record on top of the state of the base class, and flattens them to
 * and from an Android Parcel so the record can be passed between components. The private
 * constructor is reached only through CREATOR. It reads the base part first via super(in) and then
 * the ten strings. writeToParcel writes the base part first and then the same ten strings in the
 * same order. The two sequences must match field for field, or each value lands in the wrong field
 * when the object is rebuilt.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UnicefModel extends BaseModel implements Parcelable {

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays of
     * them, so it must stay a public static field named CREATOR.
     */
    public static final Creator<UnicefModel> CREATOR = new Creator<UnicefModel>() {
        @Override
        public UnicefModel createFromParcel(Parcel source) {
            return new UnicefModel(source);
        }

        @Override
        public UnicefModel[] newArray(int size) {
            return new UnicefModel[size];
        }
    };
    private String name, amount, gender, notes, governorate, recieverIDType, idNumber, memberName, statusOfFamily, mobileNumber;
    /**
     * readString returns null for a string that was written as null, so unset fields come back as
     * null rather than empty.
     */
    private UnicefModel(Parcel in) {
        super(in);
        name = in.readString();
        amount = in.readString();
        gender = in.readString();
        notes = in.readString();
        governorate = in.readString();
        recieverIDType = in.readString();
        idNumber = in.readString();
        memberName = in.readString();
        statusOfFamily = in.readString();
        mobileNumber = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no special objects such as file descriptors.
        return 0;
    }

    /**
     * Overrides the base class's accessor, so code holding the object as the base type reads and
     * writes this class's own amount field.
     */
    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getGovernorate() {
        return governorate;
    }

    public void setGovernorate(String governorate) {
        this.governorate = governorate;
    }

    public String getRecieverIDType() {
        return recieverIDType;
    }

    public void setRecieverIDType(String recieverIDType) {
        this.recieverIDType = recieverIDType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getStatusOfFamily() {
        return statusOfFamily;
    }

    public void setStatusOfFamily(String statusOfFamily) {
        this.statusOfFamily = statusOfFamily;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(gender);
        dest.writeString(notes);
        dest.writeString(governorate);
        dest.writeString(recieverIDType);
        dest.writeString(idNumber);
        dest.writeString(memberName);
        dest.writeString(statusOfFamily);
        dest.writeString(mobileNumber);

    }
}
