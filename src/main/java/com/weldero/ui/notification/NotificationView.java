package com.weldero.ui.notification;

import com.weldero.core.model.other.Notification;

/** The notifications screen as its list rows see it. */
public interface NotificationView {

    /** Asks the user to confirm deleting the row at position. */
    void showDeleteDialog(int position, Notification model);
}
