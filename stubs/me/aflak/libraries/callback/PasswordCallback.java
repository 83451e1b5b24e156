package me.aflak.libraries.callback;

/** Stand-in for the fingerprint dialog library (me.aflak.libraries, not served): the password dialog's outcome. */
public interface PasswordCallback {
    void onPasswordSucceeded();

    boolean onPasswordCheck(String password);

    void onPasswordCancel();
}
