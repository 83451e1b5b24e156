/*
 * Stores the contact form's email and message text as plain properties on top of BaseModel's
 * fields; it checks neither value.
 */
package ralvenor.krm.com.WeldeRo.model;

/**
 * Contact-us form.
 */
public class ContactUSModel extends BaseModel {
    private String email;
    private String messageBox;

    public ContactUSModel() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessageBox() {
        return messageBox;
    }

    public void setMessageBox(String messageBox) {
        this.messageBox = messageBox;
    }
}
