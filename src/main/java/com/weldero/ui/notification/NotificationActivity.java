/*
 * Shows the signed-in user's notifications in a list and lets the user delete one after
 * confirming. The view model is built lazily by ViewModelLazy from the activity's store, default
 * factory and default extras. initView wires the back button, builds the adapter around the
 * notifications list and asks the view model to load by user ID. observeData turns each state into
 * an error, a message, a reloaded list or a removed row. The adapter and the activity share one
 * list object, so the screen shows whatever is in that list after notifyDataSetChanged.
 */
package com.weldero.ui.notification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.WeldeRo.R;

import com.WeldeRo.databinding.ActivityNotificationBinding;
import com.weldero.utils.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.weldero.core.model.other.Notification;

public final class NotificationActivity extends BaseActivity<ActivityNotificationBinding> implements NotificationView {
  /**
   * Resolved on the first getValue, so the view model is not created until getViewModel is first
   * called.
   */
  private final Lazy viewModelLazy;

  /**
   * Set in setupRecyclerView; reading it through getAdapter before then throws.
   */
  public NotificationAdapter mAdapter;

  /**
   * This same list instance is handed to the adapter, so it must be changed in place and never
   * reassigned, or the adapter would keep showing a stale list.
   */
  private List<Notification> notifications;

  public NotificationActivity() {
      super();

      DefaultFactoryProducer factoryProducer = new DefaultFactoryProducer(this);

      this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class),
          new ViewModelStoreProducer(this), factoryProducer,
          new ExtrasProducer(null, this));
      this.notifications = new ArrayList();
  }

  @Override
  public ActivityNotificationBinding createBinding() {

      ActivityNotificationBinding binding = ActivityNotificationBinding.inflate(getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      return binding;
  }

  @Override
  public void initView() {

    getBinding().backButton.setOnClickListener((view) -> {
              onBackClick(this, view);
          });
      // The adapter is built before the load request so it exists when the Loaded state from that
      // request arrives.
      setupRecyclerView();
      // The user ID from the session is passed to the view model as a String.
      getViewModel().loadNotifications(String.valueOf(getSessionManager().getUser().getUserId()));
  }

  @Override
  public void observeData() {

      // ObserverFunction adapts the Kotlin function to a LiveData Observer; LiveData delivers
      // states on the main thread while this activity is at least started.
      getViewModel().getState().observe(this, new ObserverFunction(new Function1() {
          public final void handleState(NotificationState state) {

              // Loading changes nothing on screen, and a state type matching none of the branches
              // is ignored too.
              if (!(state instanceof NotificationState.Loading)) {

                  if (state instanceof NotificationState.Error) {

                      NotificationActivity.this.showError(((NotificationState.Error)state).getMessage());
                  } else if (state instanceof NotificationState.Message) {

                      NotificationActivity.this.showMessage(((NotificationState.Message)state).getMessage());
                  } else if (state instanceof NotificationState.Loaded) {

                      NotificationActivity.this.setNotifications(((NotificationState.Loaded)state).getNotifications());
                  } else if (state instanceof NotificationState.ItemRemoved) {

                      NotificationActivity activity = NotificationActivity.this;
                      NotificationState.ItemRemoved removed = (NotificationState.ItemRemoved)state;
                      // The position comes from the state and indexes the reversed list that the
                      // adapter shows.
                      activity.removeItemAt(removed.isSuccess(), removed.getPosition());
                  }
              }

          }

          @Override
          public Object invoke(Object value) {

             // The cast fails if the LiveData emits anything other than a NotificationState; Unit
             // is returned to satisfy Function1.
             this.handleState((NotificationState)value);
              return Unit.INSTANCE;
          }
      }));
  }

  private final NotificationViewModel getViewModel() {

      return (NotificationViewModel)this.viewModelLazy.getValue();
  }

  public final NotificationAdapter getAdapter() {

      NotificationAdapter adapter = this.mAdapter;
      if (adapter != null) {
          return adapter;
      } else {
          // This call throws, so the return below is never reached.
          Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
          return null;
      }
  }

  public final void setAdapter(NotificationAdapter adapter) {

      Intrinsics.checkNotNullParameter(adapter, "<set-?>");
      this.mAdapter = adapter;
  }

  private final void removeItemAt(boolean success, int position) {

      // A failed delete leaves the list untouched; a position outside 0 to size-1 makes
      // remove(int) throw IndexOutOfBoundsException.
      if (success)
      {
          notifications.remove(position);
          // The whole list is redrawn, not just the removed row.
          getAdapter().notifyDataSetChanged();
      }
  }

  private final void setNotifications(List<Notification> noti) {

      // Clearing and refilling keeps the same list object the adapter already holds.
      notifications.clear();
      notifications.addAll(noti);
      // Reversal puts the last loaded item first: a loaded list A, B, C is shown as C, B, A.
      Collections.reverse(notifications);
      getAdapter().notifyDataSetChanged();

      // Mark every unread notification as read
      for (Notification notification : notifications)
      {
          // Status "0" counts as unread and is changed to "1", and each such item sends one update
          // to the view model; a null status throws here.
          if (notification.getStatus().equals("0"))
          {
              notification.setStatus("1");
              getViewModel().updateNotification(notification);
          }
      }

  }
  private final void setupRecyclerView() {
      this.setAdapter(new NotificationAdapter(this.notifications, this, this));
      this.getBinding().recyclerView.setAdapter(this.getAdapter());
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public void showDeleteDialog(int position, Notification model) {

      AlertDialog.Builder builder = new AlertDialog.Builder(this);

      builder.setMessage(R.string.notificationDell);

      // Confirming hands the row's model and position to the view model; the outcome comes back
      // later as an ItemRemoved state.
      builder.setPositiveButton(R.string.button_ok, (dialog, which) -> {
                  deleteNotification(this, model, position, dialog, which);
              });

      // Cancel only closes the dialog.
      builder.setNegativeButton(this.getString(R.string.btn__dlg_cancel), (dialog, which) -> {
                  dismissDialog(dialog, which);
              });

      builder.show();
  }

  private static final void deleteNotification(NotificationActivity this$0, Notification model, int pos, DialogInterface d, int w) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(model, "$model");

      // Nothing is removed locally here; removeItemAt drops the row only when the view model
      // reports success.
      this$0.getViewModel().deleteNotification(model, pos);

      d.dismiss();
  }

  private static final void dismissDialog(DialogInterface d, int w) {
      d.dismiss();
  }

  private static final void onBackClick(NotificationActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Going through the back-press dispatcher lets any registered callbacks run before the
      // default back behaviour.
      this$0.getOnBackPressedDispatcher().onBackPressed();
  }
}
