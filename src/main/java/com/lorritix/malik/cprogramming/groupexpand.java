package com.lorritix.malik.cprogramming;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.Objects;

class groupexpand implements ExpandableListView.OnGroupExpandListener {
    final faq_fragment outerFragment;

    groupexpand(faq_fragment fragment) {
        outerFragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Every expansion counts toward the interstitial. showAdWhenDue runs only when the ad
        // reports loaded, so the count can pass 7 until then.
        faq_fragment.clickCount++;
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(outerFragment.getActivity()))) {
            // The banner is only made visible here, never hidden.
            faq_fragment.adContainer.setVisibility(View.VISIBLE);
        }


        if (!faq_fragment.interstitialAd.isAdLoaded()) {
            faq_fragment.interstitialAd.loadAd();
        }
        if (faq_fragment.interstitialAd.isAdLoaded()) {
            faq_fragment.showAdWhenDue();
        }

    }
}
