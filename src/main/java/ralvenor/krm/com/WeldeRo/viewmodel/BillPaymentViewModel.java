/*
 * Backs a bill payment form. The fragment's data binding reads the getters and is-methods to
 * decide which fields show and which errors appear. The spinner listeners and setters write the
 * user's choices into one shared BillPaymentModel. submitPayment validates that model, checks
 * contacts permission and shows a confirmation built from it. billType and subType choose nearly
 * every branch, so setType and the provider spinner must run before validation or request
 * building. For type 8 with no offer code yet, the same submit path first sends an offer query;
 * its answer fills the offer list through onResponse and applyModel, and once an offer code is set
 * the next submit is a payment.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.AmountModel;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.BillPaymentModel;
import ralvenor.krm.com.WeldeRo.model.OfferModel;
import ralvenor.krm.com.WeldeRo.model.PackagesModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.WeldeRo.R;
import com.app.databinding.AccountsFormBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class BillPaymentViewModel extends BaseViewModel {

    private String requestData;
    /**
     * Selected bill kind, written only by setType and 0 until then. It indexes getTypeCode's list,
     * so it must stay within 0 to 9, and it is the key for every is-method below.
     */
    private int billType;
    /**
     * Position picked in the provider spinner. Zero and non-zero switch the type code for types 3
     * and 9, the unit fields, and which package list is loaded.
     */
    private int subType;

    // Maps the bill type and sub type to the request's type code
    private String getTypeCode(int type, int subType) {

        // The list index is the bill type. For example, type 3 gives "10" when subType is 0 and
        // "9" for any other subType, and type 9 gives "11" or "12" the same way; a type outside 0
        // to 9 makes get throw IndexOutOfBoundsException.
        List<String> types = new ArrayList<>();
        types.add("1");
        types.add("2");
        types.add("3");
        types.add(subType == 0 ? "10" : "9");
        types.add("4");
        types.add("5");
        types.add("8");
        types.add("7");
        types.add("6");
        types.add(subType == 0 ? "11" : "12");
        return types.get(type);
    }

    /**
     * These static setters hand a list straight to a spinner, so a spinner position equals the
     * list index that the listeners below read back.
     */
    public static void setAmountItems(MaterialSpinner spinner, List<AmountModel> items) {
        spinner.setItems(items);
    }

    public static void setPackageItems(MaterialSpinner spinner, List<PackagesModel> items) {
        spinner.setItems(items);
    }

    public static void setOfferItems(MaterialSpinner spinner, List<OfferModel> items) {
        spinner.setItems(items);
    }

    /**
     * Returns true only when READ_CONTACTS is already granted. Otherwise it starts the system
     * request under requestCode and returns false, so the caller does nothing on this call;
     * submitPayment passes 1 and pickContact passes 2.
     */
    private boolean checkContactsPermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        requestContactsPermission(requestCode);
        return false;
    }

    private void requestContactsPermission(int requestCode) {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.READ_CONTACTS},
                requestCode);
    }

    public static void setBeneTypeItems(MaterialSpinner spinner, List<String> items) {
        spinner.setItems(items);
    }

    public static void setUnitItems(MaterialSpinner spinner, List<String> items) {
        spinner.setItems(items);
    }

    public static void setRegionItems(MaterialSpinner spinner, List<String> items) {
        spinner.setItems(items);
    }

    public BillPaymentModel getBillModel() {
        return (BillPaymentModel) model;
    }

    /**
     * Each call reads the resource array again. unitsListener indexes getUnits and getCostUnits
     * with the same position, and regionListener does the same with getRegions and getRegionCodes,
     * so each pair of arrays must keep the same length and order.
     */
    public List<String> getBeneTypes() {
        return Arrays.asList(getActivity().getResources().getStringArray(R.array.beneType));
    }

    public List<String> getUnits() {
        return Arrays.asList(getActivity().getResources().getStringArray(R.array.units));
    }

    public List<String> getCostUnits() {
        return Arrays.asList(getActivity().getResources().getStringArray(R.array.costUnits));
    }

    public List<String> getRegions() {
        return Arrays.asList(getActivity().getResources().getStringArray(R.array.region));
    }

    public List<String> getRegionCodes() {
        return Arrays.asList(getActivity().getResources().getStringArray(R.array.regionCodes));
    }

    /**
     * Amount choices for the current billType, taken from the login data; amountListener indexes
     * this list by spinner position.
     */
    public List<AmountModel> getAmountList2() {
        return getLoginData().getAmountList(billType);
    }

    /**
     * Empty when login was skipped. Otherwise returns the package list that providerListener
     * stored in the model, falling back to the prepaid list from the login data before any
     * provider is chosen.
     */
    public List<PackagesModel> getPackageList() {
        if (LoginViewModel.isLoginSkipped)
            return new ArrayList<>();
        return
                this.getBillModel().getMtnPackages() == null ? this.getLoginData().getMtnNetPrePaid() : this.getBillModel().getMtnPackages();
    }

    /**
     * Empty when login was skipped, and also before applyModel has stored an offer list.
     */
    public List<OfferModel> getOfferList() {
        if (LoginViewModel.isLoginSkipped)
            return new ArrayList<>();
        return
                this.getBillModel().getOfferModelList() == null ? new ArrayList<>() : this.getBillModel().getOfferModelList();
    }

    /**
     * These flags read only billType, plus subType where it is named, so the visible fields follow
     * setType and the provider spinner.
     */
    public boolean isSubscriberBill() {
        return billType == 4 || billType == 5;
    }

    public boolean isTypeFive() {
        return billType == 5;
    }

    public boolean isTypeFour() {
        return billType == 4;
    }

    public boolean isTypeOneOrTwo() {
        return billType == 1 || billType == 2;
    }

    public boolean isTypeNine() {
        return billType == 9;
    }

    /**
     * True once an offer has been picked for type 8; until then, type 8 is in its offer-query
     * phase.
     */
    public boolean isOfferPurchase() {
        return billType == 8 && this.getBillModel().getOffercode() != null;
    }

    /**
     * validateInputs demands a typed amount for every type except 1, 2, 3, 8 and 9.
     */
    public boolean needsAmount() {
        return !(billType == 1 || billType == 2 || billType == 3 || billType == 9 || billType == 8);
    }

    public boolean needsUnits() {
        return subType == 1 && billType == 3;
    }

    public boolean isPlainSaba() {
        return subType == 0 && billType == 3;
    }

    /**
     * Types 4 and 5 are identified by subscriber number and region code instead of a bill number.
     */
    public boolean needsBillNumber() {
        return !(billType == 5 || billType == 4);
    }

    public boolean isTypeThreeOrNine() {
        return billType == 3 || billType == 9;
    }




    public BillPaymentFragment getBillView() {
        return (BillPaymentFragment) super.getFragment();
    }

    public String getBillNumber2() {
        return this.getBillModel().getBillNumber();
    }

    /**
     * In type 8's query phase, copies the returned offers into the existing model and preselects
     * offer 0's code, price and name, leaving the other form fields as they are; a null answer
     * changes nothing. In every other case the answer replaces the model. Either way, the submit
     * button's loading animation is stopped.
     */
    public void applyModel(BillPaymentModel model) {
        if (billType == 8 && (this.getBillModel().getOffercode() == null)) {
            //Get offers
            if (model != null && !model.getOfferModelList().isEmpty()) {
                this.getBillModel().setOfferModelList(model.getOfferModelList());
                this.getBillModel().setOffercode(model.getOfferModelList().get(0).getOfferCode());
                this.getBillModel().setAmount(model.getOfferModelList().get(0).getOfferPrice());
                this.getBillModel().setOfferName(model.getOfferModelList().get(0).getOfferName());
                this.notifyPropertyChanged(48);
                this.notifyPropertyChanged(69);
            }
        } else {
            // Uses the base setter directly, because this class's setModel would call applyModel
            // again.
            super.setModel(model);
        }
        ((AccountsFormBinding) this.getBillView().getBinding()).submitButton.revertAnimation();
    }

    /**
     * Checks in the same order as isBillNumberInvalid. A wrong prefix returns the operator's name.
     * A correct prefix with a length other than mapNetworkType(billType) returns the length
     * message with that count. Anything else, including null or empty, returns the generic
     * mobile-number message.
     */
    public String getBillNumberError() {
        if (this.getBillModel().getBillNumber() != null && !this.getBillModel().getBillNumber().isEmpty() && !this.getBillModel().getBillNumber().startsWith(AppUtils.getOperatorCode(billType))) {
            return AppUtils.getOperatorName(this.billType, getActivity());
        } else if (this.getBillModel().getBillNumber() != null && !this.getBillModel().getBillNumber().isEmpty() && (this.getBillModel().getBillNumber() != null && this.getBillModel().getBillNumber().length() != AppUtils.mapNetworkType(billType))) {
            return getActivity().getString(R.string.mobValidation, AppUtils.mapNetworkType(billType) + "");
        } else {
            return getActivity().getString(R.string.mobileNumbererror);
        }
    }

    /**
     * Null counts as valid, so an untouched field shows no error. Empty text, a prefix other than
     * getOperatorCode(billType), or a length other than mapNetworkType(billType) makes the number
     * invalid.
     */
    public boolean isBillNumberInvalid() {
        return (this.getBillModel().getBillNumber() != null && this.getBillModel().getBillNumber().isEmpty()) ||
                //check for get prefix
                (this.getBillModel().getBillNumber() != null && !this.getBillModel().getBillNumber().isEmpty() && !this.getBillModel().getBillNumber().startsWith(AppUtils.getOperatorCode(billType))) ||
                //Check Number Length
                (this.getBillModel().getBillNumber() != null && !this.getBillModel().getBillNumber().isEmpty() && (this.getBillModel().getBillNumber() != null && this.getBillModel().getBillNumber().length() != AppUtils.mapNetworkType(billType)));

    }

    public String getRegionCode() {
        return this.getBillModel().getCodeOfRegion();
    }

    public boolean isRegionCodeEmpty() {
        // Null means the field was never edited and is not flagged; only an empty string counts as
        // empty.
        return this.getBillModel().getCodeOfRegion() != null && this.getBillModel().getCodeOfRegion().isEmpty();
    }

    public String getAreaNumberError() {
        return getActivity().getString(R.string.areaNumberValidation);
    }

    public String getSubscriberNumber() {
        return this.getBillModel().getNumberOfSubscribers();
    }

    public boolean isSubscriberNumberEmpty() {
        return this.getBillModel().getNumberOfSubscribers() != null && this.getBillModel().getNumberOfSubscribers().isEmpty();
    }

    public String getSubscriberError() {
        return getActivity().getString(R.string.subscribersValidation);
    }

    public String getRechargeUnits2() {
        return this.getBillModel().getRechargeUnits();
    }

    public String getRechargeUnitsError() {

        // Empty text gets the "required" message, and any other invalid value gets the amount
        // message.
        return this.getBillModel().getRechargeUnits() != null && this.getBillModel().getRechargeUnits().isEmpty() ? getActivity().getString(R.string.rechargeUnitsValidation) : getActivity().getString(R.string.amounterrsb);
    }

    public boolean isRechargeUnitsInvalid() {
        if (this.getBillModel().getRechargeUnits() == null)
            return false;
        try {
            //Range 7-500; empty text, or text that is no number yet such as ".", is invalid too
            double units = Double.parseDouble(this.getBillModel().getRechargeUnits());
            // Both bounds are inclusive: "7" and "500" pass, while "6.9" and "500.1" fail.
            return units < 7 || units > 500;
        } catch (NumberFormatException e) {
            return true;
        }
    }


    /**
     * Runs every check without stopping at the first failure, so all missing fields are marked at
     * once. Setting a null required field to "" turns it from untouched into empty, which makes
     * the matching getter report an error.
     */
    public boolean validateInputs() {
        boolean valid = true;
        if (this.needsAmount() && (this.getBillModel().getAmount() == null || this.getBillModel().getAmount().isEmpty())) {
            this.setAmount2("");
            valid = false;
        }
        if (this.needsUnits() && (this.getBillModel().getRechargeUnits() == null || this.getBillModel().getRechargeUnits().isEmpty())) {
            this.setRechargeUnits2("");
            valid = false;
        }
        if (this.isSubscriberBill() && (this.getBillModel().getNumberOfSubscribers() == null || this.getBillModel().getNumberOfSubscribers().isEmpty())) {
            this.setSubscriberNumber("");
            valid = false;
        }
        if (this.isTypeFour() && (this.getBillModel().getCodeOfRegion() == null || this.getBillModel().getCodeOfRegion().isEmpty())) {
            this.setRegionCode("");
            valid = false;
        }
        if (this.needsBillNumber() && (this.getBillModel().getBillNumber() == null || this.getBillModel().getBillNumber().isEmpty())) {
            this.setBillNumber2("");
            valid = false;
        }
        // Catches a filled-in number with a wrong prefix or length, which the emptiness check
        // above lets through.
        if (needsBillNumber() && isBillNumberInvalid()) {
            valid = false;
        }
        if (this.needsUnits() && isRechargeUnitsInvalid()) {
            valid = false;
        }
        return valid;
    }

    public void submitPayment() {
        // The confirmation messages below look up a contact name for the bill number, so the
        // payment only continues once contacts permission is held.
        if (validateInputs() && checkContactsPermission(1)) {
            requestData = AppUtils.getStatusMarker(billType, subType)
                    + getSelectedAccountNo()
                    + "*" + this.getBillModel().getBillNumber()
                    + "*" + this.getBillModel().getAmount();

            if (billType == 4 || billType == 7)
                requestData = this.getBillModel().getNumberOfSubscribers() + "*" + this.getBillModel().getCodeOfRegion();


            // Type 8 with no offer chosen sends the offer query at once, with no confirmation.
            // getRequestSubtype and getRequestType choose the query because the offer code is
            // still null.
            if (billType == 8 && (this.getBillModel().getOffercode() == null)) {
                ((AccountsFormBinding) getBillView().getBinding()).submitButton.startAnimation();

                submit(false, false, null);
                return;
            }


            setSubmitButton(((AccountsFormBinding) getBillView().getBinding()).submitButton);

            String message;

            if (billType == 3) {

                // When the spinners left no unit cost, the price is converted from the unit count
                // with convertUsdToYer.
                String amount = (this.getBillModel().getUnitCost() != null && !this.getBillModel().getUnitCost().isEmpty()) ?
                        this.getBillModel().getUnitCost() : AppUtils.convertUsdToYer(Double.parseDouble(this.getRechargeUnits2()));
                message = getActivity().getString(R.string.paybillsMessageSaba, this.getBillModel().getRechargeUnits(),
                        amount,
                        getSelectedAccount().getAccountCurrency(), AppUtils.findContactName(this.getBillModel().getBillNumber(), getActivity()),
                        this.getBillModel().getBillNumber());
            } else if (billType == 4 || billType == 5)
                message = getActivity().getString(R.string.paybillsMessageElectricity, this.getBillModel().getNumberOfSubscribers(),
                        this.getBillModel().getCodeOfRegion(),
                        this.getBillModel().getAmount(),
                        getSelectedAccount().getAccountCurrency());
            else
                message = getActivity().getString(R.string.paybillsMessage, this.getBillModel().getAmount(),
                        getSelectedAccount().getAccountCurrency(),
                        AppUtils.findContactName(this.getBillModel().getBillNumber(), getActivity()),
                        this.getBillModel().getBillNumber());
            showConfirmation(message);
        }


    }

    public int getType() {
        return billType;
    }

    /**
     * Opens the phone-number picker only when contacts permission is held; the result returns to
     * the fragment under request code 1.
     */
    public void pickContact() {
        if (checkContactsPermission(2)) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            getBillView().startActivityForResult(intent, 1);
        }
    }

    public void setType(int type) {
        this.billType = type;
    }

    public BillPaymentViewModel(DataStore data, BillPaymentFragment fragment) {
        super(data, fragment);
        // Installs an empty model through the base setter, bypassing this class's setModel, which
        // would also touch the fragment's submit button.
        super.setModel(new BillPaymentModel());
    }

    @Override
    public void onResponse(BaseModel response) {
        // The offer query's answer fills the offer list; a payment's answer opens the success screen.
        if (billType == 8 && this.getBillModel().getOffercode() == null) applyModel((BillPaymentModel) response);
        else super.onResponse(response);
    }

    @Override
    public void setModel(BaseModel model) {
        // Any model set from outside goes through applyModel, so the submit animation is reverted
        // each time.
        applyModel((BillPaymentModel) model);
    }

    @Override
    public BaseModel createModel() {
        // Returns the live model, not a new one, so the request is built from what the form has
        // edited.
        return this.getBillModel();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getBillView();
    }

    /**
     * Each setter writes the model, then fires fixed binding property ids so the bound value and
     * error views refresh.
     */
    public void setBillNumber2(String billNumber) {
        this.getBillModel().setBillNumber(billNumber);
        this.notifyPropertyChanged(13);
        this.notifyPropertyChanged(26);
        this.notifyPropertyChanged(12);
    }

    public void setSubscriberNumber(String subscriber) {
        this.getBillModel().setNumberOfSubscribers(subscriber);
        this.notifyPropertyChanged(47);
        this.notifyPropertyChanged(32);
    }

    public void setRegionCode(String region) {
        this.getBillModel().setCodeOfRegion(region);
        this.notifyPropertyChanged(17);
        this.notifyPropertyChanged(28);
    }

    public void setRechargeUnits2(String units) {
        this.getBillModel().setRechargeUnits(units);
        this.notifyPropertyChanged(56);
        this.notifyPropertyChanged(36);
    }

    @Override
    public String getRequestType() {
        // Both branches hash the same string (time, token, account number, login hash and amount)
        // with SHA-256 and send that same time as timestamp, so the hash and timestamp must stay
        // in step. Any exception, such as Integer.parseInt failing on a non-numeric number, is
        // printed and the body built so far is returned.
        JSONObject reqBody = new JSONObject();
        try {
            Long time;
            if (billType == 8 && (this.getBillModel().getOffercode() == null)) {
                reqBody.put("token", getLoginModel().getToken());
                reqBody.put("YMN_MobileNo", Integer.parseInt(this.getBillModel().getBillNumber()));

                time = CodingUtils.currentTimestamp();
                reqBody.put("hash",
                        CodingUtils.sha256Hex(time + getLoginModel().getToken() + this.getSelectedAccountNo() + getLoginModel().getHash() + this.getBillModel().getAmount()));


            } else {
                reqBody.put("amount", this.getBillModel().getAmount());
                reqBody.put("fromAccount", Integer.parseInt(this.getSelectedAccountNo()));
                // mobileNo is left out when the bill number is null or empty, as it may be for
                // types 4 and 5, which do not ask for one.
                if (this.getBillModel().getBillNumber() != null && !this.getBillModel().getBillNumber().isEmpty())
                    reqBody.put("mobileNo", Integer.parseInt(this.getBillModel().getBillNumber()));

                //Electricity
                if (billType == 4 || billType == 5) {
                    reqBody.put("area", this.getBillModel().getCodeOfRegion());
                    reqBody.put("contract_no", this.getBillModel().getNumberOfSubscribers());
                }

                // For type 9 the code is the package bundle set by providerListener or
                // packageListener; for type 8 it is the chosen offer's code.
                if (billType == 8 || billType == 9) {
                    reqBody.put("OfferCode", this.getBillModel().getOffercode());
                }

                if (billType == 8) {
                    reqBody.put("OfferName", this.getBillModel().getOfferName());

                }

                reqBody.put("type", getTypeCode(billType, subType));

                reqBody.put("token", getLoginModel().getToken());
                time = CodingUtils.currentTimestamp();
                reqBody.put("hash",
                        CodingUtils.sha256Hex(time + getLoginModel().getToken() + this.getSelectedAccountNo() + getLoginModel().getHash() + this.getBillModel().getAmount()));


            }
            reqBody.put("timestamp", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reqBody.toString();
    }

    @Override
    public String getRequestSubtype() {
        // Same offer-code test as getRequestType, so the subtype and the body always agree.
        if (billType == 8 && (this.getBillModel().getOffercode() == null)) {
            return "YMNQuery_InterNet";
        } else {
            return "paybills";
        }
    }

    public MaterialSpinner.OnItemSelectedListener providerListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // Provider 0 gets the first unit and cost values and the prepaid packages. Any other
            // provider clears the units so they must be typed, and gets the postpaid packages.
            subType = position;

            if (position == 0) {
                getBillModel().setRechargeUnits(BillPaymentViewModel.this.getUnits().get(0));
                getBillModel().setUnitCost(BillPaymentViewModel.this.getCostUnits().get(0));
                getBillModel().setMtnPackages(BillPaymentViewModel.this.getLoginData().getMtnNetPrePaid());
            } else {
                getBillModel().setRechargeUnits(null);
                getBillModel().setUnitCost(null);
                getBillModel().setMtnPackages(BillPaymentViewModel.this.getLoginData().getMtnNetPostPaid());
            }
            // getPackageList returns the list just stored, or an empty one when login was skipped,
            // so nothing is preselected in that case.
            if (!BillPaymentViewModel.this.getPackageList().isEmpty()) {
                getBillModel().setAmount(BillPaymentViewModel.this.getPackageList().get(0).getPackageAmount());
                getBillModel().setOffercode(BillPaymentViewModel.this.getPackageList().get(0).getBundle());
            }

            notifyPropertyChanged(71);
            notifyPropertyChanged(72);
            notifyPropertyChanged(51);

            // The spinner shows its previous list until the binding runs; index 0 of an empty
            // list throws as get(0) does.
            MaterialSpinner packages = ((AccountsFormBinding) getBillView().getBinding()).packageSpinner;
            if (packages.getItems() != null && !packages.getItems().isEmpty())
                packages.setSelectedIndex(0);
        }
    };

    public MaterialSpinner.OnItemSelectedListener amountListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // The spinner position indexes getAmountList2 directly, so the spinner must have been
            // given that same list.
            getBillModel().setAmount(BillPaymentViewModel.this.getAmountList2().get(position).getAmountValue());
        }
    };

    public MaterialSpinner.OnItemSelectedListener unitsListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // Two unit labels store a different value from the one shown: "15.5" is stored as
            // "15.0" and "57.5" as "57.0". The cost still comes from the same index of
            // getCostUnits.
            if(("15.5").equalsIgnoreCase(BillPaymentViewModel.this.getUnits().get(position))){
                getBillModel().setRechargeUnits("15.0");
            }
            else if(("57.5").equalsIgnoreCase(BillPaymentViewModel.this.getUnits().get(position))){
                getBillModel().setRechargeUnits("57.0");
            }
            else {
                getBillModel().setRechargeUnits(BillPaymentViewModel.this.getUnits().get(position));
            }
            getBillModel().setUnitCost(BillPaymentViewModel.this.getCostUnits().get(position));
        }
    };

    public MaterialSpinner.OnItemSelectedListener regionListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // Stores the region code at the same position, not the displayed region name.
            getBillModel().setCodeOfRegion(BillPaymentViewModel.this.getRegionCodes().get(position));
        }
    };

    public MaterialSpinner.OnItemSelectedListener packageListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // The position indexes getPackageList, which providerListener keeps in step with the
            // spinner's items.
            BillPaymentViewModel.this.getBillModel().setAmount(BillPaymentViewModel.this.getPackageList().get(position).getPackageAmount());
            BillPaymentViewModel.this.getBillModel().setOffercode(BillPaymentViewModel.this.getPackageList().get(position).getBundle());
        }
    };

    public MaterialSpinner.OnItemSelectedListener offerListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // Price, code and name are updated together, as applyModel does for offer 0.
            BillPaymentViewModel.this.getBillModel().setAmount(BillPaymentViewModel.this.getBillModel().getOfferModelList().get(position).getOfferPrice());
            BillPaymentViewModel.this.getBillModel().setOffercode(BillPaymentViewModel.this.getBillModel().getOfferModelList().get(position).getOfferCode());
            BillPaymentViewModel.this.getBillModel().setOfferName(BillPaymentViewModel.this.getBillModel().getOfferModelList().get(position).getOfferName());

        }
    };


}
