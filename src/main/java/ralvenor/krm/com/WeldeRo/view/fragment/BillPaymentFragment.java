/*
 * Bill payment screen that keeps a BillPaymentViewModel in viewModel and routes user input and
 * system callbacks into it. onCreate sets the payment type from the "index" argument.
 * onViewCreated wires seven spinners to the view model's listeners and seeds a default amount,
 * region, unit or package according to that type. Permission results with codes 1 and 2 resume
 * payment submission or contact picking. A contact picked under request code 1 is reduced to
 * digits and stored as the bill number.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BillPaymentViewModel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.AccountsFormBinding;

public class BillPaymentFragment
        extends BaseBindingFragment
{
    /**
     * Set by BillPaymentFragmentBinder.setViewModel. It must be assigned before the base onCreate,
     * which calls getViewModel() and uses the result at once.
     */
    BillPaymentViewModel viewModel;

    public BillPaymentFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment BillPaymentFragment.
     */
    public static BillPaymentFragment newInstance(Bundle args)
    {
        BillPaymentFragment fragment = new BillPaymentFragment();
        // With null args no arguments are set, so onCreate skips setType and the type keeps
        // whatever value it already had.
        if (args != null)
        {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getBindingVariable()
    {
        // binding variable id of the view model
        return 83;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragmet_bill_payment;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    /**
     * Only returns the field. The base class's private injectDependencies is a separate method
     * that this one does not override, and the base calls its own.
     */
    public BillPaymentViewModel injectDependencies()
    {
        return viewModel;
    }

    /**
     * Reads the first row behind the picked contact URI, keeps only the digits of its phone number
     * and passes them to setBillNumber2. Any exception along the way is printed, and
     * setBillNumber2 is then not called.
     */
    private void handleContactPick(Intent intent) {
        try {

            //Get the contact Uri
            Uri contactUri = intent.getData();
            if (contactUri != null) {
                //Query the content resolver
                Cursor cursor = getBaseActivity().getContentResolver().query(
                        contactUri,
                        null,
                        null,
                        null,
                        null
                );

                if (cursor != null) {
                    try {
                    //We only need the first row
                    cursor.moveToFirst();
                    //Get columns
                    int numberColumn =
                            cursor.getColumnIndex( ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameColumn=
                            cursor.getColumnIndex( ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                    String number = cursor.getString(numberColumn);
                    // Removes every non-digit; for example "+1 (555) 010-2000" becomes
                    // "15550102000".
                    number = number.replaceAll("[\\D]", "");
                    injectDependencies().setBillNumber2(number);
                    } finally {
                        // Closes the cursor even when reading the row throws.
                        cursor.close();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any non-OK result code, whatever the request, only logs an error.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode)
            {
                // Request code 1 is the contact pick; both the intent and its URI must be non-null
                // before the contact is handled.
                case 1:
                    if(data!=null&&data.getData()!=null){
                        handleContactPick(data);
                }
            }
        } else {
            Log.e("MainActivity", "Failed to pick contact");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate runs first so the base class has already seeded the view model; setType
        // then acts on that same instance.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            // getInt returns 0 when "index" is absent from a non-null bundle.
            injectDependencies().setType(bundle.getInt("index"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Codes 1 and 2 are the requests this screen answers. An empty grantResults, as on a
        // cancelled request, does nothing, and other codes go to the superclass.
        switch (requestCode)
        {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {

                    injectDependencies().submitPayment();// Permission was granted
                }
                break;
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    injectDependencies().pickContact();// Permission was granted
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // super binds the view model first. The casts require the layout's binding class to be
        // AccountsFormBinding.
        super.onViewCreated(view, savedInstanceState);
        ((AccountsFormBinding) getBinding()).beneTypeSpinner.setOnItemSelectedListener(injectDependencies().providerListener);
        ((AccountsFormBinding) getBinding()).accountSpinner.setOnItemSelectedListener(injectDependencies().spinnerListener);
        ((AccountsFormBinding) getBinding()).spinnerPrimary.setOnItemSelectedListener(injectDependencies().amountListener);
        ((AccountsFormBinding) getBinding()).unitSpinner.setOnItemSelectedListener(injectDependencies().unitsListener);
        ((AccountsFormBinding) getBinding()).regionSpinner.setOnItemSelectedListener(injectDependencies().regionListener);
        ((AccountsFormBinding) getBinding()).packageSpinner.setOnItemSelectedListener(injectDependencies().packageListener);
        ((AccountsFormBinding) getBinding()).offerSpinner.setOnItemSelectedListener(injectDependencies().offerListener);

        // Types 1 and 2 take the first entry of their own amount list as the default amount, and
        // only when that list is non-empty.
        if(injectDependencies().getType() == 1 && !injectDependencies().getLoginData().getMtnAmounts().isEmpty())
        {
            injectDependencies().getBillModel().setAmount(injectDependencies().getLoginData().getMtnAmounts().get(0).getAmountValue());
        }
        if(injectDependencies().getType() == 2 && !injectDependencies().getLoginData().getyAmounts().isEmpty())
        {
            injectDependencies().getBillModel().setAmount(injectDependencies().getLoginData().getyAmounts().get(0).getAmountValue());
        }
        // Types 5, 3 and 9 read index 0 without a size check, so their lists must be non-empty
        // when these branches run.
        if(injectDependencies().getType() == 5)
        {
            injectDependencies().getBillModel().setCodeOfRegion(injectDependencies().getRegionCodes().get(0));
        }
        if(injectDependencies().getType() == 3)
        {
            // Type 3 starts from the fixed units value "15.0" and the first unit cost.
            injectDependencies().getBillModel().setRechargeUnits("15.0");
            injectDependencies().getBillModel().setUnitCost(injectDependencies().getCostUnits().get(0));
        }
        // Type 9 stores the whole package list and takes both the amount and the offer code from
        // its first package, so all three refer to the same entry.
        if(injectDependencies().getType() == 9)
        {
            injectDependencies()
                    .getBillModel()
                    .setMtnPackages(injectDependencies()
                            .getLoginData()
                            .getMtnNetPrePaid());
            injectDependencies().
                    getBillModel()
                    .setAmount(
                    injectDependencies()
                            .getLoginData()
                            .getMtnNetPrePaid()
                            .get(0).getPackageAmount());

            injectDependencies()
                    .getBillModel()
                    .setOffercode(
                    injectDependencies()
                            .getLoginData()
                            .getMtnNetPrePaid()
                            .get(0)
                            .getBundle());
        }
    }
}
