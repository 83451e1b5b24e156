/*
 * Holds a package's amount, bundle and Arabic and English names, filled by Gson from the Amount,
 * Bundle, PackageNameAr and PackageNameEn keys. They are parcelled in that same order after the
 * BaseModel data. toString builds a label from the amount and the name that matches the device
 * language.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class PackagesModel extends BaseModel implements Parcelable {

    @Expose
    @SerializedName("Amount")
    private String packageAmount;

    /**
     * Field order in the class does not affect parcel order; only these reads and writeToParcel
     * must agree.
     */
    protected PackagesModel(Parcel in) {
        super(in);
        this.packageAmount = in.readString();
        this.bundle = in.readString();
        this.packageNameAr = in.readString();
        this.packageNameEn = in.readString();
    }

    @Expose
    @SerializedName("Bundle")
    private String bundle;

    @Expose
    @SerializedName("PackageNameAr")
    private String packageNameAr;

    @Expose
    @SerializedName("PackageNameEn")
    private String packageNameEn;

    public static final Creator<PackagesModel> CREATOR = new Creator<PackagesModel>() {
        @Override
        public PackagesModel createFromParcel(Parcel in) {
            return new PackagesModel(in);
        }

        @Override
        public PackagesModel[] newArray(int size) {
            return new PackagesModel[size];
        }
    };

    public String getBundle() {
        return bundle;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    public String getPackageNameAr() {
        return packageNameAr;
    }

    public String getPackageNameEn() {
        return packageNameEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.packageAmount);
        dest.writeString(this.bundle);
        dest.writeString(this.packageNameAr);
        dest.writeString(this.packageNameEn);
    }

    @Override
    public String toString() {
        // For amount "10" on a device whose default language is "en", gives "10," followed by the
        // English name. Any other language, such as "ar" or "fr", picks the Arabic name. A null
        // part shows as the text null through string concatenation.
        return (getPackageAmount() + "," +
                (Locale.getDefault().getLanguage().equalsIgnoreCase("en") ?
                        getPackageNameEn() : getPackageNameAr())
        );
    }
}
