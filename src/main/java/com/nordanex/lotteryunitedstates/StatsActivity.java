/*
 * Shows lottery statistics for one game: its hot, cold or overdue numbers over eight draw windows,
 * from 15 to 150 draws. onCreate reads the game id and the statistics type from the launching
 * Intent and fetches a link from Parse Config. It then sends one HTTP request per window, and
 * handleXMLResponceNew parses each XML reply into that window's TextView. Along the way it picks
 * banner and interstitial providers from default SharedPreferences keys, and each provider falls
 * back to another when its load fails. onBackPressed reads the interstitial fields that onCreate
 * and its callbacks filled, then either shows an ad or calls goToMainActivity.
 */
package com.nordanex.lotteryunitedstates;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.parse.ConfigCallback;
import com.parse.GetCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements both MoPub listener interfaces so `this` can be passed to setBannerAdListener and
 * setInterstitialAdListener. Every one of those callbacks is empty here, so MoPub events never
 * change state or navigate.
 */
public class StatsActivity extends AppCompatActivity implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {

    /**
     * Request code passed to startActivityForResult when onBackPressed launches the Fyber
     * interstitial intent.
     */
    protected static final int INTERSTITIAL_REQUEST_CODE = 9012;
    public String InterstitialAds;
    public String number;
    public String intPartner;
    /**
     * Comes from the "stats_type" extra. handleXMLResponceNew calls equals on it for each parsed
     * row, so it must be non-null once a response arrives. Only "Hot Numbers", "Cold Numbers" and
     * "Overdue Numbers" change the displayed text.
     */
    public String statsType;
    /**
     * Set by the Fyber requester callbacks: the offer Intent when an ad is available, null when
     * none is or the request fails. onBackPressed starts it when it is non-null.
     */
    public Intent interstitialIntent;
    public LinearLayout roundBallLayout;
    public LinearLayout roundBallLayoutHot;
    public LinearLayout roundBallLayoutOverdue;
    /**
     * Static, so each onCreate replaces the instance that every StatsActivity shares.
     */
    public static PinpointManager pinpointManager;
    public TextView tvTopColdLotteryNumber;
    public TextView tvTopHotLotteryNumber;
    public TextView tvTopOverdueLotteryNumber;

    public AdView adView;

    public String mopubInterId;
    public String adPartnerInterstitial;
    /**
     * Shown in onCreate just before the config fetch and dismissed by whichever
     * handleXMLResponceNew call finishes first.
     */
    ProgressDialog dialog;
    public String comingFrom = "";
    public SharedPreferences.Editor editor;
    public SharedPreferences sharedPref;

    public BannerAdView bannerAdView;
    public FrameLayout bannerPlaceholder;
    public MoPubView moPubView;
    public MoPubInterstitial moPubInterstitial;
    public InterstitialAd mInterstitialAd;

    public TextView seventyfiveDraws;
    public TextView ninetyDraws;
    public TextView oneTwentyDraws;
    public TextView oneFiftyDraws;
    public TextView fortyFiveDraws;
    public TextView sixtyDraws;


    private String fullGamesName;
    String gameDrawAmount;
    /**
     * Game id from the "gameIdentifier" extra, placed between hotColdLink and the "&draws="
     * parameter in every request URL.
     */
    String fullGameId;



    /**
     * One list for the whole activity, so smartpick_comb values from all eight responses pile up
     * here in arrival order. A "-" is added after a response only if the list is still empty at
     * that point.
     */
    private ArrayList<String> lotteryNumberList;
    public TextView fifteenDraws;
    public TextView thirtyDraws;
    private String state;
    private InterstitialAd mInterstitial;

