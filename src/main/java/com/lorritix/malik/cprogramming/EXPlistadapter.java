/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its List of
 * child strings. Group rows show the title in bold beside a numbered badge, and child rows render
 * their string as HTML. getChild, getChildrenCount and getChildView all look children up by the
 * group's title, so each title must map to a List of Strings.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Adapter where groups are titles (FAQ questions or tutorial chapters) and children are the lists
 * from the map. Child text is rendered as HTML.
 */
public class EXPlistadapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Titles in display order; when null, getGroupCount reports zero groups.
     */
    private List groups;
    /**
     * Raw types, so each read casts the value to List and its items to String.
     */
    private HashMap children;

    public EXPlistadapter(Context context, List groups, HashMap children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up by group title, so the group string must be a key in the map.
        return ((List) children.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);

        // The list passes back a recycled row when it has one; inflating only when none is given
        // keeps scrolling cheap.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);

        // fromHtml turns tags such as <b> into styled spans, so child strings may carry markup.
        txtListChild.setText(Html.fromHtml(childText));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no map entry gives null here, and size() then throws NullPointerException.
        return ((List) children.get(groups.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (groups != null) {
            return groups.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint({"SetTextI18n", "InflateParams", "WrongConstant"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String title = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        @SuppressLint("ResourceType")
        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);

        int selectedDrawableResId = circle.pickStarResource();

        TextView circle = convertView.findViewById(R.id.circle);
        // Evaluated left to right, so position 4 gives 5 and then "5", not "41"; badges start at
        // "1".
        circle.setText(groupPosition + 1 + "");
        // Set on every call because a recycled row keeps whatever visibility it last had.
        circle.setVisibility(View.VISIBLE);
        circle.setBackgroundResource(selectedDrawableResId);

        // A null typeface with BOLD means the default family in bold.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(title);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click listener.
        return true;
    }
}
