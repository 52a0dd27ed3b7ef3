/*
 * Shows a web page, taken from the launching intent's "url" extra, in a WebView, and picks a
 * banner and an interstitial ad network from values kept in default shared preferences. onCreate
 * reads those preferences and may ask for the user's email. It then prepares AdMob and MoPub
 * interstitials, and a Fyber one when the partner is "fyber", and chooses a banner network from
 * AD_MEDIATION, falling back to a MoPub banner when the chosen one fails. MyWebClient keeps every
 * link inside the WebView, hides page elements named by rows fetched from Parse after each load,
 * and removes the loading screen. Back presses step back through web history first, then show an
 * interstitial in the order set by AD_INTERSTITIAL, or else open MainActivity in a cleared task.
 */
package com.nordanex.lotteryunitedstates;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.nordanex.lotteryunitedstates.controllers.MainActivity;

import java.util.List;

/**
 * Receives MoPub banner and interstitial callbacks itself; they only log, and interstitial
 * readiness is polled with isReady in onBackPressed instead.
 */
public class WVActivity extends AppCompatActivity implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {

    private WebView mWebView;
    private InterstitialAd mInterstitial;
    public AdView adView;

    /**
     * MoPub interstitial unit id from "MO_PUB_INTER_ID", null if never saved; reused whenever the
     * AdMob failure listener rebuilds the MoPub interstitial.
     */
    public String mopubInterId;
    public String InterstitialAds;
    /**
     * Value of "AD_INTERSTITIAL": "mopub" and "fyber" get their own paths in onBackPressed, and
     * any other value, null included, takes the AdMob-first path.
     */
    public String adPartnerInterstitial;
    /**
     * Replaced on every getAdmobInterstitialReady call; onBackPressed dereferences it on the AdMob
     * and MoPub paths.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Created in onCreate before any branching, so onBackPressed and onDestroy can use it on every
     * path; the AdMob failure listener may swap in a fresh instance.
     */
    public MoPubInterstitial moPubInterstitial;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    public LinearLayout loadingScreen;

    /**
     * Request code used when onBackPressed launches the Fyber interstitial activity.
     */
    protected static final int INTERSTITIAL_REQUEST_CODE = 9012;
    /**
     * Written asynchronously by the Fyber callbacks: set when an ad is available, null when none
     * is available or the request fails; onBackPressed launches it only when non-null.
     */
    public Intent interstitialIntent;


    public LinearLayout mLlAdView;
    public String number;

    /**
     * Container that receives the Fyber banner view from showFyberMediation.
     */
    public FrameLayout bannerPlaceholder;
    public String intPartner;
    /**
     * Built only in the Fyber banner branch, so it stays null otherwise, which is why onDestroy
     * checks it.
     */
    public BannerAdView bannerAdView;

    /**
     * MoPub banner from the layout, used directly for "mopub" mediation and as the fallback when
     * the AdMob or Fyber banner fails.
     */
    public MoPubView moPubView;

