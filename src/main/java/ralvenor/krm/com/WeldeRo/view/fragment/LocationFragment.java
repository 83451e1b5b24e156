/*
 * Shows branch locations on a Google map, with a city spinner above it. When the view is created,
 * the fragment asks its LocationViewModel to submit, starts loading the map asynchronously and
 * wires the spinner to listeners held by that view model. onMapReady stores the map. showLocations
 * later clears that map, centers the camera on the first location and hands every parseable
 * location to a marker cluster manager, whose single-marker clicks open an info dialog. The view
 * model is not created here; it is assigned from outside into the package-private field.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.cluster.MapClusterItem;
import ralvenor.krm.com.WeldeRo.model.LocationDataModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LocationViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.CitySpinnerBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.infodialog.lib.dialog.InfoDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;

import net.sharewire.googlemapsclustering.Cluster;
import net.sharewire.googlemapsclustering.ClusterManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseBindingFragment implements OnMapReadyCallback, Serializable {
    /**
     * Package-private so the injector in this package can assign it. It is null until then, so
     * onViewCreated and the getters depend on injection happening first.
     */
    LocationViewModel viewModel;

    /**
     * Null until onMapReady runs. showLocations uses it directly, so it must be called only after
     * the map is ready.
     */
    private GoogleMap googleMap;

    /**
     * A null bundle leaves the arguments unset rather than setting them to null.
     */
    public static LocationFragment newInstance(Bundle bundle) {
        LocationFragment fragment = new LocationFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Looks up the map fragment declared in this fragment's layout, so it must run after the view
     * exists, which is why onViewCreated calls it. Retaining the instance keeps the same map
     * fragment across configuration changes. getMapAsync reports back through onMapReady.
     */
    private void initMap() {
        final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.newmap);
        mapFragment.setRetainInstance(true);
        mapFragment.getMapAsync(this);
    }

    @Override
    public int getBindingVariable() {
        return 83;
    }

    /**
     * Needs a non-empty list and a ready map. The first entry alone sets the camera and is parsed
     * outside any try, so an unparseable first coordinate escapes as a NumberFormatException.
     * Clearing first removes markers left by an earlier call.
     */
    public void showLocations(List<LocationDataModel> locations) {
        googleMap.clear();
        final CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(Double.parseDouble(locations.get(0).getLatitude().trim()
                        ), Double.parseDouble(locations.get(0).getLongitude().trim())))
                .zoom(15)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // A fresh cluster manager is built on each call, bound to the map as it is now.
        final ClusterManager<MapClusterItem> clusterManager = new ClusterManager<>(getBaseActivity(), googleMap);

        // Clicking a single marker shows its branch details
        clusterManager.setCallbacks(new ClusterManager.Callbacks<MapClusterItem>() {
            @Override
            public boolean onClusterItemClick(MapClusterItem mapClusterItem) {
                new InfoDialog.Builder(getBaseActivity())
                        .setTitle(mapClusterItem.getTitle()).setMessage(mapClusterItem.getSnippet()).show();
                // Since we return true here event won't be propagated
                return true;
            }

            @Override
            public boolean onClusterClick(Cluster<MapClusterItem> cluster) {
                // Returning false leaves cluster clicks to the library's default handling.
                return false;
            }
        });
        // The manager listens for camera idle, so clusters are recomputed whenever panning or
        // zooming stops.
        googleMap.setOnCameraIdleListener(clusterManager);
        // Groups of fewer than 20 nearby items stay as separate markers.
        clusterManager.setMinClusterSize(20);
        final List<MapClusterItem> items = new ArrayList<>();
        // An entry whose latitude or longitude fails to parse is logged and skipped. For example,
        // with three locations where the second has latitude "abc", two markers are placed.
        for (int i = 0; i < locations.size(); i++) {
            try {
                items.add(new MapClusterItem(
                        new LatLng(Double.parseDouble(locations.get(i).getLatitude().trim()
                        ), Double.parseDouble(locations.get(i).getLongitude().trim())),
                        locations.get(i).getAddress(),
                        locations.get(i).getBrName()
                ));
                // Each successful add passes the whole list built so far, so after the loop the
                // manager holds every parsed item.
                clusterManager.setItems(items);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel() {
        return viewModel;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLocationViewModel().submit(true, false, null);
        // Map loading starts only after the view model's submit call has been made.
        initMap();
        ((CitySpinnerBinding) getBinding()).citySpinner.setOnItemSelectedListener(getLocationViewModel().cityListener);
        ((CitySpinnerBinding) getBinding()).citySpinner.setOnClickListener(getLocationViewModel().toggleListener);
        ((CitySpinnerBinding) getBinding()).citySpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            // Hides the black cover when the spinner closes without a selection.
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                ((CitySpinnerBinding) getBinding()).blackCover.setVisibility(View.GONE);
            }
        });
    }
}
