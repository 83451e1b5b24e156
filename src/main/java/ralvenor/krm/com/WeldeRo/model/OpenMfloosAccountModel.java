/*
 * Collects the personal, identity, contact, employment and income details of an account-opening
 * form as plain strings, set one by one through setters and read back through matching getters.
 * The object travels between Android components as a Parcelable. writeToParcel writes the
 * BaseModel data and then all nineteen fields in one fixed order, and the protected constructor
 * reads them back in that same order. No getter substitutes a default, so any field never set
 * comes back null, both directly and after a parcel round trip.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenMfloosAccountModel extends BaseModel implements Parcelable {


    /**
     * Creates an instance with every field null; the setters fill it afterwards.
     */
    public OpenMfloosAccountModel() {
    }

    /**
     * Reads the parcel sequentially, so each readString must sit at the same position as the
     * matching writeString in writeToParcel. Reordering a field, or adding one on only one side,
     * shifts every later value into the wrong field without any error.
     */
    protected OpenMfloosAccountModel(Parcel in) {
        // BaseModel's data comes before this class's fields in the parcel, so it must be read
        // first.
        super(in);
        this.mumaizNumber = in.readString();
        this.fullName = in.readString();
        this.certificateType = in.readString();
        this.placeOfBirth = in.readString();
        this.dateOfBirth = in.readString();
        this.martialStatus = in.readString();
        this.idNumber = in.readString();
        this.placeOfIdIssue = in.readString();
        this.stateOfIdIssue = in.readString();
        this.dateOfIdExpire = in.readString();
        this.currentAddress = in.readString();
        this.customerHaveAmericanNationality = in.readString();
        this.emailAddress = in.readString();
        this.jobField = in.readString();
        this.job = in.readString();
        this.sourceOfIncome = in.readString();
        this.monthlyIncome = in.readString();
        this.mfloosAccountNumber = in.readString();
        // The issue date is read last, after the account number, because writeToParcel writes it
        // last and not next to the other ID dates.
        this.dateOfIDissue = in.readString();
    }

    /**
     * Android rebuilds instances from a parcel through this static CREATOR; Parcelable classes
     * need a public static field with this exact name.
     */
    public static final Creator<OpenMfloosAccountModel> CREATOR = new Creator<OpenMfloosAccountModel>() {
        @Override
        public OpenMfloosAccountModel createFromParcel(Parcel in) {
            return new OpenMfloosAccountModel(in);
        }

        @Override
        public OpenMfloosAccountModel[] newArray(int size) {
            return new OpenMfloosAccountModel[size];
        }
    };

    public String getCertificateType() {
        return certificateType;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    /**
     * Held as a string, not a boolean, so its value is whatever text the setter received.
     */
    public String getCustomerHaveAmericanNationality() {
        return customerHaveAmericanNationality;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfIDissue() {
        return dateOfIDissue;
    }

    public String getDateOfIdExpire() {
        return dateOfIdExpire;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getJob() {
        return job;
    }

    public String getJobField() {
        return jobField;
    }

    /**
     * Getters return the stored reference unchanged, including null for an unset field.
     */
    public String getMartialStatus() {
        return martialStatus;
    }

    public String getMfloosAccountNumber() {
        return mfloosAccountNumber;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getMumaizNumber() {
        return mumaizNumber;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getPlaceOfIdIssue() {
        return placeOfIdIssue;
    }

    public String getSourceOfIncome() {
        return sourceOfIncome;
    }

    public String getStateOfIdIssue() {
        return stateOfIdIssue;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setCustomerHaveAmericanNationality(String customerHaveAmericanNationality) {
        this.customerHaveAmericanNationality = customerHaveAmericanNationality;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfIDissue(String dateOfIDissue) {
        this.dateOfIDissue = dateOfIDissue;
    }

    public void setDateOfIdExpire(String dateOfIdExpire) {
        this.dateOfIdExpire = dateOfIdExpire;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setJobField(String jobField) {
        this.jobField = jobField;
    }

    public void setMartialStatus(String martialStatus) {
        this.martialStatus = martialStatus;
    }

    public void setMfloosAccountNumber(String mfloosAccountNumber) {
        this.mfloosAccountNumber = mfloosAccountNumber;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setMumaizNumber(String mumaizNumber) {
        this.mumaizNumber = mumaizNumber;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setPlaceOfIdIssue(String placeOfIdIssue) {
        this.placeOfIdIssue = placeOfIdIssue;
    }

    public void setSourceOfIncome(String sourceOfIncome) {
        this.sourceOfIncome = sourceOfIncome;
    }

    public void setStateOfIdIssue(String stateOfIdIssue) {
        this.stateOfIdIssue = stateOfIdIssue;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the BaseModel data first keeps the layout that the protected constructor
        // expects.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mumaizNumber);
        dest.writeString(this.fullName);
        dest.writeString(this.certificateType);
        dest.writeString(this.placeOfBirth);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.martialStatus);
        dest.writeString(this.idNumber);
        dest.writeString(this.placeOfIdIssue);
        dest.writeString(this.stateOfIdIssue);
        dest.writeString(this.dateOfIdExpire);
        dest.writeString(this.currentAddress);
        dest.writeString(this.customerHaveAmericanNationality);
        dest.writeString(this.emailAddress);
        dest.writeString(this.jobField);
        dest.writeString(this.job);
        dest.writeString(this.sourceOfIncome);
        dest.writeString(this.monthlyIncome);
        dest.writeString(this.mfloosAccountNumber);
        // Written last, matching the final read in the protected constructor.
        dest.writeString(this.dateOfIDissue);
    }



    /**
     * Unlike the offer and package models, these fields carry no Gson annotations. Their
     * declaration order does not matter to the parcel layout, which writeToParcel sets on its own.
     */
    private String mumaizNumber;
    private String fullName;
    private String certificateType;
    private String placeOfBirth;
    private String dateOfBirth;
    private String martialStatus;
    private String idNumber;
    private String placeOfIdIssue;
    private String stateOfIdIssue;
    private String dateOfIdExpire;
    private String currentAddress;
    private String customerHaveAmericanNationality;
    private String emailAddress;
    private String jobField;
    private String job;
    private String sourceOfIncome;
    private String monthlyIncome;
    private String mfloosAccountNumber;
    private String dateOfIDissue;

}
