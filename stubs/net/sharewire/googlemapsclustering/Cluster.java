/*
 * Keeps the list it is given, so getItems returns that same list.
 */
package net.sharewire.googlemapsclustering;

import java.util.List;

/** Stand-in for net.sharewire:googlemapsclustering (not served): items grouped at one place. */
public class Cluster<T extends ClusterItem> {
    private final double latitude;
    private final double longitude;
    private final List<T> items;

    Cluster(double latitude, double longitude, List<T> items) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.items = items;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<T> getItems() {
        return items;
    }
}
