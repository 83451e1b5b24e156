package net.sharewire.googlemapsclustering;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for net.sharewire:googlemapsclustering (not served). Items are grouped by a grid whose
 * cells shrink as the camera zooms in (about 100 dp of a 256 dp world at zoom 0); a cell holding
 * at least minClusterSize items (and more than one) gets one cluster marker, every other item its
 * own marker. Groups are rebuilt when items are set and when the camera stops.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    private static final double CELL_DEGREES_AT_ZOOM_0 = 360.0 * 100 / 256;

    private final GoogleMap googleMap;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Cluster<T>> markers = new HashMap<>();
    private Callbacks<T> callbacks;
    private int minClusterSize = 1;

    public interface Callbacks<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);

        boolean onClusterItemClick(T clusterItem);
    }

    /**
     * The context is unused here, so markers get the map's default pin with a title: the count for
     * a cluster, or the item's title and snippet. The library uses the context to draw its own
     * cluster icons.
     */
    public ClusterManager(Context context, GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Cluster<T> cluster = markers.get(marker);
                if (cluster == null) {
                    return false;
                }
                if (cluster.getItems().size() == 1) {
                    if (callbacks != null) {
                        callbacks.onClusterItemClick(cluster.getItems().get(0));
                    }
                } else if (callbacks == null || !callbacks.onClusterClick(cluster)) {
                    // Unhandled cluster clicks zoom in on the cluster.
                    CameraPosition camera = googleMap.getCameraPosition();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition.Builder()
                                    .target(new LatLng(cluster.getLatitude(), cluster.getLongitude()))
                                    .zoom(camera.zoom + 2)
                                    .build()));
                }
                return true;
            }
        });
    }

    public void setCallbacks(Callbacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        cluster();
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    private void cluster() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        double cell = CELL_DEGREES_AT_ZOOM_0 / Math.pow(2, googleMap.getCameraPosition().zoom);
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            String key = Math.floor(item.getLatitude() / cell) + ":" + Math.floor(item.getLongitude() / cell);
            List<T> group = cells.get(key);
            if (group == null) {
                group = new ArrayList<>();
                cells.put(key, group);
            }
            group.add(item);
        }
        for (List<T> group : cells.values()) {
            if (group.size() > 1 && group.size() >= minClusterSize) {
                double latitude = 0;
                double longitude = 0;
                for (T item : group) {
                    latitude += item.getLatitude() / group.size();
                    longitude += item.getLongitude() / group.size();
                }
                addMarker(new Cluster<>(latitude, longitude, group), String.valueOf(group.size()), null);
            } else {
                for (T item : group) {
                    List<T> single = new ArrayList<>();
                    single.add(item);
                    addMarker(new Cluster<>(item.getLatitude(), item.getLongitude(), single),
                            item.getTitle(), item.getSnippet());
                }
            }
        }
    }

    private void addMarker(Cluster<T> cluster, String title, String snippet) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(cluster.getLatitude(), cluster.getLongitude()))
                .title(title)
                .snippet(snippet));
        markers.put(marker, cluster);
    }
}
