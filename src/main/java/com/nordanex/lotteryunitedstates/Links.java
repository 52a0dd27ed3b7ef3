/*
 * Holds URL constants and one helper. The helper fetches a URL as a string with Ion and passes the
 * error or body to an OnRequestCompleteLink callback. Ion's load(url) issues a GET by default.
 */
package com.nordanex.lotteryunitedstates;

import android.content.Context;
import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

public class Links {





    private static final String USE_EM = "";

    public static final String DID_I_WIN = "";
    public static final String LISTING_XML = "";
    public static final String LISTING_JSON = "";
    public static final String RESULT_BY_QUICK_PICKS = "";
    public static final String RESULT_PICK_SMART = "";
    public static final String GRAPH_BREAKDOWN = "";
    private static final String PCODE_INFO = "";


    /**
     * Returns at once, and the callback runs when Ion completes. A non-null exception means the
     * fetch failed.
     */
    public static void SendHttpPostRequest(Context context, String url,
                                           final OnRequestCompleteLink callBack) {
        Log.v("url", url);
        Ion.with(context)
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Anything the callback throws is caught and printed here, so it never
                        // reaches Ion's completion handling.
                        try {
                            Log.v("Res", " Result : " + result);
                            callBack.onRequestComplete(e, result);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }


}
