/*
 * Maps one service point's JSON object onto four strings that Gson fills by their SerializedName
 * keys.
 */
package ralvenor.krm.com.WeldeRo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service point of the "getlocationsnotoken" answer.
 */
public class LocationDataModel {
    /**
     * Coordinates stay text as received; anyone placing the point must parse them, and this class
     * takes any value, even none.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("BrName")
    private String brName;

    /**
     * The setters let code build a point without JSON; until then all four fields are null.
     */
    public LocationDataModel() {
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBrName() {
        return brName;
    }

    public void setBrName(String brName) {
        this.brName = brName;
    }
}
