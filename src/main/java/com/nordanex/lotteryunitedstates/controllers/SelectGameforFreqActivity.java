/*
 * Lists lottery games fetched from Parse and opens ActivityGameFreq for the game the user taps,
 * and puts interstitial and banner ads from AdMob, MoPub or Fyber around that navigation and
 * around the back and up actions. All setup runs in onCreate. It records a Pinpoint analytics
 * event, reads the ad-partner choices and MoPub unit ids from the default SharedPreferences,
 * starts the interstitials loading and builds one banner chain. Last, it starts the background
 * game query, whose callback fills the adapter and installs the click listener. The ad objects are
 * fields shared by onCreate, the ad callbacks and onBackPressed, and onDestroy releases them.
 */
package com.nordanex.lotteryunitedstates.controllers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.appsrescue.newyork.R;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.banners.BannerAd;
import com.fyber.ads.banners.BannerAdListener;
import com.fyber.ads.banners.BannerAdView;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.nordanex.lotteryunitedstates.ActivityGameFreq;
import com.nordanex.lotteryunitedstates.Configuration;
import com.nordanex.lotteryunitedstates.Utils;
import com.nordanex.lotteryunitedstates.adapters.GameSelectAdapter;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements both MoPub listener interfaces so the activity itself can be passed to
 * setBannerAdListener and setInterstitialAdListener. Every one of those callback bodies is empty,
 * so MoPub events never trigger navigation.
 */
