/*
 * List adapter for stored notification texts, where each row shows one string and a delete icon.
 * Tapping the icon opens a confirmation dialog. On OK, the text is deleted from
 * NotificationDatabase, removed from the backing list and the list is refreshed. The adapter
 * changes the list it was given, so the caller's list reflects each deletion.
 */
package ralvenor.krm.com.WeldeRo.view.adapters;

import ralvenor.krm.com.WeldeRo.data.NotificationDatabase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.WeldeRo.R;

import java.util.List;

public class NotificationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;
    private NotificationDatabase store;
    public NotificationListAdapter(Context context, List<String> items, NotificationDatabase store) {
        this.context=context;
        this.items =items;
        this.store = store;
    }

    /**
     * position is captured when the dialog is built; after OK, the database row is deleted by its
     * text before the list entry at that index is removed, and later entries shift down by one.
     */
    private void showDeleteConfirmation(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.notificationDell);

        // On pressing OK button
        alertDialog.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                store.deleteNotification(items.get(position));
                items.remove(position);
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton(context.getString(R.string.btn__dlg_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the notification text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every call and convertView is not reused, so each row gets a
        // fresh click listener bound to its current position.
        View view = vi.inflate(R.layout.notificationitem, parent, false);
        TextView itemVIew = view.findViewById(R.id.notificationText);
        ImageView delete = view.findViewById(R.id.delimage);

        itemVIew.setText(items.get(position));
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmation(position);
            }
        });
        return view;
    }
}
