/*
 * Holds the signed-in customer's data: Gson fills hash, customer name and accounts from the
 * answer, while the caller sets user name and password. As a Parcelable it travels between
 * screens, with writeToParcel and the Parcel constructor both starting with BaseModel's part.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of "login" (Token, hash, customerName, accounts) and of "getdata" (no Token). The user
 * name and password are the ones typed in; they are sent encrypted and never read back. Parcel
 * layout is BaseModel's fields, then user name, password, hash, customer name and accounts.
 */
public class LoginModel extends BaseModel implements Parcelable {
    /**
     * These two fields have no Expose or SerializedName annotation, unlike the three below.
     */
    private String userName;
    private String password;
    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    /**
     * Starts empty, so getAccountsModels gives an empty list, not null, until a setter or parsing
     * replaces it.
     */
    @Expose
    @SerializedName("accounts")
    private ArrayList<AccountsModel> accountsModels = new ArrayList<>();

    public LoginModel() {
    }

    /**
     * Each readString must match its writeString; the four strings are read in a row, so swapping
     * two raises no error but moves a value, such as the password into the user name.
     */
    protected LoginModel(Parcel in) {
        super(in);
        userName = in.readString();
        password = in.readString();
        hash = in.readString();
        customerName = in.readString();
        // A null list written by writeTypedList comes back null here.
        accountsModels = in.createTypedArrayList(AccountsModel.CREATOR);
    }

    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

    /**
     * Returns the model's own list, so a caller's edits change it.
     */
    public ArrayList<AccountsModel> getAccountsModels() {
        return accountsModels;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getHash() {
        return hash;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountsModels(ArrayList<AccountsModel> accountsModels) {
        this.accountsModels = accountsModels;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(userName);
        parcel.writeString(password);
        parcel.writeString(hash);
        parcel.writeString(customerName);
        parcel.writeTypedList(accountsModels);
    }
}
