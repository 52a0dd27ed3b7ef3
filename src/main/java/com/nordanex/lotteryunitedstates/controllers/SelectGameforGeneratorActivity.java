/*
 * Shows a list of games read from a Parse query. Tapping a row opens ActivityNumberGenerator with
 * that row's gameNameId text as the gameIdentifier extra, possibly after an AdMob interstitial.
 * onCreate does all setup in one pass: a Pinpoint session and event, interstitial preparation
 * chosen by the AD_INTERSTITIAL preference, a banner chosen by AD_MEDIATION that can fall back to
 * a MoPub banner, and the background query whose callback fills the adapter and installs the click
 * handler. A back press then spends whichever interstitial is ready, and the ad close handling or
 * goToMainActivity takes the user to MainActivity. Two XML helpers parse REQUEST_SMART_PICK
 * responses into lotteryNumberList and dismiss dialog when it is set.
 */
package com.nordanex.lotteryunitedstates.controllers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Acts as its own MoPub banner and interstitial listener. All those callbacks below are empty
 * apart from one log line, so the ad fallback logic lives in onCreate, onBackPressed and the AdMob
 * listeners.
 */
public class SelectGameforGeneratorActivity extends AppCompatActivity implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {




    /**
     * Request code passed when the Fyber interstitial intent is started for a result in
     * onBackPressed.
     */
    protected static final int INTERSTITIAL_REQUEST_CODE = 9012;
    public ListView games;
    String gameDrawAmount;
    /**
     * Static, so each new onCreate replaces the manager held for the whole class and starts a
     * fresh session on it.
     */
    public static PinpointManager pinpointManager;
    public GameSelectAdapter adapterGame;
    /**
     * The XML helpers dismiss it only when it is non-null and showing.
     */
    ProgressDialog dialog;
    /**
     * Only ever appended to, by both XML helpers. It is created in onCreate, so those helpers
     * depend on onCreate having run. If it is still empty after a parse, a single "-" entry is
     * added.
     */
    private ArrayList<String> lotteryNumberList;
    public String comingFrom = "";
    public TextView thirtyDraws,fortyFiveDraws,
            sixtyDraws,seventyfiveDraws,
            ninetyDraws,fifteenDraws;

    public BannerAdView bannerAdView;

    public AdView adView;
    public LinearLayout mLlAdView;
    public SharedPreferences sharedPref,linkPreferences;
    public SharedPreferences.Editor editor;
    public String number;
    public String InterstitialAds;

    public String mopubInterId;
    public FrameLayout bannerPlaceholder;
    public MoPubView moPubView;
    public MoPubInterstitial moPubInterstitial;
    public LinearLayout roundBallLayoutOverdue,roundBallLayoutHot,roundBallLayout;
    public TextView tvTopColdLotteryNumber,tvTopOverdueLotteryNumber,tvTopHotLotteryNumber;
    /**
     * Interstitial shown before opening the generator when a game is tapped. It is separate from
     * mInterstitialAd, which serves the back press and leads to MainActivity when closed.
     */
    private InterstitialAd mInterstitial;

    public String adPartnerInterstitial;
    /**
     * Holds the Fyber ad intent from the request callback. It is null before the callback, when no
     * ad is available and on a request error, and onBackPressed treats null as the cue to fall
     * back to MoPub.
     */
    public Intent interstitialIntent;


    public String intPartner;
    /**
     * Assigned in getAdmobInterstitialReady, which onCreate calls unconditionally. The default and
     * mopub back-press orders call isLoaded on it and rely on that.
     */
    public InterstitialAd mInterstitialAd;


    String fullGameId;
    private String fullGamesName;
    private String state;
    public String statsType;

