/*
 * Shows the C tutorial topics as a two-level expandable list: loadData fills groupTitles with ten
 * chapter titles and childTitles with each chapter's lesson titles keyed by the chapter string,
 * and tapping a lesson starts the Tutorial activity with that lesson's title as the "note" extra.
 * Each view creation also builds a banner ad and an interstitial ad into static fields, so the
 * latest fragment's ads replace earlier ones. onResume shows the interstitial once the visit and
 * action counters kept in Tutorial and Programss add up to 4, and then resets all four.
 */
package com.lorritix.malik.cprogramming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Tutorial_list extends Fragment {

    ExpandableListView listView;
    /**
     * Chapter titles in display order; their positions are the group positions the list reports to
     * the listeners.
     */
    List groupTitles;
    /**
     * Maps each chapter title to its List of lesson titles, so the group titles must stay
     * distinct.
     */
    HashMap childTitles;
    EXPlistadapter adapter;
    View rootView;
    /**
     * Static, so each onCreateView replaces the ad objects for all instances, and onResume uses
     * whichever interstitial was created last.
     */
    static LinearLayout adContainer;
    static AdView bannerAd;
    static InterstitialAd interstitialAd;

    public Tutorial_list() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial_list, container, false);

        listView = rootView.findViewById(R.id.lvExp);
        // On first creation groupTitles and childTitles are still unset here because loadData runs
        // at the end of this method; onViewCreated, which runs right after, builds the adapter
        // again from the filled fields.
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), groupTitles, childTitles);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        listView.setOnChildClickListener(new ChildClickListener(this));

        interstitialAd = new InterstitialAd(getActivity(), getResources().getString(R.string.inter_fb));
        // Load a new interstitial ad, which may not be shown.
        interstitialAd.loadAd();//interstital ad
        // A second load is requested only when the network is up and the ad does not yet report
        // loaded.
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getContext())) && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }

        //Facebook based ad.
        bannerAd = new AdView(getActivity(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);//banner add
        adContainer = rootView.findViewById(R.id.somee);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();//fb add code
        loadData();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeats onCreateView's list setup, now with the collections that loadData filled there.
        listView = rootView.findViewById(R.id.lvExp);
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), groupTitles, childTitles);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        listView.setOnChildClickListener(new ChildClickListener(this));
        // loadData assigns fresh collections with the same titles in the same order, so
        // ChildClickListener, which reads the fields at click time, still resolves the positions
        // the adapter shows.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: pageOpenCount 2, adActionCount 1, visitCount 1 and actionCount 0 sum to 4, so
        // the ad is due. The counters are reset only when the ad is shown, so if it is not loaded
        // they keep growing and the next resume tries again.
        if (Tutorial.pageOpenCount + Tutorial.adActionCount + Programss.visitCount + Programss.actionCount >= 4) {
            if (interstitialAd.isAdLoaded()) {
                Tutorial.pageOpenCount = 0;
                Tutorial.adActionCount = 0;
                Programss.visitCount = 0;
                Programss.actionCount = 0;
                interstitialAd.show();
            } else {
                // Asks for a fresh ad and shows it only if it reports loaded straight away;
                // otherwise nothing changes until the next resume.
                interstitialAd.loadAd();
                if (interstitialAd.isAdLoaded()) {
                    Tutorial.pageOpenCount = 0;
                    Tutorial.adActionCount = 0;
                    Programss.visitCount = 0;
                    Programss.actionCount = 0;
                    interstitialAd.show();
                }
            }
        }
    }

    private void loadData() {
        // Fresh collections on each call, so repeated calls don't append duplicate titles.
        groupTitles = new ArrayList<>();
        childTitles = new HashMap<>();

        // Ten chapters; the order here is the group order the list displays, and the lesson counts
        // that follow are 4, 4, 9, 8, 4, 3, 8, 6, 5 and 3.
        groupTitles.add("1. Introduction to C");
        groupTitles.add("2. I/O & Preprocessor");
        groupTitles.add("3. Data types & Operators");
        groupTitles.add("4. Conditionals & Loops");
        groupTitles.add("5. Arrays & Types");
        groupTitles.add("6. Strings & more");
        groupTitles.add("7  Pointers & Structure");
        groupTitles.add("8. Functions");
        groupTitles.add("9. Type Conversion & enums");
        groupTitles.add("10. File Handling");


        List<String> child1 = new ArrayList<>();
        child1.add("1.1 Introduction to C");
        child1.add("1.2 Advantages & Disadvantages");
        child1.add("1.3 Features of C");
        child1.add("1.4 Program Structure");

        List<String> child2 = new ArrayList<>();
        child2.add("2.1 Formatted IO - printf & scanf");
        child2.add("2.2 Chracter IO - getchar & putchar");
        child2.add("2.3 Standard Header Files");
        child2.add("2.4  C Preprocessor directives");


        List<String> child3 = new ArrayList<>();
        child3.add("3.1 Keywords");
        child3.add("3.2 Variables & Datatype");
        child3.add("3.3 Variable scope");
        child3.add("3.4 Constants or Literals");
        child3.add("3.5 Variable Storage Classes");
        child3.add("3.6 Operators");
        child3.add("3.7  operator precedence");
        child3.add("3.8 Increment & decrement Operator");
        child3.add("3.9  Blocks and Scope");

        List<String> child4 = new ArrayList<>();
        child4.add("4.1 conditional statements");
        child4.add("4.2 logical statements");
        child4.add("4.3 switch statement");
        child4.add("4.4 for loop");
        child4.add("4.5 while loop");
        child4.add("4.6 do while loop");
        child4.add("4.7 Break and Continue");
        child4.add("4.8  Local Jumps goto");

        List<String> child5 = new ArrayList<>();
        child5.add("5.1 Arrays Basic");
        child5.add("5.2 Types of Arrays");
        child5.add("5.3 Array Concepts");
        child5.add("5.4 Summing Array Elements");

        List<String> child6 = new ArrayList<>();
        child6.add("6.1 Strings Basics");
        child6.add("6.2 String Function");
        child6.add("6.3 String Class");

        List<String> child7 = new ArrayList<>();
        child7.add("7.1  Pointer");
        child7.add("7.2 NULL Pointer");
        child7.add("7.3 Pointer Arithmetic");
        child7.add("7.4 function returning pointer");
        child7.add("7.5 Passing Pointers to Functions");
        child7.add("7.6 Pointer to pointer");
        child7.add("7.7 Pointers vs Arrays");
        child7.add("7.8  Structure");


        List<String> child8 = new ArrayList<>();
        child8.add("8.1 Function Basics");
        child8.add("8.2 Function Declaration");
        child8.add("8.3 Function argument & Call");
        child8.add("8.4 Types of Function Call");
        child8.add("8.5 Recursion");
        child8.add("8.6 Inline function");

        List<String> child9 = new ArrayList<>();
        child9.add("9.1 enum");
        child9.add("9.2 Union");
        child9.add("9.3 Typedef");
        child9.add("9.4  Reference");
        child9.add("9.5 Type conversion");

        List<String> child10 = new ArrayList<>();
        child10.add("10.1 file intro");
        child10.add("10.2 file pointer");
        child10.add("10.3 File Operation, modes & Access method");


        // Each lesson list is keyed by the chapter string at the same index, so group position 2
        // maps to "3. Data types & Operators" and then to child3.
        childTitles.put(groupTitles.get(0), child1);
        childTitles.put(groupTitles.get(1), child2);
        childTitles.put(groupTitles.get(2), child3);
        childTitles.put(groupTitles.get(3), child4);
        childTitles.put(groupTitles.get(4), child5);
        childTitles.put(groupTitles.get(5), child6);

        childTitles.put(groupTitles.get(6), child7);
        childTitles.put(groupTitles.get(7), child8);
        childTitles.put(groupTitles.get(8), child9);
        childTitles.put(groupTitles.get(9), child10);
    }


    /**
     * Empty callback: expanding a chapter relies only on ExpandableListView's own behavior. The
     * collapse listener below is the same.
     */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition) {

        }

        final Tutorial_list outerFragment;

        GroupExpandListener(Tutorial_list fragment) {
            outerFragment = fragment;
        }
    }

    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        @Override
        public void onGroupCollapse(int groupPosition) {

        }

        final Tutorial_list outerFragment;

        GroupCollapseListener(Tutorial_list fragment) {
            outerFragment = fragment;
        }
    }

    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        /**
         * Title of the most recently tapped lesson.
         */
        String selectedNote;

        ChildClickListener(Tutorial_list fragment) {
            outerFragment = fragment;
        }

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Looks up the tapped lesson by position: group 2, child 0 gives "3.1 Keywords". The
            // title text is all that Tutorial receives, so renaming an entry changes the value it
            // gets.
            selectedNote = (String) ((List) outerFragment.childTitles.get(outerFragment.groupTitles.get(groupPosition))).get(childPosition);

            try {
                Intent intent = new Intent(outerFragment.getContext(), Tutorial.class);
                intent.putExtra("note", selectedNote);
                outerFragment.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // A missing activity is only logged; the method still returns normally.
                e.printStackTrace();
            }
            // false reports the click as not handled, leaving ExpandableListView's default
            // handling in place.
            return false;
        }

        final Tutorial_list outerFragment;
    }



}
