/*
 * Shows a WebView whose start page comes from a Parse "Configuration" record matched on the app's
 * package name. All setup runs in onViewStateRestored. It takes its views from the host activity,
 * so that layout must contain the loadingScreen and webview ids. MyWebClient sends tapped links to
 * other activities. After each page finishes, it hides elements named by "LoadJUrl" records and
 * then hides the loading screen. If the configuration query fails while a user is cached, the user
 * is reset and the query is retried once.
 */
package com.nordanex.lotteryunitedstates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.appsrescue.newyork.R;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Assigned in onViewStateRestored and used later by the query callbacks and by MyWebClient, so
     * those callbacks assume setup has already run.
     */
    public WebView webView;
    public LinearLayout loadingScreen,webviewNav;
    public String url,jsLoadUrl,testJSInsert;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first, container, false);
    }
    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);




    }
    /**
     * Written with the mainUrl from the first successful configuration query.
     */
    private String testUrl;
    public void setFirstUrl(String a,String b){
    }
    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d("thisstuff","start");
        // Captured as a final local so the nested callbacks can use the same activity even if
        // getActivity() returns null when they run.
        final Activity activity = getActivity();
        if (activity != null) {

                // Looked up on the activity rather than the fragment's root view, so the
                // fragment's layout must already be attached to the activity's hierarchy.
                this.loadingScreen = (LinearLayout) activity.findViewById(R.id.loadingScreen);
                this.webView = (WebView) activity.findViewById(R.id.webview);
                // Needed for the "javascript:" URLs that onPageFinished loads to hide page
                // elements.
                this.webView.getSettings().setJavaScriptEnabled(true);
                Log.d("thisstuff", "start1");
                MyWebClient myWebClient = new MyWebClient();
                webView.setWebViewClient(myWebClient);
                // Tracks the touch gesture as RELEASED, TOUCHED, DRAGGING or UNDEFINED. DOWN after
                // RELEASED gives TOUCHED, MOVE after TOUCHED or DRAGGING gives DRAGGING, and any
                // other action gives UNDEFINED.
                webView.setOnTouchListener(new View.OnTouchListener() {
                    public static final int FINGER_RELEASED = 0;
                    public static final int FINGER_TOUCHED = 1;
                    public static final int FINGER_DRAGGING = 2;
                    public static final int FINGER_UNDEFINED = 3;

                    private int fingerState = FINGER_RELEASED;


                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()){

                            case MotionEvent.ACTION_DOWN:

                                if (fingerState == FINGER_RELEASED) fingerState = FINGER_TOUCHED;
                                else fingerState = FINGER_UNDEFINED;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (fingerState == FINGER_TOUCHED || fingerState == FINGER_DRAGGING) fingerState = FINGER_DRAGGING;
                                else fingerState = FINGER_UNDEFINED;
                                break;
                            case MotionEvent.ACTION_UP:

                                // Both branches set RELEASED, so every ACTION_UP resets the state
                                // whatever came before it.
                                if (fingerState != FINGER_DRAGGING) {
                                    fingerState = FINGER_RELEASED;
                                } else if (fingerState == FINGER_DRAGGING) fingerState = FINGER_RELEASED;
                                else fingerState = FINGER_UNDEFINED;
                                break;
                            default:
                                fingerState = FINGER_UNDEFINED;


                        }


                        // Leaves the event unconsumed, so the WebView still scrolls and follows
                        // links normally.
                        return false;
                    }
                });

                /*
                *async load json from web for dynamic edit of mainpage
                 */

                Log.d("thisstuff", "start2");
                ParseQuery<Configuration> query = ParseQuery.getQuery(Configuration.class);
                // Parse tries the network first and falls back to a cached result for this query
                // only if the network call fails.
                query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);

                // Only the first record whose packageName matches this app is used.
                query.whereEqualTo("packageName", getActivity().getPackageName());

                query.getFirstInBackground(new GetCallback<Configuration>() {
                    public void done(Configuration object, ParseException e) {
                        if (object != null) {
                            try {
                                // A missing appConfig, mainUrl or outlets key throws
                                // JSONException, which is printed and leaves the WebView without a
                                // page.
                                JSONObject appConfig = object.getJSONObject("appConfig");

                               final String mainUrl = appConfig.getString("mainUrl");
                                // The returned array is not kept, but the call throws when
                                // "outlets" is absent or not an array, so the page loads only when
                                // both keys exist.
                                appConfig.getJSONArray("outlets");

                                Log.d("thisstuff",mainUrl);
                                testUrl = mainUrl;
                                webView.loadUrl(mainUrl);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                        } else if (e != null) {
                            Log.d("thisstuff", "issue");
                            // Soft reset: logs out the cached user, switches to an automatic
                            // anonymous user, and saves it and the installation. It then repeats
                            // the configuration query once.
                            if(ParseUser.getCurrentUser()!= null){
                                ParseUser.logOut();
                                ParseUser.enableAutomaticUser();
                                ParseUser.getCurrentUser().saveInBackground();
                                ParseInstallation.getCurrentInstallation().saveInBackground();
                                Log.d("old User", "old user");
                            /*
                             *soft reset on old user
                             */
                                ParseQuery<Configuration> query = ParseQuery.getQuery(Configuration.class);
                                query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
                                // Uses the captured activity because this runs in a later
                                // callback, where getActivity() could be null.
                                query.whereEqualTo("packageName", activity.getPackageName());

                                query.getFirstInBackground(new GetCallback<Configuration>() {
                                    public void done(Configuration object, ParseException e) {
                                        if (object != null) {
                                            try {
                                                JSONObject appConfig = object.getJSONObject("appConfig");

                                                final String mainUrl = appConfig.getString("mainUrl");
                                                appConfig.getJSONArray("outlets");

                                                Log.d("thisstuff", mainUrl);
                                                webView.loadUrl(mainUrl);
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }

                                        } else if (e.getCode() == ParseException.INVALID_SESSION_TOKEN || e.getCode() == ParseException.SESSION_MISSING || e!= null) {

                                            if(ParseUser.getCurrentUser()!= null){
                                                ParseUser.logOut();
                                                ParseUser.enableAutomaticUser();
                                                ParseUser.getCurrentUser().saveInBackground();
                                                ParseInstallation.getCurrentInstallation().saveInBackground();
                                                Log.d("old User","old user");
                                            }else {
                                                Log.d("old User","new user");


                                            }

                                        }
                                    }
                                });
            /*
            *end of soft reset
             */
                            }else {
                                Log.d("old User","new user");


                            }

                        }
                    }
                });


        }

    }

    /**
     * Inner class so it can reach the fragment's getActivity() and loadingScreen.
     */
    public class MyWebClient extends WebViewClient {



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // A URL without "lotterygoto" opens BackupCatchActivity with the URL as the "url"
            // extra. Returning true stops this WebView from loading it.
            if(!url.contains("lotterygoto")) {
                Intent i = new Intent(getActivity(), BackupCatchActivity.class);
                i.putExtra("url",url);
                getActivity().startActivity(i);
                return true;
            }
            // A URL containing "lotterygoto" starts WVActivity with the URL and is also loaded in
            // this WebView.
            Intent i = new Intent(getActivity(), WVActivity.class);
            i.putExtra("url",url);
            getActivity().startActivity(i);
            view.loadUrl(url);
            return true;

        }




        @Override
        public void onPageFinished(final WebView view, String url) {

            view.getSettings().setBuiltInZoomControls(true);
           // Fetches every "LoadJUrl" record tagged "main page", newest first. Each record holds
           // one selector expression.
           ParseQuery<ParseObject> query = ParseQuery.getQuery("LoadJUrl");
            query.orderByDescending("createdAt");
            query.whereEqualTo("page", "main page");
            query.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> list, ParseException e) {

                    if (e == null) {
                        Log.d("stuffyy", String.valueOf(list.size()));

                        for (int i = 0; i < list.size(); i++) {
                            Log.d("stuff1", String.valueOf(list.size()));
                            Log.d("stuff1", list.get(i).getString("jscript"));


                            // The jscript value is placed raw inside querySelectorAll(...), so it
                            // must include its own quotes. For example, 'div.ad' hides only the
                            // first matching element, because of [0].
                            view.loadUrl("javascript:(function() { " +
                                    "document.querySelectorAll(" + list.get(i).getString("jscript") + ")[0].style.display = 'none'; " +
                                    "})()");



                        }
                        // Runs only when the query succeeds, so on an error the loading screen
                        // stays visible over the WebView.
                        loadingScreen.setVisibility(View.GONE);
                    }
                }
            });

        }



    }

}
