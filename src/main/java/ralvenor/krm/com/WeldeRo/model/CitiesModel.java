/*
 * Maps one city object of a JSON answer onto an id and an English name that Gson fills by their
 * SerializedName keys.
 */
package ralvenor.krm.com.WeldeRo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the "Getcitiesnotoken" answer. The city spinner shows toString().
 */
public class CitiesModel {
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("EnglishName")
    private String englisName;

    public CitiesModel() {
    }

    public String getId() {
        return id;
    }

    public String getEnglisName() {
        return englisName;
    }

    public void setEnglisName(String englisName) {
        this.englisName = englisName;
    }

    @Override
    public String toString() {
        // A missing name shows as an empty entry, not the text null.
        return englisName == null ? "" : englisName;
    }
}
