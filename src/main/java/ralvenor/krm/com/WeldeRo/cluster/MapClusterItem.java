package ralvenor.krm.com.WeldeRo.cluster;

import com.google.android.gms.maps.model.LatLng;

import net.sharewire.googlemapsclustering.b_2;

/**
 * Map item built once per location; position is final, while title and address have no setters.
 */
public class MapClusterItem implements b_2 {

    private final LatLng position;
    private String title;
    private String address;

    public MapClusterItem(LatLng position, String title, String address) {
        this.position = position;
        this.title = title;
        this.address = address;
    }


    @Override
    public double a() {
        return position.latitude;
    }

    @Override
    public double b() {
        return position.longitude;
    }

    /**
     * c() returns the address and d() the title; keep this pairing when editing.
     */
    @Override
    public String c() {
        return address;
    }

    @Override
    public String d() {
        return title;
    }
}
