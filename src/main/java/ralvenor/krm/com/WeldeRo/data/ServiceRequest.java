/*
 * Sends one network request in the background and reports the parsed result to a ResultCallback on
 * the main thread. The caller supplies a context, endpoint, payload and a template model whose
 * runtime class picks the JSON type, sets a listener, then calls send. Failures show an error
 * dialog and deliver null, while a few error codes count as success and deliver the model.
 */
package ralvenor.krm.com.WeldeRo.data;

import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.WeldeRo.R;
import com.google.gson.Gson;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ServiceRequest {
    private Context context ;
    private String endpoint;
    private String payload;
    private BaseModel model;
    /**
     * Must be set before send, since every outcome, the offline one included, calls it.
     */
    private ResultCallback listener;

    public ServiceRequest(Context context, String endPoint, String payload, BaseModel model){
        this.context = context;
        this.endpoint = endPoint;
        this.payload = payload;
        this.model = model;
    }

    public void setListener(ResultCallback listener){
        this.listener = listener;
    }

    public void send(boolean showProgress){
        if(AppUtils.isNetworkAvailable(context)){
            // Showing progress casts the context to BaseActivity, so it must be one when
            // showProgress is true.
            if(showProgress) {
                ((BaseActivity)context).progressHud.show();
            }
            // execute passes no strings, so doInBackground gets an empty array that fetchResponse
            // ignores.
            new ServiceTask().execute();
        }else{
            // On the offline path no task runs, and the listener gets null right after the dialog
            // is shown.
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setContentText(context.getString(R.string.internetError)).show();
            listener.onResult(null);
        }
    }


    private class ServiceTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            return fetchResponse(strings);
        }

        protected String fetchResponse(String... strings){
            // Runs on the background thread; its result goes to onPostExecute on the main thread.
            return new HttpService().request(2, endpoint, payload, context);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResponse(result);
        }

        protected void handleResponse(String result){
            try {
                // A null or empty body, an HTML page detected by "!DOCTYPE", or a missing model
                // template all count as failure.
                if (result == null || result.isEmpty() || result.contains("!DOCTYPE") || model==null) {
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setContentText(context.getString(R.string.sorryTryGain))
                            .show();
                    listener.onResult(null);
                } else {
                    Gson gson = new Gson();
                    // Parses into the template's runtime class and replaces the template;
                    // setResponse then keeps the raw JSON on the new model.
                    model = gson.fromJson(result, model.getClass());
                    model.setResponse(result);
                    // Codes 0, 118, 116 and 11116 all count as success. If getError returns null,
                    // the exception is caught below and the listener gets null.
                    if(model.getError().equalsIgnoreCase("0") || model.getError().equalsIgnoreCase("118")
                            || model.getError().equalsIgnoreCase("116") || model.getError().equalsIgnoreCase("11116")){
                        listener.onResult(model);
                    }else{
                        // The listener learns of the failure before any dialog appears, so it
                        // can't wait on the user's choice.
                        listener.onResult(null);
                        if("5010".equalsIgnoreCase(model.getError()) || "5008".equalsIgnoreCase(model.getError())){
                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setContentText(model.getDescriptionEn() + "\n" + model.getError())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                                            // finishAffinity clears the current task's activities
                                            // before the login screen starts.
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            ((BaseActivity)context).finishAffinity();
                                            context.startActivity(intent);
                                        }
                                    }).show();
                        }else if("5026".equalsIgnoreCase(model.getError()) || "5028".equalsIgnoreCase(model.getError())){
                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setContentText(model.getDescriptionEn() + "\n" + model.getError())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            try {
                                                // Tries the store app first and falls back to the
                                                // web page when no app handles the market URI.
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wallet")));
                                            } catch (ActivityNotFoundException anfe) {
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallet")));
                                            }
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                        }
                        else{
                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setContentText(model.getDescriptionEn() + "\n" + model.getError())
                                    .show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or callback error ends here, and the listener gets null.
                e.printStackTrace();
                listener.onResult(null);
            }
        }
    }
}
