/*
 * Represents one selectable list entry with a category name and a selected flag, parcelled after
 * the BaseModel data so the selection state survives passing between Android components.
 */
package ralvenor.krm.com.WeldeRo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartPassListModel extends BaseModel implements Parcelable {

    public SmartPassListModel() {
    }

    protected SmartPassListModel(Parcel in) {
        super(in);
        this.catName = in.readString();
        // The parcel stores the flag as a byte; any non-zero byte reads back as true, and
        // writeToParcel writes 1 for true and 0 for false.
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SmartPassListModel> CREATOR = new
            Parcelable.Creator<SmartPassListModel>() {
                @Override
                public SmartPassListModel createFromParcel(Parcel in) {
                    return new SmartPassListModel(in);
                }

                @Override
                public SmartPassListModel[] newArray(int size) {
                    return new SmartPassListModel[size];
                }
            };

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this object; nothing here clears the flag on other entries.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.catName);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    private String catName;
    private boolean isSelected;
}
