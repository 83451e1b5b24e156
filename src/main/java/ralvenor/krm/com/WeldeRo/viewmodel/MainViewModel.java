/*
 * Drives the main screen after login: it builds the expandable menu model from string-array
 * resources, wires that menu to open NavigationActivity with the chosen group and child positions,
 * and shows the selected account's balance. Balance inquiries and mini-statement requests both go
 * through the inherited submit, which reads getRequestType and getRequestSubtype. The
 * miniStatementRequested flag picks the subtype and tells onMiniStatementResponse how to treat the
 * reply, and it is cleared after every reply. A statement reply is parsed into rows and shown in a
 * full-screen dialog, while a balance reply replaces the model and refreshes the bindings.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.MainModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NotificationActivity;
import ralvenor.krm.com.WeldeRo.view.adapters.ExpandableMenuAdapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;

import pl.aprilapps.easyphotopicker.EasyImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainViewModel extends BaseViewModel {
    /**
     * Set true by openAccountDetails and reset to false by the menu listeners in bindMenuList;
     * being static, the value is shared by every instance.
     */
    public static boolean navigatedToAccount = false;
    /**
     * Rows built by onMiniStatementResponse, each keyed OperDate, Amount, Fee, OperType and
     * Referance; it is null until the first reply, and showMiniStatement needs it set first.
     */
    private ArrayList<HashMap<String, String>> miniStatements;
    /**
     * Set only by requestMiniStatement and cleared at the end of onMiniStatementResponse; it
     * selects both the request subtype and the response branch.
     */
    private boolean miniStatementRequested;
    private boolean isAgent;
    /**
     * Text handed to the share intent; it is rebuilt each time showMiniStatement runs.
     */
    private String statementText = "";

    public MainViewModel(DataStore dataStore, PreferencesHelper prefs, MainActivity mainActivity) {
        super(dataStore, prefs, mainActivity);
        // Agent mode is switched off in the stored preferences whenever this view model is
        // created, before the model is set.
        prefs.setAgentMode(false);
        setModel(new MainModel());
    }

    /**
     * Fills the current model, not a copy, with headers from R.array.header and one child list per
     * header: header 0 gets transfer_service, 1 exchange_service, 2 mflossevic, 3 billpayment and
     * 4 otherservices. The header array needs at least five entries or get(4) throws, and headers
     * past index 4 get no children. Because the HashMap keys on header text, equal header strings
     * share one entry and the later put wins, so if headers 3 and 4 matched, the billpayment list
     * would remain.
     */
    private MainModel buildCustomerMenu() {
        MainModel m = getModel();
        String[] stringHeaderArray = getMainActivity().getResources().getStringArray(R.array.header);
        String[] stringDataArray = getMainActivity().getResources().getStringArray(R.array.otherservices);
        String[] stringDataArray6 = getMainActivity().getResources().getStringArray(R.array.transfer_service);
        String[] stringDataArray2 = getMainActivity().getResources().getStringArray(R.array.billpayment);

        String[] stringDataArray3 = getMainActivity().getResources().getStringArray(R.array.exchange_service);

        String[] stringDataArray4 = getMainActivity().getResources().getStringArray(R.array.mflossevic);


        // Adding headers to list
        final List<String> listDataHeader = Arrays.asList(stringHeaderArray);
// Adding child data
        HashMap<String, List<String>> listDataChild = new HashMap<>();
        final List<String> step1 = Arrays.asList(stringDataArray6);

        final List<String> step2 = Arrays.asList(stringDataArray);

        final List<String> step3 = Arrays.asList(stringDataArray2);

        final List<String> step4 = Arrays.asList(stringDataArray3);

        final List<String> step5 = Arrays.asList(stringDataArray4);

        listDataChild.put(listDataHeader.get(0), step1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), step4);
        listDataChild.put(listDataHeader.get(2), step5);
        listDataChild.put(listDataHeader.get(4), step2);
        listDataChild.put(listDataHeader.get(3), step3);
        m.set_listDataChild(listDataChild);
        m.set_listDataHeader(listDataHeader);
        return m;

    }

    /**
     * Puts in headers with an empty child map, so no header has a child list; bindMenuList sends a
     * childless group straight to NavigationActivity on a group click.
     */
    private MainModel buildAgentMenu() {
        MainModel model = getModel();
        final List<String> headers = Arrays.asList(getMainActivity().getResources().getStringArray(R.array.agent_headers));
        model.set_listDataChild(new HashMap<String, List<String>>());
        model.set_listDataHeader(headers);
        return model;
    }

    MainModel getModel() {
        return (MainModel) model;
    }

    /**
     * Joins balance and currency with a space, so a balance "1500" and currency "USD" give "1500
     * USD"; the result is an empty string only when there is no model.
     */
    public String getAccountBalanceText() {

        return getModel() != null ? getModel().getAccountBalance() + " " + getModel().getAccountCurrency() : "";
    }

    public String getCustomerNameText() {

        if (getLoginModel() != null) {
            return getLoginModel().getCustomerName();
        } else
            return "";
    }


    /**
     * Rebuilds the menu on every read, refilling the same model instance; isAgent chooses the
     * agent or the customer layout.
     */
    public MainModel getMenuModel() {
        if (isAgent) {
            return buildAgentMenu();

        } else {
            return buildCustomerMenu();
        }

    }

    /**
     * Both listeners cast the list's context to MainActivity and BaseActivity, so the list must be
     * hosted by a MainActivity. Launches go through the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is set on those intents.
     */
    public static void bindMenuList(final ExpandableListView listView, MainModel model) {
        final ExpandableMenuAdapter adapter = new ExpandableMenuAdapter(listView.getContext(), model);
        listView.setAdapter(adapter);


        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Only childless groups navigate; groups with children fall through to the default
                // expand and collapse, because the handler returns false.
                if (adapter.getChildrenCount(groupPosition) == 0) {

                    ((MainActivity) parent.getContext()).getViewModel();
                    navigatedToAccount = false;
                    listView.collapseGroup(groupPosition);

                    Intent dataIntent = new Intent(parent.getContext().getApplicationContext(), NavigationActivity.class);

                    //add data to the intent
                    dataIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The login model passed as loginData is read from the hosting activity's
                    // createViewModel result.
                    dataIntent.putExtra("loginData", ((BaseActivity) parent.getContext()).createViewModel().getLoginModel());

                    // The group position is the only selector sent here; no childindex extra is
                    // added.
                    dataIntent.putExtra("index", groupPosition);

                    parent.getContext().getApplicationContext().startActivity(dataIntent);
                }
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ((MainActivity) parent.getContext()).getViewModel();
                navigatedToAccount = false;


                // && binds tighter than ||, so the test reads: login skipped, group 3, and either
                // child 8 or 9, or child 1 or 2 while getMtnAmounts is empty. For example, with
                // login skipped, group 3 child 2 shows the no-connection message only when that
                // list is empty; otherwise it navigates.
                if (LoginViewModel.isLoginSkipped && groupPosition == 3 && (childPosition == 8 || childPosition == 9 || ((BaseActivity) parent.getContext()).createViewModel().getLoginData().getMtnAmounts().isEmpty() && (childPosition == 1 || childPosition == 2))) {

                    ((BaseActivity) parent.getContext()).showMessage(parent.getContext().getString(R.string.noInternetConnection));

                } else {
                    // Group 4, child 2 is the single entry that opens a web address in a browser
                    // through ACTION_VIEW instead of NavigationActivity.
                    if (!(groupPosition == 4 && childPosition == 2)) {
                        //start a new activity with the selection
                        Intent dataIntent = new Intent(parent.getContext().getApplicationContext(), NavigationActivity.class);

                        //add data to the intent
                        dataIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dataIntent.putExtra("index", groupPosition);

                        dataIntent.putExtra("childindex", childPosition);
                        dataIntent.putExtra("loginData", ((BaseActivity) parent.getContext()).createViewModel().getLoginModel());

                        // A second putExtra under the same key replaces the first, so group 2
                        // receives the login model as returned by AppUtils.filterYerAccounts.
                        if (groupPosition == 2)
                            dataIntent.putExtra("loginData", AppUtils.filterYerAccounts(((BaseActivity) parent.getContext()).createViewModel().getLoginModel()));

                        dataIntent.putExtra("PayBillsData", ((BaseActivity) parent.getContext()).createViewModel().getLoginData());

                        parent.getContext().getApplicationContext().startActivity(dataIntent);

                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank.example"));
                        parent.getContext().startActivity(i);

                    }
                }

                // Every child click, the blocked case included, collapses its group, and returning
                // false leaves the click unconsumed.
                listView.collapseGroup(groupPosition);
                return false;
            }
        });
    }

    /**
     * Starts NavigationActivity with index 20 from the activity's own context, so no NEW_TASK flag
     * is needed, then marks navigatedToAccount.
     */
    public void openAccountDetails() {
        Intent dataIntent = new Intent(getMainActivity(), NavigationActivity.class);
        //add data to the intent

        dataIntent.putExtra("loginData", getLoginModel());

        dataIntent.putExtra("index", 20);

        getMainActivity().startActivity(dataIntent);

        navigatedToAccount = true;
    }

    public void openNotifications() {
        Intent intent = new Intent(getMainActivity(), NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getMainActivity().startActivity(intent);

    }

    public void reload() {
        getMainActivity().showExitDialog();

    }

    public MainActivity getMainActivity() {
        return (MainActivity) super.getActivity();
    }

    /**
     * The saved-change flag is cleared before the reorder, so one saved change runs
     * moveSelectedAccountToTop only once, on the first check after it.
     */
    public void checkLoginAndRefresh() {
        if (AppUtils.isChangeSaved(getMainActivity())) {

            AppUtils.saveChangeFlag(getMainActivity(), false);

            AppUtils.moveSelectedAccountToTop(getMainActivity(), getLoginModel(), this);

        }

    }

    /**
     * A fresh model drops the previous balance, and the flag has to be set before submit so that
     * getRequestSubtype answers getministatement.
     */
    public void requestMiniStatement() {
        setModel(new MainModel());
        getMainActivity().progressHud.show();
        miniStatementRequested = true;
        submit(false, false, null);
    }

    /**
     * SimpleAdapter binds the four keys in from to the four views in to by position, so the two
     * arrays must stay in the same order.
     */
    public void showMiniStatement() {

        final Dialog d = new Dialog(getMainActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.statmentview);
        ListView statmentList = (ListView) d.findViewById(R.id.payment_History_List);
        ImageView cancelBtn = (ImageView) d.findViewById(R.id.cancel);
        ImageView share = (ImageView) d.findViewById(R.id.share);

        String[] from = new String[]{"OperDate", "Amount", "OperType", "Referance"};
        int[] to = new int[]{R.id.date, R.id.amount, R.id.type, R.id.refrenceno};
        SimpleAdapter statmentListAdapter2 = new SimpleAdapter(getMainActivity(), miniStatements, R.layout.ministatmentitem, from, to);
        statmentList.setAdapter(statmentListAdapter2);

        // the shared text holds only the statement currently shown
        statementText = "";
        // Each row is formatted with R.string.statmentText and the pieces are concatenated, so an
        // empty list shares an empty string.
        for (int i = 0; i < miniStatements.size(); i++) {
            statementText += getMainActivity().getString(R.string.statmentText,
                    miniStatements.get(i).get("OperDate"), miniStatements.get(i).get("Amount"),
                    miniStatements.get(i).get("OperType"), miniStatements.get(i).get("Referance"));

        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, statementText);

                sendIntent.setType("text/plain");
                getMainActivity().startActivity(sendIntent);

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();

            }
        });
        // A long press copies just that row, formatted the same way as the shared text, and
        // returns false so the press is not reported as consumed.
        statmentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                String clipboardText = getMainActivity().getString(R.string.statmentText,
                        miniStatements.get(pos).get("OperDate"), miniStatements.get(pos).get("Amount"),
                        miniStatements.get(pos).get("OperType"), miniStatements.get(pos).get("Referance"));
                ClipboardManager clipboard = (ClipboardManager) getMainActivity().getSystemService(getMainActivity().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", clipboardText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getMainActivity(), getMainActivity().getString(R.string.copy), Toast.LENGTH_LONG).show();


                return false;
            }
        });
        d.show();

    }

    /**
     * Confirm dismisses the dialog and opens the EasyImage chooser only if checkPermissions
     * passes. Cancel, labelled Remove, passes null and the user name to params.setString and puts
     * the default picture back on the avatar.
     */
    public void showPhotoChooser() {
        new SweetAlertDialog(getMainActivity(), 6)
                .showCancelButton(true)
                .setContentText(getMainActivity().getString(R.string.ProfilPicture))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();

                                                if (getMainActivity().checkPermissions()) {
                                                    EasyImage.openChooserWithGallery(getMainActivity(), "Choose from gallery or take photo", 1);

                                                }
                                            }
                                        }
                )
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                             @Override
                                             public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                 sweetAlertDialog.dismiss();
                                                 params.setString(null, getLoginModel().getUserName());
                                                 getMainActivity().getBinding().avatarImage.setImageResource(R.drawable.defaultpicture);
                                             }
                                         }
                )
                .setCancelText(getMainActivity().getString(R.string.Remove))
                .setConfirmText(getMainActivity().getString(R.string.Add))
                .show();

    }

    @Override
    public void onAccountSelected(int position) {
        super.onAccountSelected(position);
        // The old balance is dropped before the new inquiry; when login was skipped, no request is
        // sent and the view keeps the empty model.
        setModel(new MainModel());
        if (!LoginViewModel.isLoginSkipped)
            submit(true, false, null);
        else {
            boolean checked = LoginViewModel.isLoginSkipped;
        }

    }

    /**
     * One handler serves both request kinds. The list is replaced first, so neither a null reply
     * nor a parse failure leaves rows from an earlier statement; a null reply only resets the
     * state below.
     */
    public void onMiniStatementResponse(MainModel r) {
        getMainActivity().progressHud.dismiss();
        miniStatements = new ArrayList<HashMap<String, String>>();
        if (r != null) {
            if (miniStatementRequested) {
                try {
                    JSONObject json = new JSONObject(r.getResponse());
                    JSONArray statementItems = json.getJSONArray("MiniStatement");
                    for (int i = 0; i < statementItems.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();

                        JSONObject item = statementItems.getJSONObject(i);

                        // Java adds the two doubles before joining the strings: Amount 100.0, Fee
                        // 2.5 and Currency "USD" give "102.5 USD". The fee is also kept on its
                        // own.
                        map.put("Amount", item.getDouble("Amount") + item.getDouble("Fee") + " " + item.getString("Currency"));
                        map.put("Fee", item.getString("Fee"));
                        map.put("OperDate", item.getString("OperDate2"));

                        map.put("OperType", item.getString("Description"));
                        map.put("Referance", item.getString("Referance"));

                        miniStatements.add(map);

                    }
                } catch (Exception e) {
                    // A malformed item stops the loop; rows read before it remain, and the dialog
                    // is still shown with them.
                    e.printStackTrace();
                }


                showMiniStatement();

            } else {
                // A balance reply becomes the model, and the bindings are told to refresh.
                setModel(r);
                notifyPropertyChanged(7);
                getMainActivity().progressHud.dismiss();
            }
        }

        // Reset after every reply, so the next request is a balance inquiry unless
        // requestMiniStatement sets the flag again.
        miniStatementRequested = false;
        setSubmitButton(null);

    }

    @Override
    public void onResponse(BaseModel response) {

        onMiniStatementResponse((MainModel) response);
    }

    /**
     * Hands submit the current model rather than a new one, so the fresh MainModel set before each
     * request is the one used.
     */
    @Override
    BaseModel createModel() {
        return getModel();
    }

    @Override
    public BaseActivity getActivity() {
        return getMainActivity();
    }

    @Override
    public void handleSmsResponse(String message) {
        super.handleSmsResponse(message);
        if (message.startsWith("رصيدك"))
        {
            // the balance follows the fixed prefix of the SMS
            String string = message.substring(8);
            // Everything after the first eight characters becomes the balance, and its currency
            // comes from the selected account, not from the message.
            getModel().setAccountBalance(string);
            getModel().setAccountCurrency(getSelectedAccount().getAccountCurrency());
            notifyPropertyChanged(7);


        }
    }


    @Override
    public String getRequestType() {
        // The body holds the token, the account number as an int, a SHA-256 hex of timestamp,
        // token, account number and login hash concatenated in that order, and the same timestamp,
        // so the hash input and the timestamp field agree. An account number that is not a valid
        // int, or that exceeds the int range, throws inside the try, and the JSON then holds only
        // the token.
        JSONObject m = new JSONObject();
        try {
            m.put("token", getLoginModel().getToken());
            m.put("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            Long tsLong = CodingUtils.currentTimestamp();
            m.put("hash", CodingUtils.sha256Hex(tsLong + getLoginModel().getToken() + getSelectedAccountNo() + getLoginModel().getHash()));
            m.put("timestamp", tsLong);

        } catch (Exception ignored) {
        }
        return m.toString();

    }

    @Override
    public String getRequestSubtype() {
        if (miniStatementRequested) {
            return "getministatement";

        } else {
            return "inquirybalance";
        }
    }
}
