/*
 * Shows a searchable list of program names and opens the tapped one in Programss. The list is
 * loaded by an add_program_list task that receives this fragment, and typing in the SearchView
 * filters the static arrayAdapter. A banner container is shown or hidden by a connectivity check,
 * and a Timer runs NetworkUtils.CheckConnection every 2000 ms. On resume, an interstitial is shown
 * once four static counters kept by Tutorial and Programss add up to 4 or more, and those counters
 * are then reset to zero.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.Collections;
import java.util.Objects;
import java.util.Timer;

/**
 * The fragment registers itself as both the close listener and the query listener of its
 * SearchView.
 */
public class Program_list extends Fragment implements SearchView.OnCloseListener, SearchView.OnQueryTextListener{

    ListView listView;
    SearchView searchView;
    View view;
    AdView bannerAd;
    /**
     * Static, so it is shared by every instance; it is created in onViewCreated and read in
     * onResume, which the fragment lifecycle runs later.
     */
    static InterstitialAd interstitialAd;
    LinearLayout adContainer;
    /**
     * onQueryTextChange filters whichever adapter this field holds; it is reassigned in both
     * onCreateView and onViewCreated, so the latest assignment wins.
     */
    public static ArrayAdapter arrayAdapter;
    Timer timer;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstantState){


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_program_list,container, false);

        listView = view.findViewById(R.id.listview);
        // requireNonNull throws NullPointerException if the fragment is not attached to an
        // activity.
        arrayAdapter = new ArrayAdapter(Objects.requireNonNull(getActivity()), R.layout.list_single, R.id.faq_list_text, Collections.singletonList(listView));
       add_program_list loader = new add_program_list(Program_list.this);
        // The loader is given this fragment, so it runs with a reference to it; execute returns at
        // once.
        loader.execute();


        listView.setOnItemClickListener(new Arr_onitem_click_listner(Program_list.this));

        searchView = view.findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);

       bannerAd = new AdView(getActivity(),getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
       adContainer =  view.findViewById(R.id.somee);
       adContainer.addView(bannerAd);
       bannerAd.loadAd();

       timer();
       // Ad visibility is set once here; the touch listeners in onViewCreated can later show the
       // container again but never hide it.
       check_net();

        return view;


    }







    /**
     * GONE, unlike INVISIBLE, removes the container from layout, so the list gets its space while
     * offline.
     */
    private void check_net() {

        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {

            adContainer.setVisibility(View.VISIBLE);

        }else {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void timer() {
        // Runs CheckConnection immediately, then every 2000 ms. Both onCreateView and
        // onViewCreated call this method; each call replaces the running Timer, and
        // onDestroyView cancels it.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new NetworkUtils.CheckConnection(getContext()),
                0,
                2000);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view passed here is the one onCreateView returned, so these lookups find the same
        // widgets.
        listView = view.findViewById(R.id.listview);
       add_program_list loader = new add_program_list(this);
        loader.execute();
        listView.setOnItemClickListener(new Arr_onitem_click_listner(this));


        arrayAdapter = new ArrayAdapter(Objects.requireNonNull(getActivity()), R.layout.list_single, R.id.faq_list_text, Collections.singletonList(listView));



        searchView = view.findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);
        searchView.setOnCloseListener(this);

        bannerAd   =  new AdView(getActivity(),getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        interstitialAd = new InterstitialAd(getActivity(),getResources().getString(R.string.inter_fb));
        interstitialAd.loadAd();
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))){
            interstitialAd.loadAd();
           }
        timer();
        check_net();
        // Both touch listeners return false, so the list still scrolls and receives item clicks
        // after the ad check.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });


    }

    class  Arr_onitem_click_listner implements AdapterView.OnItemClickListener {

        final Program_list fragment;

        Arr_onitem_click_listner(Program_list fragment){
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long id) {

            // Adapter items are cast to String; an item of another type would throw
            // ClassCastException here.
            String name = (String) adapterView.getAdapter().getItem(position);

            try {

                Intent i = new Intent(getActivity(),Programss.class);
                // Programss reads only the "program" extra; both extras carry the program name.
                i.putExtra("program",name);
                i.putExtra("position",name);
                fragment.startActivity(i);

            }catch (ActivityNotFoundException e){

                // If no activity can handle the intent, the stack trace is logged and the tap has
                // no other effect.
                e.printStackTrace();
            }
        }
    }





    @Override
    public boolean onClose() {
        // Returning false lets the SearchView run its default close handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Filtering already happens on each text change, so submit adds nothing and keeps the
        // default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Filtering runs asynchronously, and each call filters again from the adapter's full list.
        if (arrayAdapter != null) {
            arrayAdapter.getFilter().filter(text);
        }

        return false;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: 1 Tutorial page open plus 2 Programss visits plus 1 action gives 4, which meets
        // the threshold.
        int adCount = Tutorial.pageOpenCount+Tutorial.adActionCount+ Programss.visitCount+Programss.actionCount;
        if (adCount>=4){


            // Counters are reset only when an ad is actually shown, so the count carries over to
            // the next resume if none was ready.
            if (interstitialAd.isAdLoaded()){
                Tutorial.pageOpenCount = 0;
                Tutorial.adActionCount = 0;
                Programss.visitCount =0;
                Programss.actionCount = 0;
                interstitialAd.show();
            }
            else{

                // If the ad is not ready, a new load is requested and readiness is checked again;
                // if it is still not loaded, the counters stay as they are.
                interstitialAd.loadAd();
                if (interstitialAd.isAdLoaded()){
                    Tutorial.pageOpenCount = 0;
                    Tutorial.adActionCount = 0;
                    Programss.visitCount =0;
                    Programss.actionCount = 0;
                    interstitialAd.show();
                }

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is non-null here because onCreateView always calls timer() first.
        timer.cancel();
    }

}
