/*
 * Holds an account's balance and currency strings plus header and child lists, and moves them
 * between Android components as a Parcelable. Instances start empty and are filled through setters
 * or by Gson from JSON keyed by the serialized names. They can also be rebuilt by CREATOR from a
 * parcel that writeToParcel produced. The balance and currency getters turn null into an empty
 * string, so callers can show them without null checks.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Account summary passed between screens. Its parcel holds the base fields, then the header list,
 * then the currency, then the balance.
 */
public class MainModel extends BaseModel implements Parcelable {



    public MainModel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: base fields, header list, currency, balance. A null
     * list written by writeStringList reads back as null.
     */
    protected MainModel(Parcel in) {
        // BaseModel reads its own fields first; skipping or moving this call would shift every
        // later read onto the wrong value.
        super(in);
        this._listDataHeader = in.createStringArrayList();
        this.accountCurrency = in.readString();
        this.accountBalance = in.readString();
    }

    public static final Creator<MainModel> CREATOR = new Creator<MainModel>() {
        @Override
        public MainModel createFromParcel(Parcel in) {
            return new MainModel(in);
        }

        @Override
        public MainModel[] newArray(int size) {
            return new MainModel[size];
        }
    };

    /**
     * Returns "" rather than null when no balance was set or parsed, so string concatenation or
     * display gets an empty string instead of null.
     */
    public String getAccountBalance() {
        if (accountBalance == null)
            return "";
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAccountCurrency() {
        if(accountCurrency == null)
            return "";
        return accountCurrency;
    }
    /**
     * Not written by writeToParcel, so a copy rebuilt through CREATOR always has this map null.
     */
    private HashMap<String, List<String>> _listDataChild;
    private List<String> _listDataHeader;

    @SerializedName("accountBalance")
    private String accountBalance;

    @Expose
    @SerializedName("accountCurrency")
    private String accountCurrency;

    public HashMap<String, List<String>> get_listDataChild() {
        return _listDataChild;
    }

    public void set_listDataChild(HashMap<String, List<String>> _listDataChild) {
        this._listDataChild = _listDataChild;
    }

    public void set_listDataHeader(List<String> _listDataHeader) {
        this._listDataHeader = _listDataHeader;
    }

    public List<String> get_listDataHeader() {
        return _listDataHeader;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this._listDataHeader);
        dest.writeString(this.accountCurrency);
        dest.writeString(this.accountBalance);
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }
}
