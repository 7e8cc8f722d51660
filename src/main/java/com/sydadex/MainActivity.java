/*
 * Shows a paged list of 63 vocabulary entries and speaks each one aloud through TextToSpeech. Each
 * entry has a picture, the word in the learned language, its translation and an English gloss.
 * onCreate reads the string arrays by briefly switching the resource locale and wires the four
 * navigation buttons; when ads are enabled it also loads a Google banner whose listener receives a
 * short timer, and that timer loads a Facebook banner into the same container when it finishes.
 * Navigation keeps a 1-based pageIndex and hands it to showPage, which reads the arrays at
 * pageIndex - 1, picks the matching drawable and speaks the word. The menu opens store pages,
 * sharing or another activity, or exits.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.sydadex.AdHelper.AppState;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Locale;

import indonesian.animals.names.with.sounds.R;

public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Store links built in onCreate from package names held in AppConfig; they are static, so they
     * belong to the class rather than to one activity instance.
     */
    static Uri downloadLinkFirst;
    static Uri downloadLinkSecond;
    static Uri downloadLinkThird;
    static Uri ratingLink;
    static Uri downloadLinkFifth;
    /**
     * This app's own package name, set in onCreate and used by the rating menu item and the share
     * link.
     */
    static String packageName;
    /**
     * Entry currently on display, refreshed by showPage; the speak and first buttons read
     * currentWord, so it must be set before either is pressed.
     */
    static String currentWord;
    static String currentTranslation;
    static String currentEnglishWord;
    /**
     * The banner views and listeners are static so the static loadBanner can reach them; they stay
     * set across activity instances until they are replaced.
     */
    static com.google.android.gms.ads.AdView googleAdView;
    private static AdListener googleAdListener;
    private static AdView facebookAdView;
    private static com.facebook.ads.AdListener facebookAdListener;

    /**
     * Holds whichever banner loads; it is hidden entirely when ads are off.
     */
    private LinearLayout adContainer;


    TextView wordText1;
    TextView wordText2;
    TextView englishText;
    ImageView pictureView;

    /**
     * 1-based position in the word lists, kept between 1 and AppConfig.alphabetSize by the button
     * handlers.
     */
    int pageIndex;
    private TextToSpeech tts;
    /**
     * Parallel arrays indexed by the same position: the words in the learned language, their
     * translations, the English glosses, and the list read under the English locale.
     */
    String[] words;
    String[] translatedWords;
    String[] englishWordsOriginal;
    String[] englishWords;

    Boolean flag = false;

    /**
     * Creates a banner view for the named network and passes it to AdHelper.loadBanner together
     * with both stored listeners. "google" builds a Google banner and "fb" a Facebook banner using
     * the secondary placement id; any other string builds nothing new, and the views already
     * stored are still passed on. Calling it with "fb" after "google" therefore hands AdHelper
     * both views.
     */
    public static void loadBanner(String adNetwork, LinearLayout bannerContainer, Activity activity) {
        if (adNetwork.equals("google")) {
            googleAdView = new com.google.android.gms.ads.AdView(activity);
            googleAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        if (adNetwork.equals("fb")) {
            facebookAdView = new AdView(activity, AppConfig.facebookSecondaryPlacementId, AdSize.BANNER_HEIGHT_90);
        }
        AdHelper.loadBanner(AppConfig.bannerAdUnitId, adNetwork, bannerContainer, googleAdView, googleAdListener, facebookAdView, facebookAdListener, null, null);
    }

    /**
     * Opens Main2Activity and finishes this one, so going back from there does not return to this
     * screen.
     */
    public void openMoreApps() {
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * exitApp ends the process with System.exit(0), so pressing back here closes the whole app
     * rather than returning to an earlier activity.
     */
    public void onBackPressed() {
        cleanUp();
        exitApp();
        super.onBackPressed();
    }

    protected void onCreate(Bundle b) {
        super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Portrait is forced on every create.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Stores this instance in AppState so that the timer callback below, which runs later, can
        // load its banner into this activity.
        AppState.mainActivity = this;
        AppState.navigated = true;


        if (AppState.adsEnabled) {
            // A 100 ms timer ticking every 50 ms; only onFinish does any work. It is handed to the
            // Google banner's listener, and when it finishes it loads the Facebook banner into the
            // same container.
            AppState.loadTimer = new CountDownTimer(100, 50) {
                @Override
                public void onTick(long l) {
                    // Not used
                }
                @Override
                public void onFinish() {
                    loadBanner("fb", adContainer, AppState.mainActivity);
                }
            };

            // The listeners must exist before loadBanner runs, because loadBanner passes the
            // stored static listeners on to AdHelper.
            googleAdListener = AdHelper.createBannerListener(AppState.testMode, AppState.loadTimer);
            facebookAdListener = AdHelper.createFacebookListener(null);

            adContainer = findViewById(R.id.linearLayout4forADS);
            loadBanner("google", adContainer, AppState.mainActivity);
        }
        else {
            // Without ads the container is set to GONE, so it takes up no layout space.
            adContainer = findViewById(R.id.linearLayout4forADS);
            adContainer.setVisibility(View.GONE);
        }


        this.setTitle(getResources().getString(R.string.message3));

        packageName = this.getApplicationContext().getPackageName();
        downloadLinkFirst = Uri.parse("market://details?id=" + AppConfig.alphabetAppPackage);
        downloadLinkSecond = Uri.parse("market://details?id=" + AppConfig.coursesAppPackage);
        downloadLinkThird = Uri.parse("market://details?id=" + AppConfig.languageAppPackage);
        ratingLink = Uri.parse("market://details?id=" + packageName);
        downloadLinkFifth = Uri.parse("market://details?id=" + AppConfig.phrasebookAppPackage);

        // The engine starts asynchronously and reports to onInit on this activity. A pitch and
        // rate of 0.9 make speech slightly lower and slower than the default of 1.0.
        tts = new TextToSpeech(this, this);
        tts.setPitch(0.9f);
        tts.setSpeechRate(0.9f);

        pageIndex = 1;
        wordText1 = findViewById(R.id.Text1);
        wordText2 = findViewById(R.id.Text2);
        englishText = findViewById(R.id.Text3);

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        // On an English device the English gloss row is hidden; INVISIBLE still keeps its space in
        // the layout.
        if (language.equals("en"))
            englishText.setVisibility(View.INVISIBLE);

        pictureView = findViewById(R.id.imageView1);

        ImageButton previousButton = findViewById(R.id.imageButton1);
        ImageButton firstButton = findViewById(R.id.imageButton2);
        ImageButton nextButton = findViewById(R.id.imageButton4);
        ImageButton speakButton = findViewById(R.id.imageButton3);

        Toast.makeText(getApplicationContext(), getResources().getString(R.string.message1) + " : (Google Text-to-speech)", Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.message2), Toast.LENGTH_LONG).show();

        words = AppState.words;
        // Android reads this array under the device's current locale, so these are translations in
        // the user's own language; englishWordsOriginal comes from a separate array.
        translatedWords = getResources().getStringArray(R.array.EnglishWords);
        englishWordsOriginal = getResources().getStringArray(R.array.EnglishWordsOriginal);
        // Switch the resource locale briefly to read the word list in the learned language and in English
        Resources learnAppResources = getResources();
        Configuration config = learnAppResources.getConfiguration();
        Locale savedLocale = config.locale;
        config.locale = new Locale(SplashActivity.getLanguageCode());
        // After each list is read the saved locale is restored, so later resource lookups use the
        // device language again. Example: with a learned code of "de", words comes from the German
        // resources, the device locale then returns, and "en" is applied only while englishWords
        // is read.
        learnAppResources.updateConfiguration(config, null);
        words = learnAppResources.getStringArray(R.array.EnglishWords);
        config.locale = savedLocale;
        learnAppResources.updateConfiguration(config, null);
        Locale localeBeforeEnglish = learnAppResources.getConfiguration().locale;
        config.locale = new Locale("en");
        learnAppResources.updateConfiguration(config, null);
        englishWords = learnAppResources.getStringArray(R.array.EnglishWords);
        config.locale = localeBeforeEnglish;
        learnAppResources.updateConfiguration(config, null);
        // When the device language is the learned language, show English translations instead
        if (AppState.language.equals("Danish") && Locale.getDefault().getLanguage().equals("da")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Finnish") && Locale.getDefault().getLanguage().equals("fi")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Swedish") && Locale.getDefault().getLanguage().equals("sv")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Norwegian") && Locale.getDefault().getLanguage().equals("nb")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Ukrainian") && Locale.getDefault().getLanguage().equals("uk")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Polish") && Locale.getDefault().getLanguage().equals("pl")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Dutch") && Locale.getDefault().getLanguage().equals("nl")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("German") && Locale.getDefault().getLanguage().equals("de")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("French") && Locale.getDefault().getLanguage().equals("fr")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Portuguese") && Locale.getDefault().getLanguage().equals("pt")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Spanish") && Locale.getDefault().getLanguage().equals("es")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Italian") && Locale.getDefault().getLanguage().equals("it")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Bulgarian") && Locale.getDefault().getLanguage().equals("bg")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Turkish") && Locale.getDefault().getLanguage().equals("tr")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Russian") && Locale.getDefault().getLanguage().equals("ru")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Japanese") && Locale.getDefault().getLanguage().equals("ja")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Korean") && Locale.getDefault().getLanguage().equals("ko")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Malay") && Locale.getDefault().getLanguage().equals("ms")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Indonesian") && Locale.getDefault().getLanguage().equals("id")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Filipino") && Locale.getDefault().getLanguage().equals("fil")) {
            translatedWords = englishWords;
        }
        if (AppState.language.equals("Arabic") && Locale.getDefault().getLanguage().equals("ar")) {
            translatedWords = englishWords;
        }

        // 63 matches drawables b1 to b63, and the next button stops at this bound, so each array
        // must hold at least 63 items.
        AppConfig.alphabetSize = 63;
        // The first entry is shown directly and not spoken; pageIndex is already 1 to match it.
        currentWord = words[0];
        currentTranslation = translatedWords[0];
        currentEnglishWord = englishWordsOriginal[0];
        wordText1.setText(currentWord);
        wordText2.setText(currentTranslation);
        englishText.setText("english : " + currentEnglishWord);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Next stops at alphabetSize: at entry 63 a press changes nothing and speaks
                // nothing.
                if (pageIndex < AppConfig.alphabetSize) {
                    pageIndex++;
                    showPage(pageIndex);
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Previous never goes below 1 but always redraws, so pressing it on the first
                // entry speaks the first word again.
                if (pageIndex > 1) {
                    pageIndex--;
                }

                showPage(pageIndex);
            }
        });
        firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Jumps to entry 1. showPage already speaks it, and this second speak call with
                // QUEUE_FLUSH restarts the same word.
                pageIndex = 1;
                showPage(pageIndex);
                tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        speakButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Repeats the current word and cuts off anything still being spoken.
                tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        cleanUp();
        // shutdown releases the speech engine, so tts must not be used after this.
        tts.shutdown();
        super.onDestroy();
    }

    /**
     * Called once the engine is ready or has failed. The language set is the learned language code
     * from SplashActivity, not the device locale. If voice data is missing or the language is not
     * supported, the problem is only logged and the user sees no message.
     */
    public void onInit(int status) {
        Locale locale = new Locale(SplashActivity.getLanguageCode());
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error:", getResources().getString(R.string.message4));
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    /**
     * Each menu id is checked in turn, and every path ends in the superclass call. The rating item
     * opens this app's own store page, and the download items open other packages named in
     * AppConfig.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            AdHelper.openStorePage(getApplicationContext(), packageName);
        }
        if (id == R.id.action_download_first) {
            AdHelper.openStorePage(getApplicationContext(), AppConfig.alphabetAppPackage);
        }
        if (id == R.id.action_download_second) {
            AdHelper.openStorePage(getApplicationContext(), AppConfig.coursesAppPackage);
        }
        if (id == R.id.action_download_third) {
            AdHelper.openStorePage(getApplicationContext(), AppConfig.languageAppPackage);
        }
        if (id == R.id.action_download_fifth) {
            AdHelper.openStorePage(getApplicationContext(), AppConfig.phrasebookAppPackage);
        }
        if (id == R.id.action_exit) {
            // finish alone closes this activity without ending the process, unlike exitApp.
            finish();
        }
        if (id == R.id.action_share_appli) {
            shareApp();
        }

        if (id == R.id.action_download_others) {
            openMoreApps();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        cleanUp();
        super.onStop();
    }

    protected void cleanUp() {
    }

    public void exitApp() {
        // finish marks the activity to close, then System.exit(0) ends the process at once, so no
        // code after an exitApp call in the caller runs.
        finish();
        System.exit(0);
    }

    /**
     * index is 1-based: each array is read at index - 1 and the drawable is chosen by matching
     * index to b1 through b63. Example: index 5 shows words[4], translatedWords[4] and
     * englishWordsOriginal[4] with drawable b5. Callers keep index between 1 and alphabetSize.
     */
    public void showPage(int index) {
        currentWord = words[index - 1];
        currentTranslation = translatedWords[index - 1];
        currentEnglishWord = englishWordsOriginal[index - 1];
        if (index == 1) {
            pictureView.setImageResource(R.drawable.b1);
        }
        if (index == 2) {
            pictureView.setImageResource(R.drawable.b2);
        }
        if (index == 3) {
            pictureView.setImageResource(R.drawable.b3);
        }
        if (index == 4) {
            pictureView.setImageResource(R.drawable.b4);
        }
        if (index == 5) {
            pictureView.setImageResource(R.drawable.b5);
        }
        if (index == 6) {
            pictureView.setImageResource(R.drawable.b6);
        }
        if (index == 7) {
            pictureView.setImageResource(R.drawable.b7);
        }
        if (index == 8) {
            pictureView.setImageResource(R.drawable.b8);
        }
        if (index == 9) {
            pictureView.setImageResource(R.drawable.b9);
        }
        if (index == 10) {
            pictureView.setImageResource(R.drawable.b10);
        }
        if (index == 11) {
            pictureView.setImageResource(R.drawable.b11);
        }
        if (index == 12) {
            pictureView.setImageResource(R.drawable.b12);
        }
        if (index == 13) {
            pictureView.setImageResource(R.drawable.b13);
        }
        if (index == 14) {
            pictureView.setImageResource(R.drawable.b14);
        }
        if (index == 15) {
            pictureView.setImageResource(R.drawable.b15);
        }
        if (index == 16) {
            pictureView.setImageResource(R.drawable.b16);
        }
        if (index == 17) {
            pictureView.setImageResource(R.drawable.b17);
        }
        if (index == 18) {
            pictureView.setImageResource(R.drawable.b18);
        }
        if (index == 19) {
            pictureView.setImageResource(R.drawable.b19);
        }
        if (index == 20) {
            pictureView.setImageResource(R.drawable.b20);
        }
        if (index == 21) {
            pictureView.setImageResource(R.drawable.b21);
        }
        if (index == 22) {
            pictureView.setImageResource(R.drawable.b22);
        }
        if (index == 23) {
            pictureView.setImageResource(R.drawable.b23);
        }
        if (index == 24) {
            pictureView.setImageResource(R.drawable.b24);
        }
        if (index == 25) {
            pictureView.setImageResource(R.drawable.b25);
        }
        if (index == 26) {
            pictureView.setImageResource(R.drawable.b26);
        }
        if (index == 27) {
            pictureView.setImageResource(R.drawable.b27);
        }
        if (index == 28) {
            pictureView.setImageResource(R.drawable.b28);
        }
        if (index == 29) {
            pictureView.setImageResource(R.drawable.b29);
        }
        if (index == 30) {
            pictureView.setImageResource(R.drawable.b30);
        }
        if (index == 31) {
            pictureView.setImageResource(R.drawable.b31);
        }
        if (index == 32) {
            pictureView.setImageResource(R.drawable.b32);
        }
        if (index == 33) {
            pictureView.setImageResource(R.drawable.b33);
        }
        if (index == 34) {
            pictureView.setImageResource(R.drawable.b34);
        }
        if (index == 35) {
            pictureView.setImageResource(R.drawable.b35);
        }
        if (index == 36) {
            pictureView.setImageResource(R.drawable.b36);
        }
        if (index == 37) {
            pictureView.setImageResource(R.drawable.b37);
        }
        if (index == 38) {
            pictureView.setImageResource(R.drawable.b38);
        }
        if (index == 39) {
            pictureView.setImageResource(R.drawable.b39);
        }
        if (index == 40) {
            pictureView.setImageResource(R.drawable.b40);
        }
        if (index == 41) {
            pictureView.setImageResource(R.drawable.b41);
        }
        if (index == 42) {
            pictureView.setImageResource(R.drawable.b42);
        }
        if (index == 43) {
            pictureView.setImageResource(R.drawable.b43);
        }
        if (index == 44) {
            pictureView.setImageResource(R.drawable.b44);
        }
        if (index == 45) {
            pictureView.setImageResource(R.drawable.b45);
        }
        if (index == 46) {
            pictureView.setImageResource(R.drawable.b46);
        }
        if (index == 47) {
            pictureView.setImageResource(R.drawable.b47);
        }
        if (index == 48) {
            pictureView.setImageResource(R.drawable.b48);
        }
        if (index == 49) {
            pictureView.setImageResource(R.drawable.b49);
        }
        if (index == 50) {
            pictureView.setImageResource(R.drawable.b50);
        }
        if (index == 51) {
            pictureView.setImageResource(R.drawable.b51);
        }
        if (index == 52) {
            pictureView.setImageResource(R.drawable.b52);
        }
        if (index == 53) {
            pictureView.setImageResource(R.drawable.b53);
        }
        if (index == 54) {
            pictureView.setImageResource(R.drawable.b54);
        }
        if (index == 55) {
            pictureView.setImageResource(R.drawable.b55);
        }
        if (index == 56) {
            pictureView.setImageResource(R.drawable.b56);
        }
        if (index == 57) {
            pictureView.setImageResource(R.drawable.b57);
        }
        if (index == 58) {
            pictureView.setImageResource(R.drawable.b58);
        }
        if (index == 59) {
            pictureView.setImageResource(R.drawable.b59);
        }
        if (index == 60) {
            pictureView.setImageResource(R.drawable.b60);
        }
        if (index == 61) {
            pictureView.setImageResource(R.drawable.b61);
        }
        if (index == 62) {
            pictureView.setImageResource(R.drawable.b62);
        }
        if (index == 63) {
            pictureView.setImageResource(R.drawable.b63);
        }

        flag = false;
        // Html.fromHtml interprets any markup in the entries before they are shown. The word is
        // then spoken, replacing any speech still in progress.
        wordText1.setText(Html.fromHtml(currentWord));
        wordText2.setText(Html.fromHtml(currentTranslation));
        englishText.setText("english : " + currentEnglishWord);
        tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Shares a Play Store web link to this app as plain text. The subject is the txt7 string
     * followed by the app title in parentheses, and the chooser lets the user pick where to send
     * it.
     */
    public void shareApp() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        String tempLink = "https://play.google.com/store/apps/details?id=";
        String link = tempLink + packageName;
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "(" + AppConfig.appTitle + ")");
        share.putExtra(android.content.Intent.EXTRA_TEXT, link);

        startActivity(Intent.createChooser(share, "share to:"));
    }

    /**
     * Returning true shows the menu inflated from menu_main.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void onPause() {

        super.onPause();
    }
}
