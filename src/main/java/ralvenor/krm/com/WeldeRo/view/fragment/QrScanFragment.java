/*
 * Screen backed by a HasebViewModel in viewModel that fills the agent code from a QR scan.
 * hasCameraPermission checks the camera permission; when it is missing, the method requests it
 * with code 99 and returns false. onRequestPermissionsResult then calls openQrScanner once the
 * user grants it. The scanner's result arrives in onActivityResult under request code 101, and the
 * scanned text goes to setAgentCode. onViewCreated also wires the binding's spinner to the view
 * model's spinnerListener.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.HasebViewModel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.support.v4.content.ContextCompat;

import com.WeldeRo.R;
import com.app.databinding.AccountPaymentBinding;

public class QrScanFragment
        extends BaseBindingFragment
{
    HasebViewModel viewModel;

    public QrScanFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment QrScanFragment.
     */
    public static QrScanFragment newInstance(Bundle args)
    {
        QrScanFragment fragment = new QrScanFragment();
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
        return R.layout.fragment_haseb;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public HasebViewModel injectDependencies()
    {
        return viewModel;
    }

    public void requestCameraPermission() {
        String[] permission = {

                Manifest.permission.CAMERA
        };
        QrScanFragment.this.requestPermissions(permission,
                99);
    }

    /**
     * Returns true only when the permission is already granted. A false return has started a
     * request, and the grant path continues in onRequestPermissionsResult instead of with the
     * caller.
     */
    public boolean hasCameraPermission()
    {
        if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED)
        {
            requestCameraPermission();
            return false;
        }
        return true;
    }

    /**
     * The result code is not checked, and only a null intent stops the call. A missing extra gives
     * null, which is passed to setAgentCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // result of the QR scanner screen
        if (requestCode == 101)
        {
            if(data == null)
            {
                return;
            }
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
            injectDependencies().setAgentCode(result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 99:
                // An empty grantResults, as on a cancelled request, opens nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    injectDependencies().openQrScanner();// Permission was granted
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The cast requires the layout fragment_haseb to produce an AccountPaymentBinding.
        super.onViewCreated(view, savedInstanceState);
        ((AccountPaymentBinding) getBinding())
                .spinner.setOnItemSelectedListener(injectDependencies().spinnerListener);
    }
}
