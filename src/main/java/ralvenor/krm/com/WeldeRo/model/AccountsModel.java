/*
 * Holds one account's balance, currency and number as parsed from JSON, and carries them between
 * components as a Parcelable on top of BaseModel's fields.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountsModel extends BaseModel implements Parcelable {
    @Expose
    @SerializedName("accountBalance")
    private double accountBalance;
    @Expose
    @SerializedName("accountCurrency")
    private String accountCurrency;
    @Expose
    @SerializedName("accountNo")
    private String accountNo;

    public AccountsModel() {
    }

    /**
     * Reads the base fields first, then balance, currency and number, matching the order in
     * writeToParcel; changing either side alone shifts every later field.
     */
    protected AccountsModel(Parcel in) {
        super(in);
        accountBalance = in.readDouble();
        accountCurrency = in.readString();
        accountNo = in.readString();
    }

    public static final Creator<AccountsModel> CREATOR = new Creator<AccountsModel>() {
        @Override
        public AccountsModel createFromParcel(Parcel in) {
            return new AccountsModel(in);
        }

        @Override
        public AccountsModel[] newArray(int size) {
            return new AccountsModel[size];
        }
    };

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    @Override
    public String toString() {
        // Joins number and currency with a dash; for example, number "1001" and currency "USD"
        // give "1001-USD", and a null field prints as "null".
        return accountNo + "-" + accountCurrency;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Base fields must be written first, because the parcel constructor reads them first
        // through super(in).
        super.writeToParcel(parcel, i);
        parcel.writeDouble(accountBalance);
        parcel.writeString(accountCurrency);
        parcel.writeString(accountNo);
    }
}
