/*
 * Collapse listener for faq_fragment's list with an empty callback; collapsing a question adds
 * nothing to the list's own behavior.
 */
package com.lorritix.malik.cprogramming;

import android.widget.ExpandableListView;

class group_collaspe implements ExpandableListView.OnGroupCollapseListener {
    @Override
    public void onGroupCollapse(int groupPosition) {

    }

    final faq_fragment outerFragment;

    group_collaspe(faq_fragment fragment) {
        outerFragment = fragment;
    }
}
