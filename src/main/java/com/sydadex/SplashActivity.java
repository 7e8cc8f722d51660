/*
 * Shows a splash screen with version, lesson and localized title text and a timed loading counter.
 * When ads are enabled, it starts the Google and Facebook ad SDKs and begins loading a Google
 * app-open ad through the inner AdLoader. onCreate writes much of AdHelper.AppState before the ad
 * callbacks read it; in particular, readyToShow is set true ahead of the load so AdHelper's load
 * callback may show the ad on this activity. When the countdown ends, the continue button and age
 * checkbox appear, and the button opens MainActivity. Back press, the continue button, onPause,
 * onStop and onDestroy all call releaseAds, which clears readyToShow so a late app-open ad is not
 * shown.
 */
package com.sydadex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import indonesian.animals.names.with.sounds.R;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    TextView versionView;
    static TextView titleView, lessonNumberView;
    CheckBox agreeCheckBox;
    Button continueButton;
    static ProgressBar progressBar;
    private AdLoader adLoader;
    /**
     * Static so the static updateLoadingText can write to them; each onCreate reassigns them to
     * the new instance's views.
     */
    static TextView progressCounterView, loadingStatusView;
    /**
     * Both reset to 0 in onCreate. tickCount counts countdown ticks and fileCount the files
     * reported in the progress counter.
     */
    static Integer tickCount, fileCount;
    /**
     * Checked by AdLoader.isAdLoaded to skip a new request; releaseAds sets it back to null.
     */
    private AppOpenAd loadedAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Set by onActivityStarted to the most recently started activity.
     */
    private Activity currentActivity;

    /**
     * Cycles the dots with a period of four ticks: cycle 0 shows no dots and cycles 1 to 3 show
     * one to three. Cycle 1 also increments fileCount. Traced: ticks 1, 5, 9, 13, 17, 21 and 25
     * hit cycle 1, so the roughly 28 ticks of the 7 s, 250 ms timer end near "( 7 / 7 )".
     */
    public static void updateLoadingText(int tickCountInput) {
        int cycle = tickCountInput % 4;
        if (cycle == 1) {
            fileCount++;
            progressCounterView.setText("( " + fileCount + " / 7 )");
        }
        if (cycle == 0) {
            loadingStatusView.setText("Loading files");
        }
        if (cycle == 1) {
            loadingStatusView.setText("Loading files .");
        }
        if (cycle == 2) {
            loadingStatusView.setText("Loading files . .");
        }
        if (cycle == 3) {
            loadingStatusView.setText("Loading files . . .");
        }
    }

    /**
     * Maps the English name in AppState.language to a locale code by testing 21 names in turn. The
     * names are distinct, so at most one assignment happens. String.valueOf turns a null language
     * into "null", which matches nothing, and the method then returns null. Example: "Indonesian"
     * gives "id".
     */
    public static String getLanguageCode() {
        String code = null;
        if (String.valueOf(AdHelper.AppState.language).equals("Danish")) {
            code = "da";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Finnish")) {
            code = "fi";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Swedish")) {
            code = "sv";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Norwegian")) {
            code = "nb";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Ukrainian")) {
            code = "uk";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Polish")) {
            code = "pl";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Dutch")) {
            code = "nl";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("German")) {
            code = "de";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("French")) {
            code = "fr";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Portuguese")) {
            code = "pt";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Spanish")) {
            code = "es";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Italian")) {
            code = "it";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Bulgarian")) {
            code = "bg";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Turkish")) {
            code = "tr";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Russian")) {
            code = "ru";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Japanese")) {
            code = "ja";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Korean")) {
            code = "ko";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Malay")) {
            code = "ms";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Indonesian")) {
            code = "id";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Filipino")) {
            code = "fil";
        }
        if (String.valueOf(AdHelper.AppState.language).equals("Arabic")) {
            code = "ar";
        }
        return code;
    }

    /**
     * finish removes the splash screen from the back stack, so Back in MainActivity does not
     * return here.
     */
    public void openMainActivity() {
        Intent myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);
        finish();
    }

    public void showAgeWarning() {
        Toast.makeText(getApplicationContext(), "This application is only for students over the age of 18 ," +
                "As written in the description,Please uninstall the application if you are under 18 or check the box if you are above 18", Toast.LENGTH_LONG).show();
    }

    /**
     * Releases ads and finishes the activity before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        releaseAds();
        closeApp();
        EventLogger.log(EventLogger.backPressedMsg);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Has to come before the title lookup below, because getLanguageCode reads
        // AppState.language.
        AdHelper.AppState.language = AppConfig.languageName;
        this.versionView = findViewById(R.id.VersionApplication);
        this.lessonNumberView = findViewById(R.id.LessonNumber);
        String versionName = AdHelper.getAppVersionName(getApplicationContext());
        versionView.setText(getResources().getString(R.string.txt6) + " : (" + versionName + ")");
        lessonNumberView.setText(getResources().getString(R.string.txt5) + " : (" + 4 + ")");
        SplashActivity.tickCount = 0;
        SplashActivity.fileCount = 0;
        SplashActivity.progressCounterView = findViewById(R.id.textViewSplash1);
        SplashActivity.loadingStatusView = findViewById(R.id.textViewSplash2);
        this.titleView = findViewById(R.id.AppTitle);
        this.continueButton = findViewById(R.id.button11);
        this.agreeCheckBox = findViewById(R.id.checkBox555);
        SplashActivity.progressBar = findViewById(R.id.progressBar2);
        // Stays disabled until a countdown's onFinish enables it, so the user cannot move on while
        // loading is shown.
        continueButton.setEnabled(false);
        AdHelper.AppState.startMode = 1;
        AdHelper.AppState.adsEnabled = true;
        EventLogger.enabled = false;
        EventLogger.logCount = 1;
        AdHelper.AppState.testMode = false;
        AdHelper.AppState.navigated = false;
        AdHelper.AppState.splashActivity = this;
        // The application context is stored here; AdLoader uses it for the app-open request and
        // showProviderWarning uses it for its Toast.
        AdHelper.AppState.appContext = this.getApplicationContext();
        AdHelper.AppState.mainIntent = new Intent(this, MainActivity.class);
        AdHelper.AppState.main2Intent = new Intent(this, Main2Activity.class);
        AudienceNetworkAds.initialize(this);
        if (AdHelper.AppState.testMode) {
            AdSettings.addTestDevice("efe9575e-c5f7-4d09-b227-a9fd0de54c5b");
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        // The configuration locale is saved, the default locale's language is applied while the
        // title string is read, and the saved locale is then restored below. Only the title lookup
        // sees the swapped configuration.
        Locale savedLocale = config.locale;
        AdHelper.AppState.languageCode = Locale.getDefault().getLanguage();
        config.locale = new Locale(AdHelper.AppState.languageCode);
        resources.updateConfiguration(config, null);
        // getLanguageCode is re-evaluated in each test but gives the same result every time. With
        // AppConfig.languageName set to "Indonesian", only the "id" branch runs and the title
        // becomes BigTitle19.
        if (String.valueOf(getLanguageCode()).equals("da")) {
            this.titleView.setText(resources.getString(R.string.BigTitle1));
        }
        if (String.valueOf(getLanguageCode()).equals("fi")) {
            this.titleView.setText(resources.getString(R.string.BigTitle2));
        }
        if (String.valueOf(getLanguageCode()).equals("sv")) {
            this.titleView.setText(resources.getString(R.string.BigTitle3));
        }
        if (String.valueOf(getLanguageCode()).equals("nb")) {
            this.titleView.setText(resources.getString(R.string.BigTitle4));
        }
        if (String.valueOf(getLanguageCode()).equals("uk")) {
            this.titleView.setText(resources.getString(R.string.BigTitle5));
        }
        if (String.valueOf(getLanguageCode()).equals("pl")) {
            this.titleView.setText(resources.getString(R.string.BigTitle6));
        }
        if (String.valueOf(getLanguageCode()).equals("nl")) {
            this.titleView.setText(resources.getString(R.string.BigTitle7));
        }
        if (String.valueOf(getLanguageCode()).equals("de")) {
            this.titleView.setText(resources.getString(R.string.BigTitle8));
        }
        if (String.valueOf(getLanguageCode()).equals("fr")) {
            this.titleView.setText(resources.getString(R.string.BigTitle9));
        }
        if (String.valueOf(getLanguageCode()).equals("pt")) {
            this.titleView.setText(resources.getString(R.string.BigTitle10));
        }
        if (String.valueOf(getLanguageCode()).equals("es")) {
            this.titleView.setText(resources.getString(R.string.BigTitle11));
        }
        if (String.valueOf(getLanguageCode()).equals("it")) {
            this.titleView.setText(resources.getString(R.string.BigTitle12));
        }
        if (String.valueOf(getLanguageCode()).equals("bg")) {
            this.titleView.setText(resources.getString(R.string.BigTitle13));
        }
        if (String.valueOf(getLanguageCode()).equals("tr")) {
            this.titleView.setText(resources.getString(R.string.BigTitle14));
        }
        if (String.valueOf(getLanguageCode()).equals("ru")) {
            this.titleView.setText(resources.getString(R.string.BigTitle15));
        }
        if (String.valueOf(getLanguageCode()).equals("ja")) {
            this.titleView.setText(resources.getString(R.string.BigTitle16));
        }
        if (String.valueOf(getLanguageCode()).equals("ko")) {
            this.titleView.setText(resources.getString(R.string.BigTitle17));
        }
        if (String.valueOf(getLanguageCode()).equals("ms")) {
            this.titleView.setText(resources.getString(R.string.BigTitle18));
        }
        if (String.valueOf(getLanguageCode()).equals("id")) {
            this.titleView.setText(resources.getString(R.string.BigTitle19));
        }
        if (String.valueOf(getLanguageCode()).equals("fil")) {
            this.titleView.setText(resources.getString(R.string.BigTitle20));
        }
        if (String.valueOf(getLanguageCode()).equals("ar")) {
            this.titleView.setText(resources.getString(R.string.BigTitle21));
        }
        config.locale = savedLocale;
        resources.updateConfiguration(config, null);
        if (AdHelper.AppState.adsEnabled) {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29 (Q), hence the
            // version check. It reports this activity's own lifecycle events to the callback
            // methods below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                registerActivityLifecycleCallbacks(this);
            }
            // Set before the load starts so the load callback can show the ad as soon as it
            // arrives; releaseAds clears it again.
            AdHelper.AppState.readyToShow = true;
            // MobileAds.initialize runs on its own thread, and the app-open request below is made
            // without waiting for it to finish.
            new Thread(() -> initializeMobileAds()).start();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(SplashActivity.this);
            adLoader = new AdLoader();
            adLoader.loadAd(AdHelper.AppState.appContext);
            AdHelper.AppState.adTimer = new CountDownTimer(160, 80) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                }
            };
            AudienceNetworkAds.initialize(SplashActivity.this);
            AdSettings.addTestDevice("6a0329f6-5248-411f-b551-cc79d15081e6");
        }
        if (AdHelper.AppState.adsEnabled) {
            // A 7 s countdown ticking every 250 ms drives the loading text, and the tickCount < 34
            // cap stops updates if more ticks arrive. onFinish replaces the progress views with
            // the continue button and the checkbox.
            new CountDownTimer(7000, 250) {
                @Override
                public void onTick(long l) {
                    tickCount++;
                    if (tickCount < 34) {
                        updateLoadingText(tickCount);
                    }
                }

                @Override
                public void onFinish() {
                    continueButton.setVisibility(View.VISIBLE);
                    continueButton.setEnabled(true);
                    SplashActivity.progressBar.setVisibility(View.INVISIBLE);
                    agreeCheckBox.setVisibility(View.VISIBLE);
                    SplashActivity.progressCounterView.setVisibility(View.INVISIBLE);
                    SplashActivity.loadingStatusView.setVisibility(View.INVISIBLE);
                }
            }.start();
        } else {
            // 2 s with 1 s ticks gives about two updates, "( 1 / 2 )" then "( 2 / 2 )". Each
            // counter text is written into AppState.languageCode before it is displayed, replacing
            // the code stored earlier. onFinish enables the button and shows the age warning if
            // the box is unchecked.
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {
                    tickCount++;
                    if (tickCount < 10) {
                        AdHelper.AppState.languageCode = "( " + tickCount + " / 2 )";
                        progressCounterView.setText(AdHelper.AppState.languageCode);
                    }
                }

                @Override
                public void onFinish() {
                    continueButton.setEnabled(true);
                    if (!agreeCheckBox.isChecked()) {
                        showAgeWarning();
                    }
                }
            }.start();
        }
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releasing first clears readyToShow, so an app-open ad that finishes loading
                // afterwards is not shown over MainActivity.
                releaseAds();
                openMainActivity();
            }
        });
        this.agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only unchecking the box shows the warning; checking it does nothing.
                if (!agreeCheckBox.isChecked()) {
                    showAgeWarning();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        releaseAds();
        // Removes the process lifecycle observer that onCreate added.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        EventLogger.log(EventLogger.activityDestroyedMsg);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onResume does not set readyToShow back to true, so after a pause no ad from the current
        // load is shown.
        releaseAds();
        EventLogger.log(EventLogger.activityPausedMsg);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventLogger.log(EventLogger.activityResumedMsg);
        super.onResume();
    }

    @Override
    protected void onStart() {
        EventLogger.log(EventLogger.activityStartMsg);
        super.onStart();
    }

    @Override
    protected void onStop() {
        releaseAds();
        EventLogger.log(EventLogger.activityStoppedMsg);
        super.onStop();
    }

    /**
     * Completion callback for MobileAds.initialize; it takes no action.
     */
    private static void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
    }

    private void initializeMobileAds() {
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Acts only while adsEnabled is true. Dropping adLoader does not cancel a request already
     * made, but that request's callback checks readyToShow, which is cleared here. Repeated calls
     * just assign the same values again.
     */
    protected void releaseAds() {
        if (AdHelper.AppState.adsEnabled) {
            AdHelper.AppState.readyToShow = false;
            loadedAd = null;
            adLoader = null;
        }
    }

    public void closeApp() {
        finish();
    }

    /**
     * The loading flag and isAdLoaded together keep this loader from starting a second request;
     * onCreate creates one loader per activity instance.
     */
    private class AdLoader {
        private long startTime = 0;
        private boolean loading = false;
        private boolean shown = false;

        private boolean isAdLoaded() {
            return loadedAd != null;
        }

        private void loadAd(Context context) {
            // Both callbacks are rebuilt on every call, and createLoadCallback sets
            // AppState.adInProgress to true, before the guard below decides whether to request.
            // The same AppState.fallbackTimer fills both timer slots, so dismissal and show
            // failure start the same timer when it exists.
            fullScreenCallback = AdHelper.createFullScreenListener(AdHelper.AppState.fallbackTimer, AdHelper.AppState.fallbackTimer);
            loadCallback = AdHelper.createLoadCallback(AdHelper.AppState.testMode, fullScreenCallback, AdHelper.AppState.splashActivity);
            if (!loading && !isAdLoaded()) {
                loading = true;
                AdRequest request = new AdRequest.Builder().build();
                // testMode selects a hard-coded unit, otherwise AppConfig.appOpenAdUnitId is used.
                // Portrait orientation matches the orientation onCreate locks.
                if (AdHelper.AppState.testMode) {
                    AppOpenAd.load(context, "ca-app-pub-3940256099942544/9257395921", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                } else {
                    AppOpenAd.load(context, AppConfig.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }
                // adInProgress returns to false only inside a load callback, so loading is cleared
                // only if a callback has already fired by this point. Otherwise loading stays
                // true, and later loadAd calls on this instance skip the request.
                if (!AdHelper.AppState.adInProgress) {
                    loading = false;
                }
            }
        }
    }
}
