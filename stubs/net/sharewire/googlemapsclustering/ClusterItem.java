package net.sharewire.googlemapsclustering;

/** Stand-in for net.sharewire:googlemapsclustering (not served): one item placed on the map. */
public interface ClusterItem {
    double getLatitude();

    double getLongitude();

    String getTitle();

    String getSnippet();
}
