/*
 * Shows frequently asked questions as an expandable list: loadQuestions reads one question per
 * line from the faq/questions.html asset and pairs line i of faq/answers.html with question i, as
 * a one-item answer list. A Timer runs NetworkUtils.CheckConnection every 2000 ms, while check_net
 * shows or hides the banner container according to connectivity. Group expansions raise the static
 * clickCount through groupexpand, and showAdWhenDue shows the interstitial at a count of 6,
 * clearing that count and the counters shared with Tutorial and Programss.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class faq_fragment extends Fragment {


    View rootView;
    ExpandableListView listView;
    /**
     * Question lines in file order; group position i is line i of questions.html.
     */
    List questions;
    /**
     * Maps each question to a List holding its single answer line; a repeated question keeps the
     * answer of its last occurrence.
     */
    HashMap answers;
    @SuppressLint("StaticFieldLeak")
    static LinearLayout adContainer;
    static AdView bannerAd;
    static InterstitialAd interstitialAd;
    /**
     * Static, so expansions are counted across all instances of this fragment. It drives when
     * showAdWhenDue shows the interstitial.
     */
    static int clickCount = 0;
    EXPlistadapter adapter;
    Timer timer;

    public faq_fragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_faq_fragment, container, false);

        listView = rootView.findViewById(R.id.expListView);
        // questions and answers are still unset on the first call, since loadQuestions runs below;
        // onViewCreated builds the adapter again from the loaded data.
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), questions, answers);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupExpandListener(new groupexpand(this));
        listView.setOnGroupCollapseListener(new group_collaspe(this));
        listView.setOnChildClickListener(new chiild_click_lis(this));

        interstitialAd = new InterstitialAd(getActivity(), getResources().getString(R.string.inter_fb));
        // Load a new interstitial ad, which may not be shown.
        interstitialAd.loadAd();//interstital ad

        try {
            loadQuestions();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //Facebook based ad.
        bannerAd = new AdView(getActivity(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);//banner add
        adContainer = rootView.findViewById(R.id.somee);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();//fb add code

        timer();
        check_net();

        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            // Only at counts 6 or 7, the values showAdWhenDue acts on, is another load requested
            // here.
            if (clickCount == 6 || clickCount == 7) {
                if (!interstitialAd.isAdLoaded()) {
                    interstitialAd.loadAd();
                }
            }
        }

        return rootView;
    }

    private void check_net() {
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            // adContainer is static, so this toggles the container of the most recently created
            // view.
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the connection check at once and then every 2000 ms. Each call replaces the running
     * Timer, and onDestroyView cancels it.
     */
    private void timer() {
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new NetworkUtils.CheckConnection(getContext()), 0, 2000);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = rootView.findViewById(R.id.expListView);
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), questions, answers);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupExpandListener(new groupexpand(this));
        listView.setOnGroupCollapseListener(new group_collaspe(this));
        listView.setOnChildClickListener(new chiild_click_lis(this));

        bannerAd = new AdView(getActivity(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);//banner add

        timer();
        check_net();
        // The adapter above was given the collections loaded in onCreateView; this reload assigns
        // new ones read from the same lines.
        try {
            loadQuestions();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    /**
     * Needs interstitialAd created by onCreateView. Example: a sixth expansion with a loaded ad
     * shows it and resets every counter; if the sixth finds no loaded ad, groupexpand skips this
     * call, and a seventh with the ad loaded only resets the count to 0 at the top.
     */
    public static void showAdWhenDue() {
        if (clickCount >= 7) {
            clickCount = 0;
        }
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
        if (clickCount == 6 && interstitialAd.isAdLoaded()) {
            clickCount = 0;
            Programss.actionCount = 0;
            Programss.visitCount = 0;
            Tutorial.pageOpenCount = 0;
            Tutorial.adActionCount = 0;
            interstitialAd.show();
        }
    }

    private void loadQuestions() throws IOException {
        BufferedReader br = null;

        // New collections on each call, so a reload does not append to earlier questions.
        questions = new ArrayList<>();
        answers = new HashMap<>();
        int counter = 0;
        String answer = "";
        try {
            br = new BufferedReader(new InputStreamReader(Objects.requireNonNull(getActivity()).getAssets().open("faq/questions.html")));
            String line = br.readLine();

            while (line != null) {
                try {
                    questions.add(line);
                    line = br.readLine();
                    // counter ends as the number of question lines and bounds the answer loop
                    // below.
                    counter++;
                } catch (IOException ignored) {

                }
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (br != null) br.close();
            // Opening answers.html here makes the method throw if that asset is missing too;
            // otherwise counter 0 then skips the answer loop.
            new BufferedReader(new InputStreamReader(Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html"))).close();
            counter = 0;
        }
        try {
            br = new BufferedReader(new InputStreamReader(Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // one answer line per question line
        for (int i = 0; i < counter; i++) {
            // Answers pair by position: the third question gets the third answer line, and a
            // question past the end of answers.html gets a list holding null.
            answer = br.readLine();
            List<String> answerList = new ArrayList<>();
            answerList.add(answer);
            answers.put(questions.get(i), answerList);
        }
        if (br != null) br.close();
    }
}
