/*
 * Holds the city list and the service-point list of an answer on top of BaseModel's fields, filled
 * by Gson under their SerializedName keys. Neither list has a default, so a key the reply lacks
 * leaves its list null.
 */
package ralvenor.krm.com.WeldeRo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answers of the service-point calls: "Getlocationtoken" (Token), "Getcitiesnotoken" (Cities) and
 * "getlocationsnotoken" (Locations).
 */
public class LocationModel extends BaseModel {
    @Expose
    @SerializedName("Cities")
    private List<CitiesModel> list;
    @Expose
    @SerializedName("Locations")
    private List<LocationDataModel> locaList;

    public LocationModel() {
    }

    public List<CitiesModel> getList() {
        return list;
    }

    public List<LocationDataModel> getLocaList() {
        return locaList;
    }
}