    public SharedPreferences linkPreferences;
    public LinearLayout mLlAdView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_statistics);

        // permitAll lifts StrictMode checks for this thread, including network and disk access on
        // the main thread, for as long as the policy stays in place.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();


        // AD_INTERSTITIAL selects the interstitial provider ("mopub", "fyber" or anything else).
        // MO_PUB_INTER_ID holds the MoPub unit used by every MoPub interstitial built here.
        adPartnerInterstitial = sharedPref.getString("AD_INTERSTITIAL", null);
        mopubInterId = sharedPref.getString("MO_PUB_INTER_ID", null);
        // Runs before the provider check so mInterstitialAd is always non-null when onBackPressed
        // calls isLoaded on it. The AdMob branches below call it again, which swaps in a fresh
        // instance and request.
        getAdmobInterstitialReady();

        Log.d("helloViewDis", String.valueOf(adPartnerInterstitial));

        if (adPartnerInterstitial != null) {

            if (adPartnerInterstitial.equals("mopub")) {

                // The MoPub interstitial starts loading now, so it can be ready by the time Back
                // is pressed.
                moPubInterstitial = new MoPubInterstitial(this, mopubInterId);
                moPubInterstitial.setInterstitialAdListener(this);
                moPubInterstitial.load();
                Log.d("helloViewDis1", "in mopub");


            } else if (adPartnerInterstitial.equals("fyber")) {


                // The request is asynchronous: onCreate goes on at once, and interstitialIntent is
                // filled in later by one of these callbacks.
                InterstitialRequester.create(new RequestCallback() {
                    @Override
                    public void onAdAvailable(Intent intent) {
                        interstitialIntent = intent;
                        Log.d("hellofyberInt", "Offers are available");
                    }

                    @Override
                    public void onAdNotAvailable(AdFormat adFormat) {

                        // Cleared so onBackPressed stops trying Fyber and goes to the MoPub check
                        // instead.
                        interstitialIntent = null;

                        // With no Fyber offer, the MoPub instance held in moPubInterstitial is
                        // reloaded with this activity as its listener, so MoPub can serve the
                        // interstitial instead.
                        moPubInterstitial.setInterstitialAdListener(StatsActivity.this);
                        moPubInterstitial.load();

                        Log.d("hellofyberInt", "No ad available");
                    }

                    @Override
                    public void onRequestError(RequestError requestError) {

                        interstitialIntent = null;

                        Log.d("hellofyberInt", "Something went wrong with the request: " + requestError.getDescription());

                    }
                })
                        .request(this);
            } else {

                getAdmobInterstitialReady();

            }


        } else {

            getAdmobInterstitialReady();


        }


        // One TextView per draw window. Each is passed to exactly one request callback below,
        // which fills in its text.
        fifteenDraws = (TextView) findViewById(R.id.fifteenDraws);
        thirtyDraws = (TextView) findViewById(R.id.thirtyDraws);
        fortyFiveDraws = (TextView) findViewById(R.id.fourtyfiveDraws);
        sixtyDraws = (TextView) findViewById(R.id.sixtyDraws);
        seventyfiveDraws = (TextView) findViewById(R.id.seventyfiveDraws);
        ninetyDraws = (TextView) findViewById(R.id.ninetyDraws);
        oneTwentyDraws = (TextView) findViewById(R.id.oneTwenty);
        oneFiftyDraws = (TextView) findViewById(R.id.oneFifty);

        lotteryNumberList = new ArrayList<String>();

        fullGameId = getIntent().getStringExtra("gameIdentifier");
        statsType = getIntent().getStringExtra("stats_type");

        // Builds a Pinpoint manager from the AWSMobileClient credentials and configuration, starts
        // a session, and records and submits a "Lottery Statistics" event at once, so every screen
        // open is reported.
        final PinpointConfiguration config =
                new PinpointConfiguration(
                        StatsActivity.this,
                        AWSMobileClient.getInstance().getCredentialsProvider(),
                        AWSMobileClient.getInstance().getConfiguration());

        pinpointManager =
                new PinpointManager(config);

        pinpointManager.getSessionClient().startSession();

        final AnalyticsEvent event =
                pinpointManager
                        .getAnalyticsClient()
                        .createEvent("Lottery Statistics");


        pinpointManager.getAnalyticsClient().recordEvent(event);
        pinpointManager.getAnalyticsClient().submitEvents();

        linkPreferences = getSharedPreferences("links", Context.MODE_PRIVATE);

        moPubView = (MoPubView) findViewById(R.id.banner_placeholder_mo_pub);
        bannerPlaceholder = (FrameLayout) findViewById(R.id.banner_placeholder);
        mLlAdView = (LinearLayout) findViewById(R.id.adView);
        // Container for the AdMob banner. It is made visible up front whichever provider is
        // chosen.
        mLlAdView.setVisibility(View.VISIBLE);




        // AD_MEDIATION selects the banner provider: "admob" and "mopub" match exactly, and any
        // other value, null included, takes the Fyber path.
        String storedMediation = sharedPref.getString("AD_MEDIATION", null);

        final String mopubBannerId = sharedPref.getString("MO_PUB_BANNER_ID", null);

        if ("admob".equals(storedMediation)) {

            // Built with the application context and SMART_BANNER size, then added to mLlAdView.
            // If it fails, the MoPub banner view takes over using MO_PUB_BANNER_ID.
            final AdView view = new AdView(getApplicationContext());
            view.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");

            view.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();

            view.loadAd(adRequest);
            mLlAdView.addView(view);

            view.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // The MoPub view starts out hidden. It is made visible here only because the
                    // AdMob banner failed.
                    moPubView.setVisibility(View.VISIBLE);
                    moPubView.setAdUnitId(mopubBannerId);
                    moPubView.loadAd();
                    moPubView.setBannerAdListener(StatsActivity.this);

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

        } else if ("mopub".equals(storedMediation)) {

            // MoPub is the main banner here, so the view is shown and loaded straight away with
            // the stored unit id.
            moPubView.setVisibility(View.VISIBLE);
            moPubView.setAdUnitId(mopubBannerId);
            moPubView.loadAd();
            moPubView.setBannerAdListener(StatsActivity.this);

            Log.d("helloMopub", "inmopub");
            Log.d("helloMopub", String.valueOf(mopubBannerId));

        } else {

            // Fyber credentials come from two keys. Both must be non-null for the stored pair to
            // be used; if either is missing, the branch below starts Fyber with fixed credentials.
            final String fyberId = sharedPref.getString("FIBER_ID", null);
            final String fyberToken = sharedPref.getString("FIBER_TOKEN", null);

            if ((fyberId != null) && (fyberToken != null)) {

                Log.d("helloshared", "started auto");

                // Fyber is started before the BannerAdView is created and loaded in
                // showFyberMediation.
                Fyber.with(fyberId, StatsActivity.this).withSecurityToken(fyberToken).start();

                bannerPlaceholder.setVisibility(View.VISIBLE);
                bannerAdView = new BannerAdView(StatsActivity.this).withListener(new BannerAdListener() {
                    @Override
                    public void onAdError(BannerAd banner, String error) {

                        // On a Fyber banner error the Fyber slot is hidden and the MoPub view
                        // shown and loaded with a fixed unit id.
                        Log.d("hellofyber", "Something went wrong with the request: " + error);
                        bannerPlaceholder.setVisibility(View.GONE);
                        moPubView.setVisibility(View.VISIBLE);
                        moPubView.setAdUnitId("YOUR_MOPUB_BANNER_UNIT_ID");
                        moPubView.loadAd();

                    }

                    @Override
                    public void onAdLoaded(BannerAd banner) {
                        Log.d("hellofybermain", "Banner successfully loaded");

                    }

                    @Override
                    public void onAdClicked(BannerAd banner) {
                        Log.d("hellofybermain", "User clicked on banner");

                    }

                    @Override
                    public void onAdLeftApplication(BannerAd banner) {
                        Log.d("hellofybermain", "User directed out of app by banner");

                    }

                });

                // Loads the Fyber banner and attaches it to bannerPlaceholder.
                showFyberMediation();

            } else {

                // Fixed-credential path. Its banner listener falls back to MoPub in the same way
                // as the stored-credential branch.
                Fyber.with("YOUR_FYBER_APP_ID", StatsActivity.this).withSecurityToken("YOUR_FYBER_SECURITY_TOKEN").start();

                bannerAdView = new BannerAdView(StatsActivity.this).withListener(new BannerAdListener() {
                    @Override
                    public void onAdError(BannerAd banner, String error) {

                        Log.d("hellofyber", "Something went wrong with the request: " + error);
                        bannerPlaceholder.setVisibility(View.GONE);
                        moPubView.setVisibility(View.VISIBLE);
                        moPubView.setAdUnitId("YOUR_MOPUB_BANNER_UNIT_ID");
                        moPubView.loadAd();

                    }

                    @Override
                    public void onAdLoaded(BannerAd banner) {
                        Log.d("hellofybermain", "Banner successfully loaded");

                    }

                    @Override
                    public void onAdClicked(BannerAd banner) {
                        Log.d("hellofybermain", "User clicked on banner");

                    }

                    @Override
                    public void onAdLeftApplication(BannerAd banner) {
                        Log.d("hellofybermain", "User directed out of app by banner");

                    }

                });

                bannerPlaceholder.setVisibility(View.VISIBLE);
                Log.d("helloshared", "started manuually");

                showFyberMediation();


                // Looks up the first Configuration object whose packageName matches this app.
                // NETWORK_ELSE_CACHE tries the network first and uses the local cache only if that
                // fails. The callback does nothing with the result.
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


        // Cancelable, so the user can dismiss the dialog if no response ever arrives, for example
        // when the config fetch fails and no request is sent.
        dialog = ProgressDialog.show(this, null, "Please Wait While We Load");
        dialog.setCancelable(true);

        /*
         * Fetch the config data through Parse
         */
        ParseConfig.getInBackground(new ConfigCallback() {
            @Override
            public void done(ParseConfig config, ParseException e) {

                if (e == null) {


                    // The link is joined straight to the game id and then a draws parameter. For
                    // example, a link ending "?game=" with id "12" gives a first URL ending
                    // "?game=12&draws=15".
                    final String hotColdLink = config.getString("hotColdLink");

                    // The eight requests (15, 30, 45, 60, 75, 90, 120 and 150 draws) are sent one
                    // after another without waiting for each other, so they may finish in any
                    // order. Each callback passes result on without checking e.
                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=15", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, fifteenDraws);

                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=30", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, thirtyDraws);
                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=45", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, fortyFiveDraws);
                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=60", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, sixtyDraws);
                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=75", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, seventyfiveDraws);
                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=90", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, ninetyDraws);
                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=120", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, oneTwentyDraws);
                        }
                    });

                    Links.SendHttpPostRequest(StatsActivity.this, hotColdLink + fullGameId + "&draws=150", new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception e, String result) {

                            handleXMLResponceNew(result, oneFiftyDraws);
                        }
                    });

                    // The value is only logged. "Welcome!" is the default when the key is absent
                    // from the config.
                    String welcomeMessage = config.getString("welcomeMessage", "Welcome!");
                    Log.d("TAG", String.format("Welcome Messsage From Config = %s", welcomeMessage));
                }

            }
        });

        Log.e("Responce1c1", "end");
    }




    /**
     * Parses one XML reply and writes the list chosen by statsType into displayTextView. Every
     * call also appends that reply's smartpick_comb values to lotteryNumberList and tries to close
     * the progress dialog. Parser failures are logged and do not stop the other windows.
     */
    private void handleXMLResponceNew(String result, TextView displayTextView) {

        Document doc = null;

        DocumentBuilder db = null;
        String hotSmart = null;
        String coldSmart = null;
        String overdueSmart = null;
        // A new factory and builder are made for each reply, so the eight callbacks share no
        // parser state.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        try {
            db = dbf.newDocumentBuilder();
            // External entities in the response resolve to nothing
            db.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            InputSource is = new InputSource();
            // The reply string is parsed from a StringReader. A null result makes that constructor
            // throw NullPointerException, which none of the catch blocks below handle.
            is.setCharacterStream(new StringReader(result));
            doc = db.parse(is);

            if (doc != null) {
                // Each REQUEST_SMART_PICK element sets the TextView again, so if a reply holds
                // several of them the last one's text stays.
                NodeList nodeList = doc.getElementsByTagName("REQUEST_SMART_PICK");

                for (int rowIndex = 0; rowIndex < nodeList.getLength(); rowIndex++) {

                    Element row = (Element) nodeList.item(rowIndex);


                    // coldSmart joins the cold numbers with "-", or is "-" when they are empty. It
                    // is used only by the Log.e calls in this loop.
                    if (Utils.getValue(row, "top_cold_numbers").length() == 0) {
                        coldSmart = "-";
                    } else {
                        String topColdNumbers = Utils.getValue(row, "top_cold_numbers");
                        coldSmart = topColdNumbers.replace(",", "-");
                    }
                    Log.e("Responce1c", coldSmart);

                    // Commas become three spaces, so "4,17,23" is shown as "4   17   23", and an
                    // empty value shows "-". Any other statsType leaves the TextView's text
                    // unchanged.
                    if (statsType.equals("Hot Numbers")) {
                        if (Utils.getValue(row, "top_hot_numbers").length() == 0) {
                            displayTextView.setText("-");
                        } else {
                            String topHotNumbers = Utils.getValue(row, "top_hot_numbers");
                            hotSmart = topHotNumbers.replace(",", "   ");
                            displayTextView.setText(hotSmart);
                        }
                    } else if (statsType.equals("Cold Numbers")) {

                        if (Utils.getValue(row, "top_cold_numbers").length() == 0) {
                            displayTextView.setText("-");
                        } else {
                            String topColdNumbers = Utils.getValue(row, "top_cold_numbers");
                            displayTextView.setText(topColdNumbers.replace(",", "   "));
                        }
                    } else if (statsType.equals("Overdue Numbers")) {

                        if (Utils.getValue(row, "top_overdue_numbers").length() == 0) {
                            displayTextView.setText("-");
                        } else {
                            String topOverdueNumbers = Utils.getValue(row, "top_overdue_numbers");
                            overdueSmart = topOverdueNumbers.replace(",", "   ");
                            displayTextView.setText(overdueSmart);
                        }
                    }
                    Log.e("Responce1cc", coldSmart);


                    // Only direct children named smartpick_comb are collected, each with its
                    // surrounding whitespace trimmed.
                    NodeList combNodes = row.getElementsByTagName("smartpick_combs");
                    for (int i = 0; i < combNodes.getLength(); i++) {
                        NodeList comb = combNodes.item(i).getChildNodes();
                        for (int k = 0; k < comb.getLength(); k++) {
                            if ("smartpick_comb".equals(comb.item(k).getNodeName())) {
                                lotteryNumberList.add(comb.item(k).getTextContent().trim());
                            }
                        }
                    }
                    Log.e("Responce1ccc", coldSmart);
                }


                // A "-" placeholder keeps the list from being empty when no combinations have
                // arrived yet.
                if (lotteryNumberList.size() == 0) {
                    lotteryNumberList.add("-");

                }

                Log.e("Responce1cccc", "ehllo");

            }

            // Dismisses the dialog once a reply has been parsed without error. The check after the
            // catch blocks also dismisses it when parsing failed.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            Log.e("Responce1ccccc", "ehllo");


        } catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());
        } catch (SAXException e) {
            Log.e("Error: ", e.getMessage());
        } catch (IOException e) {
            Log.e("Error: ", e.getMessage());
        }

        // Reached after both success and a caught exception, so a bad reply still clears the
        // dialog.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

        Log.e("Responce1cccccc", "ehllo");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The action bar's Up button goes through onBackPressed, so it follows the same
                // interstitial path as the Back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is never called, so Back leaves only through an interstitial or
     * goToMainActivity. AdMob is tried before MoPub for "admob", MoPub before AdMob for "mopub",
     * and for "fyber" the Fyber intent comes first. Any other AD_INTERSTITIAL value, null
     * included, takes the AdMob order.
     */
    @Override
    public void onBackPressed() {

        Log.d("helloViewDisO", "back");
        // Covers every value except "fyber" and "mopub", null included, which is why the later
        // equals calls cannot meet a null.
        if (!"fyber".equals(adPartnerInterstitial) && !"mopub".equals(adPartnerInterstitial)) {

            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();


            } else if (moPubInterstitial.isReady()) {


                moPubInterstitial.show();
            } else {
                goToMainActivity();
            }

        } else if (adPartnerInterstitial.equals("fyber")) {

            // No Fyber offer was received, so the MoPub interstitial is used if it is ready;
            // otherwise the user goes straight to MainActivity.
            if (interstitialIntent == null) {

                if (moPubInterstitial.isReady()) {
                    moPubInterstitial.show();
                } else {

                    goToMainActivity();
                }

            } else if (interstitialIntent != null) {
                // Opens the Fyber offer with INTERSTITIAL_REQUEST_CODE.
                startActivityForResult(interstitialIntent, INTERSTITIAL_REQUEST_CODE);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }

        } else if (adPartnerInterstitial.equals("mopub")) {

            Log.d("helloViewDisOO", "backMopub");
            // MoPub is tried first here, then the AdMob interstitial, and MainActivity is the last
            // resort.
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
     * Loads the banner, then makes the placeholder visible and adds the view to it. Each onCreate
     * branch calls this once, after bannerAdView has been assigned.
     */
    private void showFyberMediation() {

        bannerAdView.load();
        bannerPlaceholder.setVisibility(View.VISIBLE);
        bannerPlaceholder.addView(bannerAdView);


    }

    /**
     * The MoPub banner callbacks are empty, so a failed MoPub banner leaves its view visible with
     * nothing loaded and tries no further provider.
     */
    @Override
    public void onBannerLoaded(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode error) {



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
        if (moPubInterstitial != null) {
            moPubInterstitial.destroy();
        }
        // Calls finish from inside onDestroy, after the ad objects have been released.
        finish();

    }

    /**
     * Every time this activity comes back from being stopped, it closes itself and opens
     * MainActivity, so the statistics screen is never shown again once it has been stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Fyber with the fixed credentials on every resume, whatever the stored FIBER_ID
        // and FIBER_TOKEN are.
        Fyber.with("YOUR_FYBER_APP_ID", this).withSecurityToken("YOUR_FYBER_SECURITY_TOKEN").start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    //get admob interstitial ready
    private void getAdmobInterstitialReady() {
        // Each call builds a new InterstitialAd and requests an ad for it before the listener is
        // attached.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Once an AdMob interstitial is closed, a new one is requested and the user is
                // sent to MainActivity. This is how Back finishes when the AdMob interstitial is
                // shown.
                requestNewInterstitial();
                goToMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int error) {



                // An AdMob failure creates a new MoPub interstitial with MO_PUB_INTER_ID,
                // destroying and replacing any existing moPubInterstitial and its load.
                if (moPubInterstitial != null) {
                    moPubInterstitial.destroy();
                }
                // The new MoPub instance takes this activity as its listener and starts loading at
                // once, so onBackPressed can show it whenever isReady is true.
                moPubInterstitial = new MoPubInterstitial(StatsActivity.this, mopubInterId);
                moPubInterstitial.setInterstitialAdListener(StatsActivity.this);

                moPubInterstitial.load();

            }

            @Override
            public void onAdLoaded() {

            }

        });
    }

    private void goToMainActivity() {

        // NEW_TASK together with CLEAR_TASK clears the current task before MainActivity starts.
        // MainActivity becomes the new root, and this activity is removed from the back stack.
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    private void requestNewInterstitial() {
        // A plain request with no test devices, used both for the first load and for the reload
        // after an ad closes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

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

    /**
     * Empty, so closing a MoPub interstitial leaves the user on this screen instead of going to
     * MainActivity, unlike the AdMob onAdClosed path.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }

}