    /**
     * Work runs in a fixed order. Views and ads are set up first, and the Parse query last. Its
     * callback adds the rows and only then installs the click listener, so rows can't be tapped
     * before the data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_select);
        // Lifts every StrictMode thread check on the main thread, so network or disk work done
        // there is not flagged or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);





        // Created before any ad or query work, so the XML helpers always have a list to append to.
        lotteryNumberList = new ArrayList<>();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // Loaded here, once, so it may be ready by the time a game is tapped. The builder marks
        // the request as coming from the given test device.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        mInterstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());








        games = (ListView) findViewById(R.id.games);
        games.setClickable(true);


        // Starts empty; rows are added in the query callback further down.
        adapterGame = new GameSelectAdapter(this,new ArrayList<ParseObject>(),"Hot Numbers");
        games.setAdapter(adapterGame);


        PinpointConfiguration config = new PinpointConfiguration(
                this,
                AWSMobileClient.getInstance().getCredentialsProvider(),
                AWSMobileClient.getInstance().getConfiguration());

        // Starts an analytics session and records a Select Game event right away. submitEvents
        // asks the client to send the recorded events now.
        pinpointManager = new PinpointManager(config);
        pinpointManager.getSessionClient().startSession();
        final AnalyticsEvent event = pinpointManager.getAnalyticsClient() .createEvent("Select Game");

        pinpointManager.getAnalyticsClient().recordEvent(event);
        pinpointManager.getAnalyticsClient().submitEvents();


        sharedPref=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor=sharedPref.edit();

        // A missing preference gives null here, which the branch below treats like any value other
        // than mopub or fyber.
        adPartnerInterstitial = sharedPref.getString("AD_INTERSTITIAL", null);
        mopubInterId = sharedPref.getString("MO_PUB_INTER_ID", null);
        // Runs for every AD_INTERSTITIAL value, so mInterstitialAd exists before any back press.
        // The fallback branches below call it again, which replaces the instance and its listener
        // with fresh ones.
        getAdmobInterstitialReady();

        Log.d("helloViewDis", String.valueOf(adPartnerInterstitial));
        // The MoPub interstitial is created and loaded in every case, because it is the fallback
        // in all three back-press orders. mopubInterId is null if MO_PUB_INTER_ID was never
        // stored.
        moPubInterstitial = new MoPubInterstitial(this, mopubInterId);
        moPubInterstitial.setInterstitialAdListener(this);
        moPubInterstitial.load();



        // mopub only logs here, since the MoPub interstitial above is already loading. fyber
        // starts a Fyber interstitial request. Anything else, null included, prepares AdMob again.
        if (adPartnerInterstitial!=null) {
            if (adPartnerInterstitial.equals("mopub")) {
                Log.d("helloViewDis1", "in mopub");

            }else if (adPartnerInterstitial.equals("fyber")) {

                // Start the InterstitialRequester
                InterstitialRequester.create(new RequestCallback() {

                    @Override
                    public void onAdAvailable(@NonNull Intent intent) {

                        interstitialIntent = intent;
                        Log.d("hellofyberInt", "Offers are available");
                    }

                    @Override
                    public void onAdNotAvailable(@NonNull AdFormat adFormat) {
                        interstitialIntent = null;
                        // Reloads the MoPub interstitial so the fyber back-press order can find it
                        // ready when Fyber has no ad. A request error does not trigger this
                        // reload.
                        moPubInterstitial.setInterstitialAdListener(SelectGameforGeneratorActivity.this);
                        moPubInterstitial.load();
                        Log.d("hellofyberInt", "No ad available");
                    }

                    @Override
                    public void onRequestError(@NonNull RequestError requestError) {
                        interstitialIntent = null;
                        Log.d("hellofyberInt", "Something went wrong with the request: " + requestError.getDescription());
                    }
                }).request(this);

            }else {
                getAdmobInterstitialReady();
            }
        }else {
            getAdmobInterstitialReady();
        }




        moPubView= (MoPubView)findViewById(R.id.banner_placeholder_mo_pub);


        bannerPlaceholder=(FrameLayout)findViewById(R.id.banner_placeholder);

        mLlAdView=(LinearLayout)findViewById(R.id.adView);
        mLlAdView.setVisibility(View.VISIBLE);

        // AD_MEDIATION chooses the banner network: "admob", "mopub", or Fyber for any other value.
        String adMediation = sharedPref.getString("AD_MEDIATION", null);
        final String mopubBannerId = sharedPref.getString("MO_PUB_BANNER_ID", null);

        // Putting the constant first means a missing preference (null) does not throw and simply
        // reaches the Fyber branch.
        if ("admob".equals(adMediation)) {

            AdView adView = new AdView(getApplicationContext());
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);

            AdRequest adRequest =
                    new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adView.loadAd(adRequest);
            mLlAdView.addView(adView);
            // Only the failure callback acts; the others are left as placeholders.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On an AdMob banner failure, shows the MoPub banner with MO_PUB_BANNER_ID in
                    // its place and attaches this activity as its listener.
                    moPubView.setVisibility(View.VISIBLE);
                    moPubView.setAdUnitId(mopubBannerId);
                    moPubView.loadAd();
                    moPubView.setBannerAdListener(SelectGameforGeneratorActivity.this);
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
        } else if ("mopub".equals(adMediation)) {
            // Direct MoPub banner path. The unit id comes from MO_PUB_BANNER_ID, which may be null
            // if the preference is missing.
            moPubView.setVisibility(View.VISIBLE);
            moPubView.setAdUnitId(mopubBannerId);
            moPubView.loadAd();
            moPubView.setBannerAdListener(this);
            Log.d("helloMopub", "inmopub");
            Log.d("helloMopub", "mopubBannerId");
        } else {

            // The stored Fyber credentials are used only when both values are present. Otherwise
            // the branch below starts Fyber with credentials fixed in code.
            final String fyberId = sharedPref.getString("FIBER_ID", null);
            final String fyberToken = sharedPref.getString("FIBER_TOKEN", null);

            if (fyberId!=null && fyberToken!=null) {
                Log.d("helloshared", "started auto");

                Fyber.with(fyberId, this)
                        .withSecurityToken(fyberToken)
                        .start();

                // The listener is attached before showFyberMediation loads and adds the view, so
                // load errors reach onAdError.
                bannerPlaceholder.setVisibility(View.VISIBLE);
                bannerAdView = new BannerAdView(this).withListener(new BannerAdListener() {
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
                // Must follow the assignment of bannerAdView above, because showFyberMediation
                // loads and attaches that field.
                showFyberMediation();

            }else {
                Fyber.with("YOUR_FYBER_APP_ID", this)
                        .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                        .start();

                bannerAdView = new BannerAdView(this).withListener(new BannerAdListener() {
                    @Override
                    public void onAdError(BannerAd bannerAd,  String s) {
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
                Log.d("helloshared", "started manuually");
                showFyberMediation();

                // Looks up the Configuration row whose packageName matches this app. It tries the
                // network first and falls back to the local cache if the network fails.
                ParseQuery<Configuration> configurationParseQuery = ParseQuery.getQuery(Configuration.class);
                configurationParseQuery.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
                configurationParseQuery.whereEqualTo("packageName", getPackageName());
                configurationParseQuery.getFirstInBackground(new GetCallback<Configuration>() {
                    @Override
                    public void done(final Configuration object, ParseException e) {

                    }
                });

            }

        }












        // Fetches stateId rows whose gameStateName is Florida, sorted by gameDrawName in ascending
        // order, in the background.
        ParseQuery<ParseObject> query =ParseQuery.getQuery("stateId");
        query.whereEqualTo("gameStateName","Florida");
        query.addAscendingOrder("gameDrawName");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> gameSet, ParseException e) {
                // Guards against a null list, because on failure gameSet may be null while e is
                // set.
                Log.d("helloyou", String.valueOf(gameSet == null ? 0 : gameSet.size()));
                if (e == null) {



                    // Rows are added in the query's sort order. On an error nothing is added and
                    // no click listener is set.
                    for(int i=0;i<gameSet.size();i++) {


                        adapterGame.add(gameSet.get(i));

                    }
                    games.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


                            // The id passed on is whatever text the tapped row's gameNameId view
                            // shows.
                            final TextView gameNameId=(TextView)view.findViewById(R.id.gameNameId);


                            // show is called before setAdListener, so the listener that opens the
                            // generator is attached once the ad is on screen. If the ad is not
                            // loaded, the generator opens at once with the same extra.
                            if (mInterstitial.isLoaded()) {
                                mInterstitial.show();
                                mInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Intent intent= new Intent(SelectGameforGeneratorActivity.this,ActivityNumberGenerator.class);
                                        intent.putExtra("gameIdentifier",gameNameId.getText().toString());
                                        startActivity(intent);


                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                        super.onAdFailedToLoad(i);
                                        Intent intent= new Intent(SelectGameforGeneratorActivity.this,ActivityNumberGenerator.class);
                                        intent.putExtra("gameIdentifier",gameNameId.getText().toString());
                                        startActivity(intent);
                                    }
                                });
                            }else{
                                Intent intent= new Intent(SelectGameforGeneratorActivity.this,ActivityNumberGenerator.class);
                                intent.putExtra("gameIdentifier",gameNameId.getText().toString());
                                startActivity(intent);
                            }

                            Log.d("requestreqest", "test");


                        }
                    });
                } else {
                    Log.d("score", "Error: " + e.getMessage());

                }
            }
        });





    }

    /**
     * Parses xmlResponce as XML and walks each REQUEST_SMART_PICK element. Its top_cold_numbers
     * value, with commas turned into dashes and empty turned into "-", is only logged. The lasting
     * effect is appending the trimmed text of every smartpick_comb found under smartpick_combs to
     * lotteryNumberList, so a comb text of " 3 7 9 " is stored as "3 7 9".
     */
    private void handleXMLResponce(final String xmlResponce) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        Document doc = null;
        NodeList nodes = null;
        try {
            db = dbf.newDocumentBuilder();
            // Never resolve external entities
            db.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // An empty reader makes any external DTD or entity contribute no content, so
                    // the document is built from xmlResponce alone.
                    return new InputSource(new StringReader(""));
                }
            });
            InputSource in = new InputSource();
            in.setCharacterStream(new StringReader(xmlResponce));
            doc = db.parse(in);
            if (doc != null) {
                nodes = doc.getElementsByTagName("REQUEST_SMART_PICK");
                String value = null;
                for (int i = 0 ; i < nodes.getLength() ; i++) {
                    Element elementOrigin = (Element) nodes.item(i);
                    value = Utils.getValue(elementOrigin , "top_cold_numbers");

                    // Example: "5,12,40" becomes "5-12-40", and an empty value becomes "-".
                    if (value.length()==0){
                        value = "-";
                    }else{
                        value = Utils.getValue(elementOrigin , "top_cold_numbers").replace(",","-");
                    }

                    Log.e("Responce1c",value);
                    Log.e("Responce1cc",value);

                    NodeList nodesInner = elementOrigin.getElementsByTagName("smartpick_combs");
                    for (int j = 0 ; j <nodesInner.getLength() ; j++){
                        // Only direct children named smartpick_comb are taken. Whitespace text
                        // nodes between them are named "#text" and fail the check.
                        NodeList childNodes = nodesInner.item(j).getChildNodes();

                        // Collect every smartpick_comb entry
                        if ( null != childNodes ){
                            for ( int k = 0 ; k < childNodes.getLength() ; k++ ) {
                                Node childNode  = childNodes.item(k);
                                if ( "smartpick_comb".equals( childNode.getNodeName() )) {
                                    lotteryNumberList.add(childNode.getTextContent().trim());
                                }
                            }
                        }

                    }

                    Log.e("Responce1ccc",value);
                }

                // Checked after all elements, so "-" is added only when no comb was found in this
                // parse and the list had no earlier entries.
                if (lotteryNumberList.size()==0){
                    lotteryNumberList.add("-");
                }
                Log.e("Responce1cccc","ehllo");
            }
            // Runs only when parsing succeeds. The second dismissal after the catch blocks covers
            // parse errors, and on success it finds the dialog no longer showing.
            if (dialog!=null){
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }


            Log.e("Responce1ccccc","ehllo");
        } catch(ParserConfigurationException ex) {
            Log.e("Error: ", ex.getMessage());
        } catch(SAXException ex) {
            Log.e("Error: ", ex.getMessage());
        } catch(IOException ex) {
            Log.e("Error: ", ex.getMessage());
        }
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }


        Log.e("Responce1cccccc","ehllo");
    }
    /**
     * Same parsing as handleXMLResponce. It also writes top_hot_numbers into the given view, with
     * commas replaced by three spaces, so "4,9,31" becomes "4   9   31". An empty value shows as
     * "-". With several REQUEST_SMART_PICK elements, the last one's text stays in the view.
     */
    private void handleXMLResponceNew(final String xmlResponce,final TextView textView) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        Document doc = null;
        NodeList nodes = null;
        try {
            db = dbf.newDocumentBuilder();
            // Never resolve external entities
            db.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            InputSource in = new InputSource();
            in.setCharacterStream(new StringReader(xmlResponce));
            // If parsing throws, textView keeps its old text. Because the method calls setText,
            // callers must be on the UI thread.
            doc = db.parse(in);
            if (doc != null) {
                nodes = doc.getElementsByTagName("REQUEST_SMART_PICK");
                String value = null;
                for (int i = 0 ; i < nodes.getLength() ; i++) {
                    Element elementOrigin = (Element) nodes.item(i);
                    value = Utils.getValue(elementOrigin , "top_cold_numbers");

                    if (value.length()==0){
                        value = "-";
                    }else{
                        value = Utils.getValue(elementOrigin , "top_cold_numbers").replace(",","-");
                    }

                    Log.e("Responce1c",value);
                    String hotValue = null;
                    // Example: top_hot_numbers of "8,19,27" is shown as "8   19   27".
                    if (Utils.getValue(elementOrigin , "top_hot_numbers").length()==0){
                        hotValue = "-";
                    }else{
                        hotValue = Utils.getValue(elementOrigin , "top_hot_numbers").replace(",","   ");
                    }
                    textView.setText(hotValue);

                    Log.e("Responce1cc",value);

                    NodeList nodesInner = elementOrigin.getElementsByTagName("smartpick_combs");
                    for (int j = 0 ; j <nodesInner.getLength() ; j++){
                        NodeList childNodes = nodesInner.item(j).getChildNodes();

                        // Collect every smartpick_comb entry
                        if ( null != childNodes ){
                            for ( int k = 0 ; k < childNodes.getLength() ; k++ ) {
                                Node childNode  = childNodes.item(k);
                                if ( "smartpick_comb".equals( childNode.getNodeName() )) {
                                    lotteryNumberList.add(childNode.getTextContent().trim());
                                }
                            }
                        }

                    }

                    Log.e("Responce1ccc",value);
                }

                if (lotteryNumberList.size()==0){
                    lotteryNumberList.add("-");
                }
                Log.e("Responce1cccc","ehllo");
            }
            if (dialog!=null){
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }


            Log.e("Responce1ccccc","ehllo");
        } catch(ParserConfigurationException ex) {
            Log.e("Error: ", ex.getMessage());
        } catch(SAXException ex) {
            Log.e("Error: ", ex.getMessage());
        } catch(IOException ex) {
            Log.e("Error: ", ex.getMessage());
        }
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }


        Log.e("Responce1cccccc","ehllo");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed(); return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Never calls super. Leaving happens through goToMainActivity or an ad's close handling. The
     * fallback order is: admob tries AdMob, then MoPub, then main; fyber tries the Fyber intent,
     * then MoPub, then main; mopub tries MoPub, then AdMob, then main. Any other value, null
     * included, takes the admob order.
     */
    @Override
    public void onBackPressed() {

        Log.d("helloViewDisO", "back");

        // Catches every value other than fyber and mopub, null included. The constant-first equals
        // calls keep a null preference from throwing.
        if (!"fyber".equals(adPartnerInterstitial) && !"mopub".equals(adPartnerInterstitial)) {

            if (mInterstitialAd.isLoaded()) {
                // When this ad closes, the listener from getAdmobInterstitialReady requests a new
                // ad and moves to MainActivity.
                mInterstitialAd.show();
                return;
            } else {
                if (moPubInterstitial.isReady()) {
                    // After a MoPub interstitial is dismissed nothing navigates, because
                    // onInterstitialDismissed is empty, so the user comes back to this list.
                    moPubInterstitial.show();
                    return;
                } else {
                    goToMainActivity();
                    return;

                }
            }
        } else if (adPartnerInterstitial.equals("fyber")) {

            // fyber ads
            if (interstitialIntent==null) {
                if (moPubInterstitial.isReady()) {
                    moPubInterstitial.show();
                } else {
                    goToMainActivity();
                }
                return;
            } else if (interstitialIntent!=null){
                // The intent is not cleared after starting, so a later back press starts the same
                // Fyber intent again.
                startActivityForResult(interstitialIntent, INTERSTITIAL_REQUEST_CODE);
                return;
            }else {

                Intent main = new Intent(SelectGameforGeneratorActivity.this, MainActivity.class);
                startActivity(main);
                return;
            }
        } else if (adPartnerInterstitial.equals("mopub")) {
            Log.d("helloViewDisOO", "backMopub");
            /// mop pub ads
            if (moPubInterstitial.isReady()) {
                moPubInterstitial.show();
                return;
            } else {
                // The mopub order falls back to AdMob, and AdMob's close handler leads to
                // MainActivity.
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
     * Loads the banner, then attaches it to the placeholder. bannerAdView must already be
     * assigned, which each Fyber branch in onCreate does just before calling this.
     */
    private void showFyberMediation(){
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
        // Both banner views are released here, not on pause. They are created only in onCreate.
        if(bannerAdView != null)
            bannerAdView.destroy();

        if (moPubView!=null){
            moPubView.destroy();
        }
        // Destroys whichever MoPub interstitial is current, including one that the AdMob failure
        // handler put in place of the first.
        moPubInterstitial.destroy();

        finish();
    }

    /**
     * Returning to this activity after it was stopped finishes it and opens MainActivity, instead
     * of showing the list again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();

        Intent main = new Intent(SelectGameforGeneratorActivity.this, MainActivity.class);
        startActivity(main);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts Fyber on every resume with the credentials fixed in code, whatever AD_MEDIATION
        // or the stored Fyber values say.
        Fyber.with("YOUR_FYBER_APP_ID", this)
                .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                .start();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * The banner callbacks only log or do nothing. A failed MoPub banner therefore triggers no
     * further fallback, and the slot stays as it is.
     */
    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        Log.d("helloMopub","banner loaded");

    }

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

    /**
     * Each call builds a new mInterstitialAd, replacing any earlier one along with its listener.
     * The ad request is sent before the listener is attached.
     */
    private void getAdmobInterstitialReady() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a new ad before leaving, so an instance that outlives this navigation
                // has another ad loading.
                requestNewInterstitial();
                goToMainActivity();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Destroys and replaces moPubInterstitial with a fresh load using MO_PUB_INTER_ID,
                // so the MoPub fallback in onBackPressed has a new attempt.
                moPubInterstitial.destroy();
                moPubInterstitial = new MoPubInterstitial(SelectGameforGeneratorActivity.this, mopubInterId);
                moPubInterstitial.setInterstitialAdListener(SelectGameforGeneratorActivity.this);
                moPubInterstitial.load();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
            }


        });
    }

    private void goToMainActivity() {
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and removes every
        // activity in the current one, this screen included, so back from MainActivity does not
        // return here.
        Intent mHomePageIntent = new Intent(getBaseContext(),
                MainActivity.class);
        mHomePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mHomePageIntent);
    }
    /**
     * A plain request with no test device, unlike the mInterstitial request in onCreate.
     * mInterstitialAd must be assigned before this is called.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The MoPub interstitial callbacks do nothing. A failed load leaves isReady false, so
     * onBackPressed moves on to its next fallback.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

    }
}