    /**
     * Reads ad settings, wires the WebView and starts the page load, then sets up interstitials
     * and exactly one banner network per AD_MEDIATION value.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wv);

        // getSupportActionBar returns null when the theme has no action bar, so this activity
        // relies on a theme that supplies one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lotto Information");

        loadingScreen=(LinearLayout)findViewById(R.id.loadingScreen);


        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setDisplayZoomControls(true);
        // JavaScript must be on for the javascript: URLs that onPageFinished injects to hide
        // elements.
        mWebView.getSettings().setJavaScriptEnabled(true);



        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final boolean showed = prefs
                .getBoolean("PAST_RESULTS_EMAIL_SHOWN", false);
        final boolean registered = prefs
                .getBoolean("PAST_RESULTS_EMAIL_GIVEN", false);
        final boolean more_options_registered = prefs
                .getBoolean("MORE_OPTIONS_EMAIL_GIVEN", false);

        // The dialog appears only when none of the three flags is set; pressing NO stores
        // PAST_RESULTS_EMAIL_SHOWN true, so a declined prompt does not return on later launches.
        if (showed == false && registered == false && more_options_registered == false){
            registerEmail();
        }

        // Same default preferences as prefs above, kept in a field together with an editor.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        adPartnerInterstitial=sharedPref.getString("AD_INTERSTITIAL", null);

         mopubInterId=sharedPref.getString("MO_PUB_INTER_ID", null);

        //adMobInterstitial

        getAdmobInterstitialReady();

        // Loaded no matter which partner is configured, so it can act as the fallback on every
        // path of onBackPressed.
        moPubInterstitial =new MoPubInterstitial(WVActivity.this,mopubInterId);
        moPubInterstitial.setInterstitialAdListener(this);
        moPubInterstitial.load();

        Log.d("helloViewDis",String.valueOf(adPartnerInterstitial));
        if(adPartnerInterstitial!=null) {

            if (adPartnerInterstitial.equals("mopub")) {
                Log.d("helloViewDis1", "in mopub");
            }
            else if (adPartnerInterstitial.equals("fyber")) {

                // Answer arrives later; if the user presses back before a callback runs,
                // interstitialIntent is still null and the MoPub path is taken.
                InterstitialRequester.create(new RequestCallback() {
                    @Override
                    public void onAdAvailable(Intent intent) {
                        interstitialIntent = intent;
                        Log.d("hellofyberInt", "Offers are available");
                    }

                    @Override
                    public void onAdNotAvailable(AdFormat adFormat) {
                        // With no Fyber ad, the MoPub interstitial is loaded again so it can stand
                        // in on the next back press.
                        interstitialIntent = null;
                        moPubInterstitial.setInterstitialAdListener(WVActivity.this);
                        moPubInterstitial.load();
                        Log.d("hellofyberInt", "No ad available");
                    }

                    @Override
                    public void onRequestError(RequestError requestError) {
                        interstitialIntent = null;
                        Log.d("hellofyberInt", "Something went wrong with the request: " + requestError.getDescription());
                    }
                }).request(WVActivity.this);

            }
            else {
                getAdmobInterstitialReady();
            }
        }
        else
        {
            getAdmobInterstitialReady();
        }

        // Client is set before loadUrl so that the first page also triggers onPageFinished, which
        // hides the loading screen.
        final MyWebClient webClient = new MyWebClient();
        mWebView.setWebViewClient(webClient);
        mWebView.loadUrl(getIntent().getStringExtra("url"));

        mLlAdView= (LinearLayout)findViewById(R.id.adView);

        moPubView=(MoPubView)findViewById(R.id.banner_placeholder_mo_pub);


        bannerPlaceholder = (FrameLayout) findViewById(R.id.banner_placeholder);
        mLlAdView.setVisibility(View.VISIBLE);

        final String adMediation=sharedPref.getString("AD_MEDIATION", null);
        final String mopubBannerId=sharedPref.getString("MO_PUB_BANNER_ID", null);

        // Constants are on the left so a null AD_MEDIATION does not throw; null and any unknown
        // value fall through to the Fyber branch.
        if("admob".equals(adMediation)) {
//Admob
            AdView adView = new AdView(getApplicationContext());
            adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            adView.loadAd(adRequest);
            mLlAdView.addView(adView);

            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                // When the AdMob banner fails, the MoPub banner is shown instead, using the id
                // saved under MO_PUB_BANNER_ID.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    moPubView.setVisibility(View.VISIBLE);
                    moPubView.setAdUnitId(mopubBannerId);
                    moPubView.loadAd();
                    moPubView.setBannerAdListener(WVActivity.this);

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }});
        }

//MoPub
        else if ("mopub".equals(adMediation))
        {
            moPubView.setVisibility(View.VISIBLE);
            moPubView.setAdUnitId(mopubBannerId);
            moPubView.loadAd();
            moPubView.setBannerAdListener(WVActivity.this);
            Log.d("helloMopub", "inmopub");
            Log.d("helloMopub", String.valueOf(mopubBannerId));

        }

//Fyber

        else {
            // Fyber credentials come from "FIBER_ID" and "FIBER_TOKEN"; both must be present to
            // use them, otherwise the fixed values in the else branch are used.
            final String fyberToken,fyberId;
            fyberId=sharedPref.getString("FIBER_ID", null);
            fyberToken=sharedPref.getString("FIBER_TOKEN", null);

            if(fyberId!=null && fyberToken!=null) {
                Log.d("helloshared", "started auto");
                // Fyber is started before the banner view is built and loaded by
                // showFyberMediation.
                Fyber.with(fyberId, this)
                        .withSecurityToken(fyberToken)
                        .start();

                bannerPlaceholder.setVisibility(View.VISIBLE);
                bannerAdView = new BannerAdView(WVActivity.this)
                        .withListener(new BannerAdListener() {
                            @Override
                            public void onAdError(BannerAd banner, String error) {
                                // On a Fyber banner error, the placeholder is hidden and a MoPub
                                // banner takes its place.
                                Log.d("hellofyber", "Something went wrong with the request: " + error);

                                bannerPlaceholder.setVisibility(View.GONE);
                                moPubView.setVisibility(View.VISIBLE);
                                moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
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
                // Must follow the assignment of bannerAdView, because showFyberMediation loads and
                // adds that view.
                showFyberMediation();
            }
            else
            {
                Fyber.with("YOUR_FYBER_APP_ID", this)
                        .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                        .start();
                bannerAdView= new BannerAdView(WVActivity.this)
                        .withListener(new BannerAdListener() {
                            @Override
                            public void onAdError(BannerAd banner, String error) {
                                Log.d("hellofyber", "Something went wrong with the request: " + error);

                                bannerPlaceholder.setVisibility(View.GONE);
                                moPubView.setVisibility(View.VISIBLE);
                                moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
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

                // NETWORK_ELSE_CACHE tries the network first and uses Parse's cached result only
                // when the network fails.
                ParseQuery<Configuration> query = ParseQuery.getQuery(Configuration.class).setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
                query.whereEqualTo("packageName", getPackageName()).getFirstInBackground(new GetCallback<Configuration>() {
                    @Override
                    public void done(Configuration object, ParseException e) {
                    }
                });
            }
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        Log.d("helloMopub", "loaded");
        Log.d("helloViewDis33", "loaded");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        Log.d("helloMopub", String.valueOf(moPubErrorCode));
        Log.d("helloViewDis11", String.valueOf(moPubErrorCode));

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        Log.d("helloViewDis22", "shown");
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

    }




    /**
     * Only ACTION_DOWN events are handled; returning true consumes the back key so the framework
     * does not also finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Web history is used up first, so back leaves the page only once the WebView
                    // has no earlier entry.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        onBackPressed();
                    }
                    return true;

                // Respond to the action bar's Up/Home button
                case android.R.id.home:
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        onBackPressed();
                    }
                    return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside, so the user must choose SUBMIT
     * or NO, and records the choice in default preferences.
     */
    private void registerEmail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.register, null);

        builder.setView(layout);

        final EditText email = (EditText) layout.findViewById(R.id.emailCapture);
        final EditText city = (EditText) layout.findViewById(R.id.zipCapture);

        builder.setCancelable(false);

        builder.setTitle("Register Your Email");
        builder.setMessage("Get the most important lottery information immediately!");
        builder.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String checkEmail = email.getText().toString();
                // Only a zero-length entry counts as blank; a lone space passes and is saved as
                // the email.
                if (checkEmail.compareTo("") == 0){
                    Toast.makeText(getApplicationContext(), "Email Cannot Be Blank!", Toast.LENGTH_LONG).show();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putBoolean("PAST_RESULTS_EMAIL_SHOWN", false);
                    editor.apply();
                    // Each blank submit opens a new dialog recursively, keeping the prompt up
                    // until an email is given or NO is pressed.
                    registerEmail();
                } else {

                    UserInfo object = new UserInfo();
                    object.put("main_contact", checkEmail);
                    object.put("user_entered_location", city.getText().toString());
                    object.put("packageName", getPackageName());
                    // The save runs in the background, and the flags below are written straight
                    // away, whether or not it later succeeds.
                    object.saveInBackground();

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putBoolean("PAST_RESULTS_EMAIL_SHOWN", true);
                    editor.putBoolean("PAST_RESULTS_EMAIL_GIVEN", true);
                    editor.putString("USER_EMAIL", checkEmail);
                    editor.apply();
                }
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String checkEmail = email.getText().toString();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                // Marks the prompt as shown but not answered, which keeps the check in onCreate
                // from showing it again.
                editor.putBoolean("PAST_RESULTS_EMAIL_SHOWN", true);
                editor.putBoolean("PAST_RESULTS_EMAIL_GIVEN", false);
                editor.putString("USER_EMAIL", checkEmail);
                editor.apply();

                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * The Up button mirrors the back key: web history first, then onBackPressed; the event is
     * still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps navigation in the WebView and tidies each page once it has finished loading.
     */
    public class MyWebClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every link inside this WebView
            // rather than handing it to another app.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(final WebView view, String url) {

            // Built-in zoom is switched on after each page; display of the zoom controls was
            // turned on in onCreate.
            view.getSettings().setBuiltInZoomControls(true);

            Log.d("urlstuff", url);
            // Fetches LoadJUrl rows whose page is "second page", newest first; it runs on every
            // finished page, redirects included.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("LoadJUrl");
            query.orderByDescending("createdAt");
            query.whereEqualTo("page", "second page");
            query.findInBackground(new FindCallback<ParseObject>() {
                public void done(final List<ParseObject> jsonCodeList, ParseException e) {
                    if (e == null) {
                        //get each if more than 1
                        Log.d("stuffyy", String.valueOf(jsonCodeList.size()));
                        for (int i = 0; i < jsonCodeList.size(); i++) {
                            Log.d("stuff1", String.valueOf(jsonCodeList.size()));
                            Log.d("stuff1", jsonCodeList.get(i).getString("jscript"));
                            // Each row's jscript string is placed verbatim as the querySelectorAll
                            // argument, so it must be a JavaScript expression such as a quoted
                            // selector; the first matching element is hidden, and each row runs as
                            // its own script.
                            view.loadUrl("javascript:(function() { " +
                                    "document.querySelectorAll("+ jsonCodeList.get(i).getString("jscript") + ")[0].style.display = 'none'; " +
                                    "})()");
                        }

                    }
                }
            });

            // Hidden at once, without waiting for the Parse query, so the page shows while
            // elements may still be hidden afterwards.
            loadingScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Banner views are destroyed only if they were created; moPubInterstitial is always set by
     * onCreate, so it is destroyed without a check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (moPubView != null) {
            moPubView.destroy();
        }
        moPubInterstitial.destroy();
        finish();
    }

    /**
     * Chooses an interstitial by partner. Null or another value: AdMob if loaded, else MoPub if
     * ready, else MainActivity. "fyber": the Fyber intent if present, else MoPub, else
     * MainActivity. "mopub": MoPub, else AdMob, else MainActivity. super is never called, so the
     * activity is left through an ad or goToMainActivity.
     */
    @Override
    public void onBackPressed() {

        Log.d("helloViewDisO","back");

        // Constants on the left make the null partner take this branch; the later branches can
        // then call equals on a non-null value.
        if(!"fyber".equals(adPartnerInterstitial) && !"mopub".equals(adPartnerInterstitial)) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            else if(moPubInterstitial.isReady()) {
                moPubInterstitial.show();
            }

            else
            {
                goToMainActivity();
            }
        }

        else if (adPartnerInterstitial.equals("fyber")) {

            if(interstitialIntent==null) {

                if(moPubInterstitial.isReady()) {
                    moPubInterstitial.show();
                }

                else
                {
                    goToMainActivity();
                }
            }

            else if (interstitialIntent != null) {
                // The Fyber interstitial runs as a separate activity, which stops this one.
                startActivityForResult(interstitialIntent, INTERSTITIAL_REQUEST_CODE);
            }


            else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }

            else if (adPartnerInterstitial.equals("mopub"))
            {
                Log.d("helloViewDisOO","backMopub");
                if(moPubInterstitial.isReady()) {
                    moPubInterstitial.show();
                }
                else {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        goToMainActivity();
                    }
                    Log.d("helloViewDisOOO","backMopubMain");

                }
        }
    }


    /**
     * Whenever this activity comes back after being stopped, for example after a full-screen ad
     * activity covered it, it finishes and opens MainActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Starts Fyber with the fixed credentials on every resume, regardless of any FIBER_ID saved in
     * preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        Fyber.with("YOUR_FYBER_APP_ID", this)
                .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                .start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * MoPub banner callbacks only log; failures are not handled here.
     */
    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        Log.d("helloMopub", "loaded");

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
     * Requires bannerAdView to be built first; it starts the load and then puts the view into the
     * visible placeholder.
     */
    private void showFyberMediation() {
        bannerAdView.load();

        bannerPlaceholder.setVisibility(View.VISIBLE);
        bannerPlaceholder.addView(bannerAdView);
    }

    /**
     * Creates a fresh AdMob interstitial and requests an ad; closing it requests another one and
     * opens MainActivity, and a load failure rebuilds and reloads the MoPub interstitial as a
     * fallback.
     */
    private void getAdmobInterstitialReady() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                goToMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The old MoPub instance is destroyed before the field is replaced, so only one
                // stays live.
                moPubInterstitial.destroy();
                moPubInterstitial =new MoPubInterstitial(WVActivity.this,mopubInterId);
                moPubInterstitial.setInterstitialAdListener(WVActivity.this);
                moPubInterstitial.load();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLeftApplication() {
            }});
    }



    /**
     * NEW_TASK with CLEAR_TASK empties the task, so pressing back from MainActivity cannot return
     * to this page.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }




    /**
     * Sends a plain ad request with no test devices; mInterstitialAd must already be assigned.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