public class SelectGameforFreqActivity extends AppCompatActivity implements
        MoPubView.BannerAdListener,
        MoPubInterstitial.InterstitialAdListener {
    /**
     * Request code used when onBackPressed starts the stored Fyber interstitial intent for a
     * result.
     */
    protected static final int INTERSTITIAL_REQUEST_CODE = 9012;
    /**
     * Created in onCreate with the stored MO_PUB_INTER_ID. The AdMob failure callback in
     * getAdmobInterstitialReady destroys it and assigns a new instance, so always read the field
     * rather than keeping a copy.
     */
    public MoPubInterstitial moPubInterstitial;
    /**
     * Set by Fyber's onAdAvailable and reset to null on no-ad or error. onBackPressed treats null
     * as "no Fyber ad" and falls back to MoPub.
     */
    public Intent interstitialIntent;
    /**
     * Starts empty and is filled row by row from the Parse query callback.
     */
    public GameSelectAdapter adapterGame;
    public AdView adView;
    public ListView games;
    public String number;
    public SharedPreferences.Editor editor;

    public TextView fifteenDraws;
    public TextView thirtyDraws;
    public TextView fortyFiveDraws;
    public TextView sixtyDraws;
    public TextView seventyfiveDraws;
    public TextView ninetyDraws;
    public String statsType;

    public TextView tvTopHotLotteryNumber;
    public TextView tvTopOverdueLotteryNumber;
    public TextView tvTopColdLotteryNumber;
    public LinearLayout roundBallLayout;
    public LinearLayout roundBallLayoutHot;
    public LinearLayout roundBallLayoutOverdue;
    /**
     * Static, so each onCreate replaces the manager seen through the class by every reader.
     */
    public static PinpointManager pinpointManager;
    /**
     * The XML handlers dismiss this only when it is non-null and showing, so a null dialog is
     * tolerated.
     */
    ProgressDialog dialog;
    /**
     * AdMob interstitial that getAdmobInterstitialReady rebuilds. onBackPressed uses this one,
     * while item clicks and the up button use mInterstitial.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Second AdMob interstitial, loaded only once, in onCreate with a test-device request. The
     * item-click handler and showInterstitial navigate directly whenever it reports not loaded.
     */
    private InterstitialAd mInterstitial;
    public SharedPreferences sharedPref;
    /**
     * Read once in onCreate. "mopub", "fyber" or any other value, null included, selects the
     * interstitial order used in onCreate and onBackPressed.
     */
    public String adPartnerInterstitial;

    /**
     * banner Ads Variable for Mopub
     */
    public MoPubView moPubView;
    /**
     * Container for the Fyber banner. Fyber's onAdError hides it before the MoPub fallback banner
     * is shown.
     */
    public FrameLayout bannerPlaceholder;
    public BannerAdView bannerAdView;
    private String state;
    /**
     * Only appended to, so each parse adds to earlier results. A lone "-" is added only when the
     * list is still empty after a parse.
     */
    private ArrayList<String> lotteryNumberList;
    String gameDrawAmount;
    public SharedPreferences linkPreferences;
    public LinearLayout mLlAdView;
    public String intPartner;
    String fullGameId;
    private String fullGamesName;
    /**
     * Null when the preference is missing; it is passed to MoPubInterstitial as is.
     */
    public String mopubInterId;
    public String InterstitialAds;
    public String comingFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_select);

        // Permits every operation on the main thread, so StrictMode does not flag network or disk
        // work done there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The action bar can be null under a theme without one. The up arrow enabled here reaches
        // onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //Variable Initiation start
        lotteryNumberList = new ArrayList<>();
        //Variable Initiation end

        //AdMob Interstitial Ads start
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        AdRequest adRequestInterstitial = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // Loading starts at once so the ad can be ready by the time a game is tapped. The click
        // handler shows it only if isLoaded returns true.
        mInterstitial.loadAd(adRequestInterstitial);
        //AdMob Interstitial Ads end

        games = (ListView) findViewById(R.id.games);
        games.setClickable(true);
        // The adapter starts with an empty list and the label "Hot Numbers"; rows arrive later
        // through add in the query callback.
        adapterGame = new GameSelectAdapter(this, new ArrayList<ParseObject>(), "Hot Numbers");
        games.setAdapter(adapterGame);

        /**
         * Pinpoint functionality added start
         */

        PinpointConfiguration config = new PinpointConfiguration(
                SelectGameforFreqActivity.this,
                AWSMobileClient.getInstance().getCredentialsProvider(),
                AWSMobileClient.getInstance().getConfiguration()
        );



        pinpointManager = new PinpointManager(config);
        // A session is started before the event is recorded, so the Select Game event belongs to
        // it. One event is recorded on every onCreate.
        pinpointManager.getSessionClient().startSession();
        final AnalyticsEvent event =
                pinpointManager.getAnalyticsClient().createEvent("Select Game");


        pinpointManager.getAnalyticsClient().recordEvent(event);
        // Sends the queued events now rather than leaving them for a later batch.
        pinpointManager.getAnalyticsClient().submitEvents();
        /**
         * Pinpoint functionality added end
         */

        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        // Null when the key is absent; the dispatch below treats null like any unrecognised
        // partner.
        adPartnerInterstitial = sharedPref.getString("AD_INTERSTITIAL", null);
        mopubInterId = sharedPref.getString("MO_PUB_INTER_ID",null);
        // Prepared before the partner check. For values other than mopub and fyber it runs again
        // below, which replaces this instance with a fresh one that starts loading too.
        getAdmobInterstitialReady();
        // Loaded for every partner value, because each back-press order in onBackPressed falls
        // back to MoPub.
        moPubInterstitial = new MoPubInterstitial(SelectGameforFreqActivity.this, mopubInterId);
        moPubInterstitial.setInterstitialAdListener(SelectGameforFreqActivity.this);
        moPubInterstitial.load();
        Log.d("helloViewDis",String.valueOf(adPartnerInterstitial));
        if (adPartnerInterstitial != null) {
            // Nothing more is needed here; the MoPub interstitial loaded above serves this
            // partner.
            if (adPartnerInterstitial.equals("mopub")) {
                Log.d("helloViewDis1","in mopub");
            } else if (adPartnerInterstitial.equals("fyber")) {
                // The Fyber request is asynchronous and its callback sets interstitialIntent
                // later. A back press before the reply sees null and takes the MoPub path.
                InterstitialRequester.create(new RequestCallback() {
                    @Override
                    public void onAdAvailable(Intent intent) {
                        interstitialIntent = intent;
                        Log.d("hellofyberInt", "Offers are available");
                    }

                    @Override
                    public void onAdNotAvailable(AdFormat adFormat) {
                        // With no Fyber ad, the intent is cleared and MoPub is loaded again so
                        // onBackPressed has a fallback ready.
                        interstitialIntent = null;
                        moPubInterstitial.setInterstitialAdListener(SelectGameforFreqActivity.this);
                        moPubInterstitial.load();
                        Log.d("hellofyberInt", "No ad available");
                    }

                    @Override
                    public void onRequestError(RequestError requestError) {
                        // On a request error only the intent is cleared; the MoPub instance loaded
                        // earlier stays as the fallback.
                        interstitialIntent = null;
                        Log.d("hellofyberInt", "Something went wrong with the request: " + requestError.getDescription());
                    }
                }).request(SelectGameforFreqActivity.this);

            } else {
                // Any other non-null partner string falls back to AdMob.
                getAdmobInterstitialReady();
            }
        } else {
            getAdmobInterstitialReady();
        }


        moPubView = (MoPubView) findViewById(R.id.banner_placeholder_mo_pub);
        bannerPlaceholder = (FrameLayout) findViewById(R.id.banner_placeholder);
        mLlAdView = (LinearLayout) findViewById(R.id.adView);
        // The container is made visible before any branch adds a banner to it; only the admob
        // branch adds a view here.
        mLlAdView.setVisibility(View.VISIBLE);
        // AD_MEDIATION picks the banner chain. admob falls back to the MoPub banner when AdMob
        // fails, mopub loads MoPub only, and any other value (null included) uses Fyber, which
        // falls back to MoPub.
        String mediationPartner = sharedPref.getString("AD_MEDIATION",null);
        // Final so the anonymous AdMob listener below can read it when it falls back.
        final String mopubBannerId = sharedPref.getString("MO_PUB_BANNER_ID",null);
        if ("admob".equals(mediationPartner)) {

            // A local AdView built with the application context, separate from the adView field,
            // which stays unassigned.
            AdView adView = new AdView(getApplicationContext());
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adView.loadAd(adRequest);
            mLlAdView.addView(adView);
            adView.setAdListener(new AdListener() {
                public void onAdLoaded() {

                }

                // If the AdMob banner fails, the MoPub banner is shown with the stored unit id,
                // and this activity receives its events.
                public void onAdFailedToLoad(int errorCode) {
                    moPubView.setVisibility(View.VISIBLE);
                    moPubView.setAdUnitId(mopubBannerId);
                    moPubView.loadAd();
                    moPubView.setBannerAdListener(SelectGameforFreqActivity.this);
                }

                public void onAdClosed() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdOpened() {
                }

            });

        } else if ("mopub".equals(mediationPartner)) {
            moPubView.setVisibility(View.VISIBLE);
            moPubView.setAdUnitId(mopubBannerId);
            moPubView.loadAd();
            moPubView.setBannerAdListener(SelectGameforFreqActivity.this);
            Log.d("helloMopub","inmopub");
            Log.d("helloMopub",String.valueOf(mopubBannerId));

        } else {
            // Both stored Fyber values must be present; otherwise the second branch starts Fyber
            // with fixed credentials.
            String fyberId = sharedPref.getString("FIBER_ID", null);
            String fyberToken = sharedPref.getString("FIBER_TOKEN", null);
            if (fyberId != null && fyberToken != null) {
                Log.d("helloshared","started auto");
                // Fyber is started before the banner view is built and before showFyberMediation
                // loads it.
                Fyber.with(fyberId, SelectGameforFreqActivity.this)
                        .withSecurityToken(fyberToken)
                        .start();
                bannerPlaceholder.setVisibility(View.VISIBLE);
                bannerAdView = new BannerAdView(this)
                        .withListener(new BannerAdListener() {
                            @Override
                            public void onAdError(BannerAd bannerAd, String s) {
                                // On a Fyber error the placeholder is hidden and MoPub loads with
                                // a fixed unit id rather than mopubBannerId. No listener is set on
                                // moPubView in this path.
                                Log.d("hellofyber", "Something went wrong with the request: " + s);
                                bannerPlaceholder.setVisibility(View.GONE);
                                moPubView.setVisibility(View.VISIBLE);
                                moPubView.setAdUnitId("YOUR_MOPUB_BANNER_UNIT_ID");
                                moPubView.loadAd();
                            }

                            @Override
                            public void onAdLoaded(BannerAd bannerAd) {
                                Log.d("hellofybermain", "Banner successfully loaded");
                            }

                            @Override
                            public void onAdClicked(BannerAd bannerAd) {
                                Log.d("hellofybermain", "User clicked on banner");
                            }

                            @Override
                            public void onAdLeftApplication(BannerAd bannerAd) {
                                Log.d("hellofybermain", "User directed out of app by banner");
                            }
                        });
                // bannerAdView is assigned just above, as showFyberMediation needs.
                showFyberMediation();
            } else {
                Fyber.with("YOUR_FYBER_APP_ID", SelectGameforFreqActivity.this)
                        .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                        .start();
                bannerAdView = new BannerAdView(this)
                        .withListener(new BannerAdListener() {
                            // The listener behaves the same as in the stored-credentials branch
                            // above.
                            @Override
                            public void onAdError(BannerAd bannerAd, String s) {
                                Log.d("hellofyber", "Something went wrong with the request: " + s);
                                bannerPlaceholder.setVisibility(View.GONE);
                                moPubView.setVisibility(View.VISIBLE);
                                moPubView.setAdUnitId("YOUR_MOPUB_BANNER_UNIT_ID");
                                moPubView.loadAd();
                            }

                            @Override
                            public void onAdLoaded(BannerAd bannerAd) {
                                Log.d("hellofybermain", "Banner successfully loaded");
                            }

                            @Override
                            public void onAdClicked(BannerAd bannerAd) {
                                Log.d("hellofybermain", "User clicked on banner");
                            }

                            @Override
                            public void onAdLeftApplication(BannerAd bannerAd) {
                                Log.d("hellofybermain", "User directed out of app by banner");
                            }
                        });
                bannerPlaceholder.setVisibility(View.VISIBLE);
                Log.d("helloshared","started manuually");
                showFyberMediation();
                // Looks up the first Configuration whose packageName equals this app's package,
                // trying the network first and the cache if that fails. The callback does nothing
                // with the result.
                ParseQuery<Configuration> query = ParseQuery.getQuery(Configuration.class);
                query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
                query.whereEqualTo("packageName", getPackageName());
                query.getFirstInBackground(new GetCallback<Configuration>() {
                    @Override
                    public void done(Configuration configuration, ParseException e) {

                    }
                });


            }
        }


        // Loads one state's game rows from the stateId class off the main thread, sorted by
        // gameDrawName ascending. Until the callback runs, the list is empty and has no click
        // listener.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("stateId");
        query.whereEqualTo("gameStateName", "Florida");
        query.addAscendingOrder("gameDrawName");
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> scoreList, ParseException e) {
                // scoreList is null-checked only for this log; the success path relies on it being
                // non-null when e is null.
                Log.d("helloyou", String.valueOf(scoreList == null ? 0 : scoreList.size() ));
                if (e == null) {
                    for (int i = 0; i < scoreList.size(); i++) {
                        adapterGame.add(scoreList.get(i));
                    }
                    // The click listener is installed only after a successful load, so a failed
                    // query leaves the list without one.
                    games.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The game id is read from the tapped row's gameNameId TextView, not
                            // from the ParseObject at position i. It is final so the ad callbacks
                            // can read it after the ad closes.
                            final TextView gameNameId = (TextView) view.findViewById(R.id.gameNameId);

                            // When mInterstitial is loaded, navigation waits for the ad to close.
                            // Otherwise ActivityGameFreq opens at once. The listener is set after
                            // show and replaces any earlier one.
                            if (mInterstitial.isLoaded()) {
                                mInterstitial.show();
                                mInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();

                                        Intent intent = new Intent(

                                                SelectGameforFreqActivity.this, ActivityGameFreq.class);

                                        // ActivityGameFreq receives the game under the
                                        // "gameIdentifier" extra.
                                        intent.putExtra("gameIdentifier", gameNameId.getText().toString());
                                        startActivity(intent);
                                    }
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        Intent intent = new Intent(

                                                SelectGameforFreqActivity.this, ActivityGameFreq.class);

                                        intent.putExtra("gameIdentifier", gameNameId.getText().toString());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Intent intent = new Intent(

                                        SelectGameforFreqActivity.this, ActivityGameFreq.class);

                                intent.putExtra("gameIdentifier", gameNameId.getText().toString());
                                startActivity(intent);
                            }
                            Log.d("requestreqest","test");


                        }
                    });

                }
                else
                {
                    // On error the adapter stays empty and rows cannot be clicked.
                    Log.d("score", "Error: " + e.getMessage());
                }
            }

        });
    }


    /**
     * Parses the XML with DOM. For each REQUEST_SMART_PICK element it appends the trimmed text of
     * every smartpick_comb child of every smartpick_combs element to lotteryNumberList. For
     * example, a smartpick_comb holding " 1,2,3 " adds "1,2,3". topColdNumbers is only logged: a
     * non-empty "4,9" becomes "4-9", and an empty value becomes "-".
     */
    private void handleXMLResponce(String xmlString) {
        DocumentBuilderFactory dbFactory =
                DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder;
        Document xmlDoc;
        NodeList nList;
        NodeList combNodes;
        try {
            dBuilder = dbFactory.newDocumentBuilder();
            // A null xmlString throws from StringReader and is not caught below. Parse failures
            // are caught and leave lotteryNumberList unchanged.
            xmlDoc = dBuilder.parse(new InputSource(new StringReader(xmlString)));
            if (xmlDoc != null) {
                nList = xmlDoc.getElementsByTagName("REQUEST_SMART_PICK");
                for (int temp = 0; temp < nList.getLength(); temp++) {

                    Element element = (Element) nList.item(temp);
                    String topColdNumbers = Utils.getValue(element, "top_cold_numbers").length() != 0 ? Utils.getValue(element, "top_cold_numbers").replace(",","-") : "-";
                    Log.e("Responce1c", topColdNumbers);
                    Log.e("Responce1cc", topColdNumbers);
                    combNodes = element.getElementsByTagName("smartpick_combs");
                    for (int i = 0; i < combNodes.getLength(); i++) {
                        // getChildNodes also returns whitespace text nodes between elements, which
                        // is why each child is filtered by node name.
                        NodeList comb = combNodes.item(i).getChildNodes();
                        for (int j = 0; j < comb.getLength(); j++) {
                            if ("smartpick_comb".equals(comb.item(j).getNodeName())) {
                                lotteryNumberList.add(comb.item(j).getTextContent().trim());
                            }
                        }
                    }
                    Log.e("Responce1ccc", topColdNumbers);

                }
                // "-" is added only when nothing has been collected by this or any earlier parse.
                if (lotteryNumberList.size() == 0) {
                    lotteryNumberList.add("-");
                }
                Log.e("Responce1cccc","ehllo");
            }
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            Log.e("Responce1ccccc","ehllo");

        } catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());

        } catch (SAXException e) {
            Log.e("Error: ", e.getMessage());

        } catch (IOException e) {
            Log.e("Error: ", e.getMessage());

        }
        // Repeats the dismissal so the dialog also closes after a caught exception. The isShowing
        // check makes a second dismissal harmless.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        Log.e("Responce1cccccc","ehllo");
    }

    /**
     * Does the same as handleXMLResponce, and also writes top_hot_numbers into textView with each
     * comma replaced by three spaces. For example, "5,12,30" shows as "5   12   30", and an empty
     * value shows "-". With several REQUEST_SMART_PICK elements, the last one's value stays in the
     * view.
     */
    private void handleXMLResponceNew(String xmlString, TextView textView) {
        DocumentBuilderFactory dbFactory =
                DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder;
        Document xmlDoc;
        NodeList nList;
        NodeList combNodes;
        try {
            dBuilder = dbFactory.newDocumentBuilder();
            xmlDoc = dBuilder.parse(new InputSource(new StringReader(xmlString)));
            if (xmlDoc != null) {
                nList = xmlDoc.getElementsByTagName("REQUEST_SMART_PICK");
                for (int temp = 0; temp < nList.getLength(); temp++) {

                    Element element = (Element) nList.item(temp);
                    String topColdNumbers = Utils.getValue(element, "top_cold_numbers").length() != 0 ? Utils.getValue(element, "top_cold_numbers").replace(",","-") : "-";
                    Log.e("Responce1c", topColdNumbers);
                    textView.setText(Utils.getValue(element, "top_hot_numbers").length() != 0 ? Utils.getValue(element, "top_hot_numbers").replace(",","   ") : "-");
                    Log.e("Responce1cc", topColdNumbers);
                    combNodes = element.getElementsByTagName("smartpick_combs");
                    for (int i = 0; i < combNodes.getLength(); i++) {
                        NodeList comb = combNodes.item(i).getChildNodes();
                        for (int j = 0; j < comb.getLength(); j++) {
                            if ("smartpick_comb".equals(comb.item(j).getNodeName())) {
                                lotteryNumberList.add(comb.item(j).getTextContent().trim());
                            }
                        }
                    }
                    Log.e("Responce1ccc", topColdNumbers);

                }
                if (lotteryNumberList.size() == 0) {
                    lotteryNumberList.add("-");
                }
                Log.e("Responce1cccc","ehllo");
            }
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            Log.e("Responce1ccccc","ehllo");

        } catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());

        } catch (SAXException e) {
            Log.e("Error: ", e.getMessage());

        } catch (IOException e) {
            Log.e("Error: ", e.getMessage());

        }
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        Log.e("Responce1cccccc","ehllo");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up shows mInterstitial if it is ready and returns true to consume the event;
                // every path ends in MainActivity.
                showInterstitial();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
    /**
     * Uses mInterstitial, not mInterstitialAd. Each path starts MainActivity as the only activity
     * in a cleared task and finishes this screen.
     */
    private void showInterstitial() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(SelectGameforFreqActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity
                    // starts at its root.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    SelectGameforFreqActivity.this.finish();
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Intent intent = new Intent(SelectGameforFreqActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    SelectGameforFreqActivity.this.finish();
                }
            });
        } else {
            Intent intent = new Intent(SelectGameforFreqActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            SelectGameforFreqActivity.this.finish();
        }
    }

    /**
     * displays the fyber banner ads
     */
    private void showFyberMediation() {
        bannerAdView.load();
        bannerPlaceholder.setVisibility(View.VISIBLE);
        bannerPlaceholder.addView(bannerAdView);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Banners are built only in onCreate, so they are destroyed here and not on pause.
        if (bannerAdView != null) {
            bannerAdView.destroy();

        }
        if (moPubView != null) {
            moPubView.destroy();
        }
        // moPubInterstitial is always assigned in onCreate, so it needs no null check here.
        moPubInterstitial.destroy();
        finish();

    }

    @Override
    protected void onRestart() {
        // Any return from the stopped state, such as coming back from ActivityGameFreq, replaces
        // this screen with MainActivity.
        super.onRestart();
        finish();
        Intent gorestart = new Intent(SelectGameforFreqActivity.this, MainActivity.class);
        startActivity(gorestart);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Fyber again on every resume with fixed credentials, whatever FIBER_ID is stored.
        Fyber.with("YOUR_FYBER_APP_ID", SelectGameforFreqActivity.this)
                .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                .start();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * super is never called, so back never just pops this activity. It shows an ad or goes to
     * MainActivity. The order is: admob tries AdMob, then MoPub, then home. fyber tries the Fyber
     * intent, then MoPub, then home. mopub tries MoPub, then AdMob, then home. Any other value,
     * null included, takes the admob order.
     */
    @Override
    public void onBackPressed() {

        Log.d("helloViewDisO", "back");
        // mInterstitialAd is assigned in onCreate on every path, so it is non-null here.
        if (!"fyber".equals(adPartnerInterstitial) && !"mopub".equals(adPartnerInterstitial)) {


            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else if (moPubInterstitial.isReady()) {
                // Showing MoPub triggers no navigation, because onInterstitialDismissed is empty.
                moPubInterstitial.show();

            } else {
                goToMainActivity();

            }
        } else if (adPartnerInterstitial.equals("fyber")) {
            if (interstitialIntent == null) {
                if (moPubInterstitial.isReady()) {
                    moPubInterstitial.show();
                } else {

                    goToMainActivity();


                }

            } else {
                if (interstitialIntent != null) {
                    // The intent is kept after use, so a later back press starts the same Fyber
                    // intent again.
                    startActivityForResult(interstitialIntent, INTERSTITIAL_REQUEST_CODE);
                } else {
                    startActivity(new Intent(SelectGameforFreqActivity.this, MainActivity.class));
                }
            }
        } else if (adPartnerInterstitial.equals("mopub")) {
            Log.d("helloViewDisOO", "backMopub");
            if (moPubInterstitial.isReady()) {
                moPubInterstitial.show();
            } else {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity();
                }
                Log.d("helloViewDisOOO", "backMopubMain");
            }
        }
    }

    /**
     * Each call builds a new instance, replaces mInterstitialAd and starts loading before the
     * listener is attached. On failure MoPub is rebuilt. On close a new ad is requested and the
     * user goes to MainActivity.
     */
    private void getAdmobInterstitialReady() {
        mInterstitialAd = new InterstitialAd(SelectGameforFreqActivity.this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // fall back to a fresh MoPub interstitial
                moPubInterstitial.destroy();
                // Uses the mopubInterId field read in onCreate, which may be null.
                moPubInterstitial = new MoPubInterstitial(SelectGameforFreqActivity.this, mopubInterId);
                moPubInterstitial.setInterstitialAdListener(SelectGameforFreqActivity.this);
                moPubInterstitial.load();
            }

            public void onAdOpened() {
            }
            public void onAdClosed() {
                // A new ad is requested before leaving, so the instance is reloading if this
                // activity stays alive.
                requestNewInterstitial();
                goToMainActivity();
            }
            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because a base context starts the activity. CLEAR_TASK clears
     * the current task, this screen included, without a finish call.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void requestNewInterstitial() {
        // A plain request with no test device, unlike the request for mInterstitial in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * MoPub banner events are ignored. Banner fallbacks are handled in the AdMob and Fyber
     * listeners instead.
     */
    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    /**
     * MoPub interstitial events are ignored. onBackPressed checks readiness with isReady instead
     * of tracking it here.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
