/*
 * Common envelope for server replies: error number, Arabic and English descriptions, status,
 * token, and transfer details such as deducted amount, commission, credited amount and currency
 * names. Several getters add fallbacks for display, such as choosing a description by language and
 * supplying default currency text. All eighteen fields go to and from a Parcel in one fixed order,
 * which subclasses extend by calling super first.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class BaseModel implements Parcelable {
    private String amount;
    @Expose
    @SerializedName("errorNo")
    private String error;
    @Expose
    @SerializedName("DescriptionAr")
    private String descriptionAr;

    @Expose
    @SerializedName("DescriptionEn")
    private String descriptionEn;

    @SerializedName("status")
    private String status;
    @SerializedName("Token")
    private String token;

    private String response;

    @SerializedName("AccountHolderName")
    private String accountHolderName;

    @SerializedName("amountdeductFromAccount")
    private String amountdeductFromAccount;
    @SerializedName("commission")
    private String commission;
    @SerializedName("amountAddedToAccount")
    private String amountAddedToAccount;
    @SerializedName("amountSendToBeneficiary")
    private String amountSendToBeneficiary;
    @SerializedName("fromAccountCurrencyNameAr")
    private String fromAccountCurrencyNameAr;
    @SerializedName("fromAccountCurrencyNameEn")
    private String fromAccountCurrencyNameEn;
    @SerializedName("toAccountCurrencyNameEn")
    private String toAccountCurrencyNameEn;
    @SerializedName("toAccountCurrencyNameAr")
    private String toAccountCurrencyNameAr;
    @SerializedName("expressNo")
    private String expressNo;
    @SerializedName("fromAccountCurrency")
    private String fromAccountCurrency;


    /**
     * Package-private no-argument constructor for subclasses in this package and for reflective
     * creation.
     */
    BaseModel() {

    }

    /**
     * Reads the eighteen strings in exactly the order writeToParcel writes them; subclasses call
     * this first and then read their own fields.
     */
    protected BaseModel(Parcel in) {
        amount = in.readString();
        error = in.readString();
        descriptionAr = in.readString();
        descriptionEn = in.readString();
        status = in.readString();
        token = in.readString();
        response = in.readString();
        accountHolderName = in.readString();
        amountdeductFromAccount = in.readString();
        commission = in.readString();
        amountAddedToAccount = in.readString();
        amountSendToBeneficiary = in.readString();
        fromAccountCurrencyNameAr = in.readString();
        fromAccountCurrencyNameEn = in.readString();
        toAccountCurrencyNameEn = in.readString();
        toAccountCurrencyNameAr = in.readString();
        expressNo = in.readString();
        fromAccountCurrency = in.readString();
    }

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel(in);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };

    public String getAccountHolderName() {
        // Adds two line breaks after a present name, so any following text starts after a blank
        // line; a null or empty name gives an empty string, never null.
        if (accountHolderName != null && !accountHolderName.isEmpty()) {
            return accountHolderName + "\n\n";
        }
        return "";
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountAddedToAccount() {
        // Falls back to the beneficiary amount when no credited amount was sent; for example, null
        // here and "500" there gives "500", and if both are missing the result is null.
        if (amountAddedToAccount != null && !amountAddedToAccount.isEmpty()) {
            return amountAddedToAccount;
        }
        return getAmountSendToBeneficiary();
    }

    public String getAmountSendToBeneficiary() {
        return amountSendToBeneficiary;
    }

    public String getAmountdeductFromAccount() {
        return amountdeductFromAccount;
    }

    public String getCommission() {
        return commission;
    }

    public String getDescriptionAr() {
        // Unlike getDescriptionEn, this getter turns null into an empty string.
        if (descriptionAr == null) return "";
        return descriptionAr;
    }

    public String getDescriptionEn() {
        // Picks the field by device language: "en" in any letter case returns descriptionEn, and
        // any other language returns descriptionAr. The result can therefore be Arabic text, and
        // it is null when the chosen field is null.
        String currentLang = Locale.getDefault().getLanguage();
        if (currentLang.equalsIgnoreCase("en")) {
            return descriptionEn;
        }
        return descriptionAr;

    }

    public String getError() {
        return error;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getFromAccountCurrency() {
        return fromAccountCurrency;
    }

    public String getFromAccountCurrencyNameAr() {
        // A missing or empty Arabic currency name falls back to the literal "YER", while the
        // English getter below falls back to an empty string.
        if (fromAccountCurrencyNameAr != null && !fromAccountCurrencyNameAr.isEmpty()) {
            return fromAccountCurrencyNameAr;
        }
        return "YER";
    }

    public String getFromAccountCurrencyNameEn() {

        if (fromAccountCurrencyNameEn != null && !fromAccountCurrencyNameEn.isEmpty()) {
            return fromAccountCurrencyNameEn;
        }
        return "";
    }

    public String getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String getToAccountCurrencyNameAr() {
        return toAccountCurrencyNameAr;
    }

    public String getToAccountCurrencyNameEn() {
        return toAccountCurrencyNameEn;
    }

    public String getToken() {
        return token;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // This order is the format the parcel constructor reads back; a new field needs the same
        // position on both sides.
        parcel.writeString(amount);
        parcel.writeString(error);
        parcel.writeString(descriptionAr);
        parcel.writeString(descriptionEn);
        parcel.writeString(status);
        parcel.writeString(token);
        parcel.writeString(response);
        parcel.writeString(accountHolderName);
        parcel.writeString(amountdeductFromAccount);
        parcel.writeString(commission);
        parcel.writeString(amountAddedToAccount);
        parcel.writeString(amountSendToBeneficiary);
        parcel.writeString(fromAccountCurrencyNameAr);
        parcel.writeString(fromAccountCurrencyNameEn);
        parcel.writeString(toAccountCurrencyNameEn);
        parcel.writeString(toAccountCurrencyNameAr);
        parcel.writeString(expressNo);
        parcel.writeString(fromAccountCurrency);

    }


}
