package dialogs

/** The confirmation dialogs ConfirmationDialogs shows. */
class DialogType {

    enum class Kind {
        /** Asks for the user code and the password again before a fast Haseb login. */
        HASEB_CONFIRM_LOGIN
    }
}
