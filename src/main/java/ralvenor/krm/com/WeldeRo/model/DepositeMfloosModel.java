package ralvenor.krm.com.WeldeRo.model;

/**
 * Deposit or transfer form: the account typed in as the receiver.
 */
public class DepositeMfloosModel extends BaseModel {
    private String toAccount;

    public DepositeMfloosModel() {
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }
}
