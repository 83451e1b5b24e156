/*
 * Adapts a map position and two text fields into a marker item for the clustering library,
 * exposing the stored coordinate as plain latitude and longitude doubles.
 */
package ralvenor.krm.com.WeldeRo.cluster;

import com.google.android.gms.maps.model.LatLng;

import net.sharewire.googlemapsclustering.ClusterItem;

public class MapClusterItem implements ClusterItem {

    /**
     * Set once in the constructor and read directly by getLatitude and getLongitude, so a null
     * position fails on first coordinate access rather than at construction.
     */
    private final LatLng position;
    private String title;
    private String address;

    public MapClusterItem(LatLng position, String title, String address) {
        this.position = position;
        this.title = title;
        this.address = address;
    }


    @Override
    public double getLatitude() {
        return position.latitude;
    }

    @Override
    public double getLongitude() {
        return position.longitude;
    }

    /**
     * getTitle() returns the address and getSnippet() the title; keep this pairing when editing.
     */
    @Override
    public String getTitle() {
        return address;
    }

    @Override
    public String getSnippet() {
        return title;
    }
}
