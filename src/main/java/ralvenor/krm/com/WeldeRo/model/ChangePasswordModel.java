/*
 * Stores the password fields of a form as plain properties on top of BaseModel's fields; it
 * compares nothing, not even the new and confirmed passwords.
 */
package ralvenor.krm.com.WeldeRo.model;

/**
 * Password form of the change, reset and registration screens.
 */
public class ChangePasswordModel extends BaseModel {
    /**
     * Unlike the answer models of this package, these fields have no Expose annotation.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String secureNumber;

    /**
     * Every field stays null until its setter runs.
     */
    public ChangePasswordModel() {
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getSecureNumber() {
        return secureNumber;
    }

    public void setSecureNumber(String secureNumber) {
        this.secureNumber = secureNumber;
    }
}
