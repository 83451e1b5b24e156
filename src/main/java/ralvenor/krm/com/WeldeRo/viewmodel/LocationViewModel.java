/*
 * Runs the three-request flow behind the service-point screen, using the fields `token`, `cities`
 * and `cityId` as a small state machine. First, with no token, `getRequestSubtype` picks
 * "Getlocationtoken" and `getRequestType` sends encrypted credentials. The token response makes
 * `onLocationLoaded` store the token and submit again, which now asks "Getcitiesnotoken". The
 * cities response fills the spinner list. A later spinner pick sets `cityId` and submits
 * "getlocationsnotoken", whose result goes to the fragment's `showLocations`.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.CitiesModel;
import ralvenor.krm.com.WeldeRo.model.LocationModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;

import android.view.View;

import com.app.databinding.CitySpinnerBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class LocationViewModel extends BaseViewModel {
    /**
     * Set once, from the first response; while null, every request is the token request.
     */
    private String token;
    /**
     * Stays null until the cities response arrives; once set, both request builders switch to the
     * locations request.
     */
    private List<CitiesModel> cities;
    /**
     * Filled only by `cityListener`; it is sent as "City" in the locations request.
     */
    private String cityId;

    public LocationViewModel(DataStore dataStore, LocationFragment view) {
        super(dataStore, view);
        setModel(new LocationModel());
    }

    LocationModel getLocationModel() {
        return (LocationModel) model;
    }

    public LocationFragment getView() {
        return (LocationFragment) super.getFragment();
    }

    /**
     * Returns a fresh empty list while cities are not loaded, so callers never get null, but
     * changes to that list are not kept.
     */
    public List<CitiesModel> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }

    /**
     * Which branch runs depends only on which fields are already set, so each response moves the
     * flow one step forward. A null model skips the first two branches and only closes the
     * progress HUD.
     */
    public void onLocationLoaded(LocationModel model) {
        if (token == null && model != null) {
            token = model.getToken();
            submit(true, false,null);
        } else if (cities == null && model != null) {
            // The first entry is an empty placeholder so that position 0 selects no city
            CitiesModel model1 = new CitiesModel();
            model1.setEnglisName("");
            cities = new ArrayList<>();
            cities.add(model1);
            cities.addAll(model.getList());
            // The HUD is closed only here and in the last branch, so it stays up across the token
            // request and its follow-up.
            notifyPropertyChanged(15);
            getActivity().progressHud.dismiss();
        } else {
            getActivity().progressHud.dismiss();
            // An empty or null location list leaves the screen unchanged instead of showing an
            // empty result.
            if (model != null && model.getLocaList() != null && !model.getLocaList().isEmpty()) {
                getView().showLocations(model.getLocaList());
            }
        }
    }

    @Override
    public void onResponse(BaseModel loginModel) {
        onLocationLoaded((LocationModel) loginModel);
    }

    @Override
    BaseModel createModel() {
        return getLocationModel();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getView();
    }

    @Override
    public String getRequestType() {
        JSONObject object = new JSONObject();
        // In the locations step both blocks below run. The second one writes "token", "hash" and
        // "timestamp" again with a new timestamp, and "City" is kept.
        if (cities != null) {
            try {
                object.put("token", token);
                Long timeStamp = CodingUtils.currentTimestamp();
                // The hash covers the timestamp and token joined as text, e.g. timestamp 1700 and
                // token "ab" hash the string "1700ab".
                object.put("hash", CodingUtils.sha256Hex(timeStamp + token));
                object.put("timestamp", timeStamp);
                object.put("City", cityId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (token != null) {
            try {
                object.put("token", token);
                Long timeStamp = CodingUtils.currentTimestamp();
                object.put("hash", CodingUtils.sha256Hex(timeStamp + token));
                object.put("timestamp", timeStamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String encrypted = "getthelocation,LOCATION_SERVICE_PASSWORD," + UUID.randomUUID().toString();
                object.put("client", AppUtils.getDeviceId(getActivity()));
                object.put("clientId", "CLIENT_ID");
                object.put("clientVersion", "9.0");
                object.put("encryptedString", AppUtils.encryptForServer(encrypted));
                object.put("password",AppUtils.encryptForServer("LOCATION_SERVICE_PASSWORD"));
                object.put("userName",AppUtils.encryptForServer("getthelocation"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    @Override
    public String getRequestSubtype() {

        // Checking `cities` before `token` matters: after the cities load both are set, and the
        // locations call must win.
        if (cities != null) {
            return "getlocationsnotoken";
        } else {
            return token == null ? "Getlocationtoken" : "Getcitiesnotoken";
        }
    }
    public static void setSpinnerItems2(MaterialSpinner cityComboSpinner, List<CitiesModel> items) {
        cityComboSpinner.setItems(items);
    }
    public MaterialSpinner.OnItemSelectedListener cityListener = (view, position, id, item) -> {
        // Position 0 is the blank placeholder, so it triggers no request. Other positions index
        // `cities` directly, so position 1 is the first city from the server.
        if (position != 0) {
            cityId = cities.get(position).getId();
            submit(true, false,null);
            ((CitySpinnerBinding)getView().getBinding()).blackCover.setVisibility(View.GONE);
        }
    };

    /**
     * `isShown` is false when any ancestor is hidden, so the cover is made visible in that case as
     * well.
     */
    public View.OnClickListener toggleListener = v -> {
        ((CitySpinnerBinding)getView().getBinding()).blackCover.setVisibility(
            ((CitySpinnerBinding)getView().getBinding()).blackCover.isShown() ? View.GONE : View.VISIBLE);
    };
}
