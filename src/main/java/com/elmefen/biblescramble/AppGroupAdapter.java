/*
 * Backs an expandable list with a list of group names and a map from each name to the app names
 * shown beneath it. A position is resolved first through the name list and then through that
 * group's child list, so the two collections must stay in step and every name needs a map entry.
 * Group rows and child rows both go through one helper that shows their text in a framework
 * single-text layout.
 */
package com.elmefen.biblescramble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of the other apps: one row per group name, and under it the names of the apps
 * in that group.
 */
public class AppGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groupNames;
    private HashMap<String, List<String>> childrenByGroup;

    public AppGroupAdapter(Context context, List<String> groupNames, HashMap<String, List<String>> childrenByGroup) {
        this.context = context;
        this.groupNames = groupNames;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0. They are
        // positions only, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return rowView(android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return rowView(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // A row of the given framework layout, whose text1 shows the text
    private View rowView(int layout, String text, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled row is passed in; a recycled row keeps its
        // view and just gets new text. The parent is passed with attach set to false, so the list
        // adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
