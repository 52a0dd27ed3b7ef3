/*
 * Shows a list of lottery games fetched from the Parse class "stateId" for one state name, and
 * opens ActivityNumberGenerator for the tapped game, while running banner and interstitial ads
 * from AdMob, MoPub and Fyber. onCreate reads the ad partner choices and unit ids from default
 * SharedPreferences, starts loading interstitials, and picks one banner network, falling back to a
 * MoPub banner when an AdMob or Fyber banner fails. The interstitial fields it prepares
 * (mInterstitial, mInterstitialAd, moPubInterstitial, interstitialIntent) are read later by the
 * up-button and back-button handlers, which show a ready ad or else go to MainActivity. Two XML
 * handlers parse smart-pick responses into lotteryNumberList and dismiss the shared progress
 * dialog.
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
import com.nordanex.lotteryunitedstates.ActivityNumberGenerator;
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements both MoPub listener interfaces so that this activity can be passed as the listener to
 * moPubView and moPubInterstitial. Those callbacks at the end of the class have empty bodies, so
 * MoPub load results change no state here; readiness is polled with isReady() when back is
 * pressed.
 */
public class SelectGameforAllStatsActivity extends AppCompatActivity implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {
    public ListView games;
    public AdView adView;
    public TextView fifteenDraws, thirtyDraws, fortyFiveDraws, sixtyDraws, seventyfiveDraws, ninetyDraws, tvTopHotLotteryNumber, tvTopColdLotteryNumber;
    public LinearLayout roundBallLayout, roundBallLayoutHot, roundBallLayoutOverdue;
    public String comingFrom = "";
    public String number;
    public LinearLayout mLlAdView;
    public String statsType;
    public SharedPreferences linkPreferences;
    public GameSelectAdapter adapterGame;
    String fullGameId;
    private String fullGamesName;
    public TextView tvTopOverdueLotteryNumber;
    /**
     * Both XML handlers dismiss it only when it is non-null and showing, so they run the same
     * whether or not a dialog was put up.
     */
    ProgressDialog dialog;
    /**
     * AdMob interstitial used only by the up button through showInterstitial; the back button uses
     * mInterstitialAd instead.
     */
    private InterstitialAd mInterstitial;
    /**
     * Filled by both XML handlers. Nothing in this class clears it, so each parse appends to what
     * earlier parses left.
     */
    private ArrayList<String> lotteryNumberList;
    public BannerAdView bannerAdView;
    public SharedPreferences.Editor editor;
    public SharedPreferences sharedPref;
    public String mopubInterId;
    /**
     * Built by getAdmobInterstitialReady, which can run twice during onCreate; each call replaces
     * the previous instance, and onBackPressed checks whichever is current.
     */
    public InterstitialAd mInterstitialAd;
    public MoPubInterstitial moPubInterstitial;
    public FrameLayout bannerPlaceholder;
    public String intPartner;
    public MoPubView moPubView;
    /**
     * Read from the "AD_INTERSTITIAL" preference. "fyber" and "mopub" pick their own back-button
     * order; any other value, null included, takes the AdMob-first order.
     */
    public String adPartnerInterstitial;
    public String InterstitialAds;
    /**
     * Set by the Fyber request callback when an ad exists and reset to null when none is available
     * or the request fails; null sends the back button to the MoPub fallback.
     */
    public Intent interstitialIntent;
    /**
     * Passed with the Fyber intent to startActivityForResult so that launch can be told apart from
     * other results.
     */
    protected static final int INTERSTITIAL_REQUEST_CODE = 9012;
    String gameDrawAmount;
    private String state;

