package ralvenor.krm.com.WeldeRo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Forgot-password form (user name, secure number) and the "checkforget" answer, whose tempToken the
 * reset call sends back. The OTP is the one typed in.
 */
public class ForgotPasswordModel extends BaseModel {
    private String userName;
    private String secureNumber;
    @Expose
    @SerializedName("tempToken")
    private String tempToken;
    private String otp;

    public ForgotPasswordModel() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSecureNumber() {
        return secureNumber;
    }

    public void setSecureNumber(String secureNumber) {
        this.secureNumber = secureNumber;
    }

    public String getTempToken() {
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
