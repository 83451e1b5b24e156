/*
 * Adapter for a two-level expandable menu. Group headers come from a list of titles, and each
 * group's children come from a map keyed by that title; both are taken from MainModel once, in the
 * constructor. Rows are inflated from list_group and list_item, reusing convertView when the list
 * offers one. A group's arrow shows whether it is expanded, and a group with no children gets a
 * straight arrow.
 */
package ralvenor.krm.com.WeldeRo.view.adapters;

import ralvenor.krm.com.WeldeRo.model.MainModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.WeldeRo.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> headerTitles;
    /**
     * Keyed by header title, so two headers with the same title share one child list.
     */
    private HashMap<String, List<String>> childData;

    public ExpandableMenuAdapter(Context context, MainModel mainModel) {
        this.context = context;
        this.headerTitles = mainModel.get_listDataHeader();
        this.childData = mainModel.get_listDataChild();
    }

    @Override
    public int getGroupCount() {
        return this.headerTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no map entry counts as zero children, and such a group never asks getChild
        // for a row.
        if (this.childData.get(this.headerTitles.get(groupPosition)) != null)
            return this.childData.get(this.headerTitles.get(groupPosition)).size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.headerTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.childData.get(this.headerTitles.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds reports false, so the list does not expect ids to
        // survive a change to the data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.headerTitle);
        lblListHeader.setText(headerTitle);

        ImageView arrow = convertView.findViewById(R.id.list_arrow);
        arrow.setImageResource(isExpanded ? R.drawable.arrowup : R.drawable.arrowdown);
        // Overrides the up/down arrow chosen above: a childless group shows the straight arrow
        // whether or not it is expanded.
        if (getChildrenCount(groupPosition) == 0) {

            arrow.setImageResource(R.drawable.arrowstaright);

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the list_item root's layout parameters are not applied;
            // the same holds for list_group above.
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.childTitle);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
