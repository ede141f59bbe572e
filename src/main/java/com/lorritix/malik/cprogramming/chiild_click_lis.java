/*
 * Child-click listener for faq_fragment's list that returns true for every tap, marking the click
 * as handled so an answer row triggers nothing more.
 */
package com.lorritix.malik.cprogramming;

import android.view.View;
import android.widget.ExpandableListView;

class chiild_click_lis implements ExpandableListView.OnChildClickListener {
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }

    final faq_fragment outerFragment;

    chiild_click_lis(faq_fragment fragment) {
        outerFragment = fragment;
    }
}
