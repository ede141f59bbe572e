package com.lorritix.malik.cprogramming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.TimerTask;

/**
 * Connection checks shared by every screen.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Scheduled by the screens on a Timer. While offline it collapses the shared banner containers
     * on the main thread; the screens show them again once they see the connection.
     */
    static class CheckConnection extends TimerTask {
        private final Context context;

        CheckConnection(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (!isNetworkAvailable(context)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        collapse(Tutorial.bannerContainer);
                        collapse(Tutorial_list.adContainer);
                        collapse(faq_fragment.adContainer);
                    }
                });
            }
        }

        private static void collapse(LinearLayout container) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }
}
