package ralvenor.krm.com.WeldeRo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the payment, remittance and cancel calls; the agent code is the one typed in.
 * remittanceStatus is read from the "inquireonremittance" answer.
 */
public class GeneralPaymentModel extends BaseModelForHasebAndCashWithdraw {
    @Expose
    @SerializedName("remittanceStatus")
    private String remittanceStatus;

    public GeneralPaymentModel() {
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }
}