    /**
     * Static, so each new instance of this activity overwrites the manager set by the previous
     * one.
     */
    public static PinpointManager pinpointManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_game_select);

        // Allow network access on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Created before any parsing so both XML handlers can append to it.
        lotteryNumberList = new ArrayList<String>();
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        // Built with a test device id; requestNewInterstitial builds its requests without one.
        AdRequest adRequestInterstitial = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        mInterstitial.loadAd(adRequestInterstitial);

        games = (ListView) findViewById(R.id.games);
        games.setClickable(true);
        // The adapter starts empty with the "Hot Numbers" label, so the list shows nothing until
        // the Parse query callback adds rows.
        adapterGame = new GameSelectAdapter(this, new ArrayList<ParseObject>(), "Hot Numbers");
        games.setAdapter(adapterGame);
        PinpointConfiguration config = new PinpointConfiguration(
                this,
                AWSMobileClient.getInstance().getCredentialsProvider(),
                AWSMobileClient.getInstance().getConfiguration());
        pinpointManager = new PinpointManager(config);
        // A session is started and one "Select Game" event is recorded and submitted every time
        // onCreate runs.
        pinpointManager.getSessionClient().startSession();

        // Send a "Select Game" event
        AnalyticsEvent event =
                pinpointManager.getAnalyticsClient().createEvent("Select Game");
        pinpointManager.getAnalyticsClient().recordEvent(event);
        pinpointManager.getAnalyticsClient().submitEvents();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();

        // Both preferences are null when the keys were never stored; a null partner takes the
        // final else branch below.
        adPartnerInterstitial = sharedPref.getString("AD_INTERSTITIAL", null);
        mopubInterId = sharedPref.getString("MO_PUB_INTER_ID", null);
        // Called unconditionally here and again at 180 or 183, so for any partner other than
        // "mopub" or "fyber" two AdMob interstitials are built and the second replaces the first.
        getAdmobInterstitialReady();
        moPubInterstitial = new MoPubInterstitial(this, mopubInterId);
        moPubInterstitial.setInterstitialAdListener(this);
        // The MoPub interstitial is loaded for every partner value, so the back button can fall
        // back to it whichever network is chosen.
        moPubInterstitial.load();

        Log.d("helloViewDis", String.valueOf(adPartnerInterstitial));
        if (adPartnerInterstitial != null) {
            if (adPartnerInterstitial.equals("mopub")) {
                // Nothing more is needed here, since the MoPub interstitial above is already
                // loading.
                Log.d("helloViewDis1", "in mopub");
            } else if (adPartnerInterstitial.equals("fyber")) {
                InterstitialRequester
                        .create(new RequestCallback() {
                            @Override
                            public void onAdAvailable(Intent intent) {
                                interstitialIntent = intent;
                                Log.d("hellofyberInt", "Offers are available");
                            }

                            @Override
                            public void onAdNotAvailable(AdFormat adFormat) {
                                // With no Fyber ad, the listener is set again and a second load is
                                // started on the same MoPub object, which the back button then
                                // tries.
                                interstitialIntent = null;
                                moPubInterstitial.setInterstitialAdListener(SelectGameforAllStatsActivity.this);

                                moPubInterstitial.load();

                                Log.d("hellofyberInt", "No ad available");
                            }

                            @Override
                            public void onRequestError(RequestError requestError) {
                                // A failed request leaves the intent null, so the back button goes
                                // to MoPub or MainActivity.
                                interstitialIntent = null;
                                Log.d("hellofyberInt", "Something went wrong with the request: " +
                                        requestError.getDescription());
                            }
                        })
                        .request(this);
            } else {
                getAdmobInterstitialReady();
            }
        } else {
            getAdmobInterstitialReady();
        }
        moPubView = (MoPubView) findViewById(R.id.banner_placeholder_mo_pub);
        bannerPlaceholder = (FrameLayout) findViewById(R.id.banner_placeholder);
        mLlAdView = (LinearLayout) findViewById(R.id.adView);
        mLlAdView.setVisibility(View.VISIBLE);
        // "admob" and "mopub" select those banners; any other value, null included, selects Fyber.
        String adMediation = sharedPref.getString("AD_MEDIATION", null);
        final String mopubBannerId = sharedPref.getString("MO_PUB_BANNER_ID", null);

        if ("admob".equals(adMediation)) {
            // This local AdView is separate from the field named adView, which is not assigned
            // anywhere in this method.
            AdView adView = new AdView(getApplicationContext());
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adView.loadAd(adRequest);
            mLlAdView.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                // An AdMob banner failure switches to a MoPub banner using the unit id stored
                // under "MO_PUB_BANNER_ID".
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    moPubView.setVisibility(View.VISIBLE);
                    moPubView.setAdUnitId(mopubBannerId);
                    moPubView.loadAd();
                    moPubView.setBannerAdListener(SelectGameforAllStatsActivity.this);
                }

                @Override
                public void onAdOpened() {
                }


                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });

        } else if ("mopub".equals(adMediation)) {

            moPubView.setVisibility(View.VISIBLE);
            moPubView.setAdUnitId(mopubBannerId);
            moPubView.loadAd();
            moPubView.setBannerAdListener(this);
            Log.d("helloMopub", "inmopub");
            Log.d("helloMopub", String.valueOf(mopubBannerId));
        } else {

            // Fyber is started with stored credentials only when both the id and the token are
            // present; otherwise the fixed credentials in the else branch are used.
            String fyberId = sharedPref.getString("FIBER_ID", null);
            String fyberToken = sharedPref.getString("FIBER_TOKEN", null);
            if (fyberId != null && fyberToken != null) {
                Log.d("helloshared", "started auto");
                // Set your Application Key and Security Token
                Fyber
                        .with(fyberId, SelectGameforAllStatsActivity.this)
                        .withSecurityToken(fyberToken)
                        .start();
                bannerPlaceholder.setVisibility(View.VISIBLE);
                bannerAdView = new BannerAdView(this).withListener(new BannerAdListener() {
                    @Override
                    public void onAdError(BannerAd bannerAd, String errorCode) {
                        Log.d("hellofyber", "Something went wrong with the request: " + errorCode);
                        // On a Fyber banner error the placeholder is hidden and a MoPub banner is
                        // loaded with a fixed unit id, not the stored "MO_PUB_BANNER_ID" value.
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
                // Must come after bannerAdView is built at 246, because showFyberMediation calls
                // load() on it.
                showFyberMediation();
            } else {
                // Set your Application Key and Security Token
                Fyber
                        .with("YOUR_FYBER_APP_ID", SelectGameforAllStatsActivity.this)
                        .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                        .start();
                bannerAdView = new BannerAdView(this).withListener(new BannerAdListener() {
                    @Override
                    public void onAdError(BannerAd bannerAd, String errorCode) {
                        Log.d("hellofyber", "Something went wrong with the request: " + errorCode);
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
                Log.d("helloshared", "started manuually");
                // As at 272, this call depends on bannerAdView having been built just above.
                showFyberMediation();

                // Setup the query
                final ParseQuery<Configuration> query = ParseQuery.getQuery(Configuration.class);

                // NETWORK_ELSE_CACHE tries the network first and falls back to the local Parse
                // cache when that fails.
                query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
                query.whereEqualTo("packageName", getPackageName())
                        .getFirstInBackground(new GetCallback<Configuration>() {
                            // The callback body is empty, so the Configuration found for this
                            // package name changes nothing on this screen.
                            @Override
                            public void done(Configuration configuration, ParseException e) {
                            }
                        });
            }
        }


        // Specify the query to run
        ParseQuery<ParseObject> query = ParseQuery.getQuery("stateId");
        // Only rows whose gameStateName equals this literal are fetched, sorted ascending by
        // gameDrawName, so the list order follows that field.
        query.whereEqualTo("gameStateName", "Florida");
        query.addAscendingOrder("gameDrawName");
        // Run the query and fill the game list
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> scoreList, ParseException e) {
                // Logs 0 when the list is null, so this log line works on both the success and the
                // error path.
                Log.d("helloyou", String.valueOf(scoreList == null ? 0 : scoreList.size()));
                if (e == null) {
                    // Rows are added in the order the query returned them, which keeps the
                    // ascending gameDrawName order.
                    for (int i = 0; i < scoreList.size(); i++) {
                        adapterGame.add(scoreList.get(i));
                    }
                    // The click listener is attached only after a successful query, so taps are
                    // handled only once rows exist.
                    games.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                            // The game id sent on comes from the row's gameNameId text view, so
                            // the extra holds whatever the adapter put in that view.
                            TextView gameNameId = (TextView) view.findViewById(R.id.gameNameId);
                            Intent intent = new Intent(SelectGameforAllStatsActivity.this, ActivityNumberGenerator.class);
                            intent.putExtra("gameIdentifier", gameNameId.getText().toString());
                            startActivity(intent);
                            Log.d("requestreqest", "test");

                        }
                    });

                } else {
                    // On error the list stays empty and no click listener is set; the failure is
                    // only logged.
                    Log.d("score", "Error: " + e.getMessage());


                }
            }
        });
    }



    /**
     * Parses an XML string into a DOM and, for each REQUEST_SMART_PICK element, appends the text
     * of every smartpick_comb child of its smartpick_combs elements to lotteryNumberList. The
     * cold-number string is built but only logged. Example: top_cold_numbers "3,17,42" becomes
     * "3-17-42", and an empty value becomes "-".
     */
    private void handleXMLResponce(String responce) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;

        try {
            db = dbf.newDocumentBuilder();

            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responce));
            // A malformed response throws from parse() before any entry is appended, so
            // lotteryNumberList is left unchanged on those errors.
            Document doc = db.parse(is);


            if (doc != null) {

                NodeList nodes = doc.getElementsByTagName("REQUEST_SMART_PICK");

                for (int i = 0; i < nodes.getLength(); i++) {
                    Element element = (Element) nodes.item(i);
                    String topColdNumber = "";
                    if (Utils.getValue(element, "top_cold_numbers").length() == 0) {
                        topColdNumber = "-";
                    } else
                        topColdNumber = Utils.getValue(element, "top_cold_numbers").replace(",", "-");
                    Log.e("Responce1c", topColdNumber);
                    Log.e("Responce1cc", topColdNumber);
                    // Collect the smart pick combinations
                    NodeList nPicks = element.getElementsByTagName("smartpick_combs");

                    for (int temp = 0; temp < nPicks.getLength(); temp++) {
                        final Node nNode = nPicks.item(temp);
                        NodeList lst = nNode.getChildNodes();
                        for (int j = 0; j < lst.getLength(); j++) {
                            // Only direct children named smartpick_comb are taken, with their text
                            // trimmed; other child nodes such as whitespace text are skipped.
                            if ("smartpick_comb".equals(lst.item(j).getNodeName())) {
                                lotteryNumberList.add(lst.item(j).getTextContent().trim());
                            }
                        }
                    }
                    Log.e("Responce1ccc", topColdNumber);
                }
                // The check is on the whole list, so a single "-" is added only when neither this
                // parse nor any earlier one produced an entry.
                if (lotteryNumberList.size() == 0)
                    lotteryNumberList.add("-");
                Log.e("Responce1cccc", "ehllo");
            }//end doc if
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Log.e("Responce1ccccc", "ehllo");
        } catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());

        } catch (SAXException e) {
            Log.e("Error: ", e.getMessage());

        } catch (IOException e) {
            Log.e("Error: ", e.getMessage());
        }
        // This check sits after the catch blocks, so the dialog is also dismissed when parsing
        // failed; after the earlier dismissal isShowing() is false and nothing happens.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.e("Responce1cccccc", "ehllo");
    }

    /**
     * Works like handleXMLResponce, and also writes each element's top_hot_numbers into the given
     * TextView with commas turned into three spaces, e.g. "5,9,22" becomes "5   9   22" and empty
     * becomes "-". Because it sets view text it has to run on the UI thread.
     */
    private void handleXMLResponceNew(String responce, TextView textView) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;

        try {
            db = dbf.newDocumentBuilder();

            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responce));
            Document doc = db.parse(is);


            if (doc != null) {

                NodeList nodes = doc.getElementsByTagName("REQUEST_SMART_PICK");

                for (int i = 0; i < nodes.getLength(); i++) {
                    Element element = (Element) nodes.item(i);
                    String topColdNumber = "";
                    if (Utils.getValue(element, "top_cold_numbers").length() == 0) {
                        topColdNumber = "-";
                    } else
                        topColdNumber = Utils.getValue(element, "top_cold_numbers").replace(",", "-");
                    Log.e("Responce1c", topColdNumber);
                    String topHotNumber = "";
                    if (Utils.getValue(element, "top_hot_numbers").length() == 0) {
                        topHotNumber = "-";
                    } else
                        topHotNumber = Utils.getValue(element, "top_hot_numbers").replace(",", "   ");
                    // With several REQUEST_SMART_PICK elements each overwrites the text, so the
                    // view ends up showing the last element's hot numbers.
                    textView.setText(topHotNumber);
                    Log.e("Responce1cc", topColdNumber);

                    // Collect the smart pick combinations
                    NodeList nPicks = element.getElementsByTagName("smartpick_combs");

                    for (int temp = 0; temp < nPicks.getLength(); temp++) {
                        final Node nNode = nPicks.item(temp);
                        NodeList lst = nNode.getChildNodes();
                        for (int j = 0; j < lst.getLength(); j++) {
                            if ("smartpick_comb".equals(lst.item(j).getNodeName())) {
                                lotteryNumberList.add(lst.item(j).getTextContent().trim());
                            }
                        }
                    }
                    Log.e("Responce1ccc", topColdNumber);
                }
                // As in handleXMLResponce, "-" is added only when the list is still empty after
                // all elements are processed.
                if (lotteryNumberList.size() == 0)
                    lotteryNumberList.add("-");
                Log.e("Responce1cccc", "ehllo");
            }//end doc if
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Log.e("Responce1ccccc", "ehllo");
        } catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());

        } catch (SAXException e) {
            Log.e("Error: ", e.getMessage());

        } catch (IOException e) {
            Log.e("Error: ", e.getMessage());
        }
        // Also reached after an exception, so a failed parse still dismisses the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.e("Responce1cccccc", "ehllo");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // The up arrow goes through showInterstitial and the event is consumed; every other
            // item falls through to the superclass.
            case android.R.id.home:
                showInterstitial();

                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * super is never called, so back never just finishes this screen. Order tried for admob:
     * AdMob, then MoPub, then MainActivity. For fyber: the Fyber intent, then MoPub, then
     * MainActivity. For mopub: MoPub, then AdMob, then MainActivity. Any other value, null
     * included, takes the admob order.
     */
    @Override
    public void onBackPressed() {
        Log.d("helloViewDisO", "back");

        if (!"fyber".equals(adPartnerInterstitial) && !"mopub".equals(adPartnerInterstitial)) {
            // mInterstitialAd's onAdClosed listener calls goToMainActivity, so navigation happens
            // after the ad closes, not here.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            } else if (moPubInterstitial.isReady()) {
                // After a MoPub ad, onInterstitialDismissed has an empty body, so the user comes
                // back to this screen and a further back press runs this method again.
                moPubInterstitial.show();
            } else {
                goToMainActivity();
            }
        } else if (adPartnerInterstitial.equals("fyber")) {
            // Null means the Fyber request reported no ad or an error, so the MoPub interstitial
            // is tried instead.
            if (interstitialIntent == null) {
                if (moPubInterstitial.isReady()) {
                    moPubInterstitial.show();
                } else {
                    goToMainActivity();

                }

            } else {
                if (interstitialIntent != null) {
                    // Start the intent given by Fyber
                    startActivityForResult(interstitialIntent, INTERSTITIAL_REQUEST_CODE);
                } else {
                    // no ads available, keep on with the flow
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        } else if (adPartnerInterstitial.equals("mopub")) {
            Log.d("helloViewDisOO", "backMopub");
            // With "mopub" as partner, the MoPub interstitial is tried first and AdMob second.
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
     * Used by the up button with the interstitial built in onCreate. The listener is attached
     * right after show(), and on close it opens MainActivity as the root of a cleared task and
     * finishes this screen; when no ad is loaded the same navigation happens at once.
     */
    private void showInterstitial() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
            mInterstitial.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(SelectGameforAllStatsActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Intent intent = new Intent(SelectGameforAllStatsActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // Same navigation as the listener above, done directly because no ad will be shown.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Requires bannerAdView to be built first; loads it and adds it to the placeholder, so calling
     * this twice would try to add the same view again.
     */
    private void showFyberMediation() {


        // Load an ad
        bannerAdView.load();
        // Add the BannerAdView to the placeholder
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
        // Only onCreate builds the banners, so they are released here and not on pause.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (moPubView != null) {
            moPubView.destroy();

        }
        // moPubInterstitial is always assigned in onCreate, so no null check is needed here,
        // unlike the two banners.
        moPubInterstitial.destroy();
        finish();
    }

    @Override
    protected void onRestart() {
        // Coming back to this screen after it was stopped, for example from
        // ActivityNumberGenerator, closes it and opens MainActivity instead of showing the game
        // list again.
        super.onRestart();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }


    @Override
    public void onResume() {
        // Fyber is started with the fixed credentials on every resume, whatever "FIBER_ID" and
        // "FIBER_TOKEN" hold.
        super.onResume();
        Fyber
                .with("YOUR_FYBER_APP_ID", SelectGameforAllStatsActivity.this)
                .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                .start();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Builds a fresh AdMob interstitial into mInterstitialAd, starts its load, then attaches the
     * listener. On load failure the MoPub interstitial is rebuilt and reloaded; on close the next
     * ad is requested and the app goes to MainActivity.
     */
    private void getAdmobInterstitialReady() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // This destroys and replaces the MoPub object made in onCreate, so onBackPressed
                // shows whichever instance was created last.
                moPubInterstitial.destroy();
                moPubInterstitial = new MoPubInterstitial(SelectGameforAllStatsActivity.this, mopubInterId);
                moPubInterstitial.setInterstitialAdListener(SelectGameforAllStatsActivity.this);
                moPubInterstitial.load();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // The next ad is requested before leaving, so mInterstitialAd is loading again if
                // this screen is shown later.
                requestNewInterstitial();
                goToMainActivity();
            }
        });
    }

    /**
     * Unlike showInterstitial, finish() is not called; the clear-task flag is what removes the
     * existing task's screens.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Needs mInterstitialAd to be non-null, which holds because it is only called after
     * getAdmobInterstitialReady assigns it; unlike onCreate's requests, no test device is added.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {

    }

    /**
     * The body is empty, so a failed MoPub banner is left as it is with no further fallback.
     */
    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {

    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {

    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {

    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    /**
     * Nothing reloads here, so a failed MoPub interstitial stays not ready and the back button
     * moves to its next choice.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    /**
     * Unlike the AdMob onAdClosed in getAdmobInterstitialReady, nothing navigates here, so the
     * user stays on this screen after the ad.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
