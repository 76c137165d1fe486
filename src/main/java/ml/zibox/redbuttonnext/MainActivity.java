/*
 * Runs a tap game in a single activity. Each press of the main button advances the shared counter,
 * which indexes a phrase array in the chosen language. At fixed counter values the main button is
 * swapped for choice buttons whose handlers either move the counter on by one or send it back to
 * an earlier phrase. When counter reaches 546 the screen turns into a clicker: taps earn coins,
 * and coins buy a button level (Lv) or a larger per-tap amount (clickTap, tracked by lvCl).
 * Rewarded videos resume the story, triple tap income for 30 s, or grant a coin bonus. start,
 * clickTap, money, Lv and lvCl are loaded from the activity's preferences in onCreate and written
 * back in onStop.
 */
package ml.zibox.redbuttonnext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Each public method taking a single View is shaped as a layout click handler, and none of them
 * reads its view argument. All game state lives in this activity's fields, shared by the handlers
 * and by the timers and ad callbacks they create.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * red_button is the story button that onClick drives. red_button1 to red_button11 are the
     * choice buttons shown at story checkpoints: 1 and 2 at counter 24, 3 and 4 at 149, 5 to 7 at
     * 188, 8 at 291, 9 at 307, and 10 and 11 at 391.
     */
    Button red_button,red_button1,red_button2,red_button3,red_button4,red_button5,red_button6,red_button7,red_button8,red_button9,red_button10,red_button11;
    /**
     * One image per button level: red_button12 is shown at Lv 0 and red_button17 at Lv 5. onCreate
     * and uppBtn keep exactly one of them visible, and end animates only the one matching Lv.
     */
    ImageView red_button12,red_button13,red_button14,red_button15,red_button16,red_button17;
    /**
     * boost1 starts the triple-income video, boost2 buys a higher per-tap amount, boost3 raises
     * the button level, and monbtn requests the coin-bonus video. video_ad lets the player skip a
     * story checkpoint by watching a rewarded video.
     */
    Button video_ad,restart,klych1,klych2,clas,boost1,boost2,boost3,monbtn;
    ImageView moneyImage,zvezdaImage,zxcoin;
    LinearLayout tributton;
    TextView textRB,killtext,endtext,endtext1,endtext2,moneyText,lvButton,zxcointext;
    /**
     * counter starts at -1 so that the first increment shows phrase 0. klone and neon hold the key
     * puzzle state at checkpoint 307. start is 1 once clicker mode is reached. videoShet is the
     * tap multiplier, either 1 or 3. proverka is 1 while no triple-income countdown is running.
     */
    public int counter=-1,klone=0,neon=0,start=0,clickTap=1,money=0,Lv=0,lvCl=0,videoShet=1,proverka=1;
    private InterstitialAd mInterstitial;
    private RewardedVideoAd mRewardedVideoAd;
    private RewardedVideoAd mRewardedVideoAd1;
    private RewardedVideoAd mRewardedVideoAd2;
    /**
     * Preference keys for start, clickTap, money, Lv and lvCl, in that order. If a key's text
     * changes, getInt finds nothing under it and the field falls back to its initial value, so
     * saved progress is lost.
     */
    final String SAVE0 = "Сохраненнии0";
    final String SAVE1 = "Сохраненнии1";
    final String SAVE2 = "Сохраненнии2";
    final String SAVE3 = "Сохраненнии3";
    final String SAVE4 = "Сохраненнии4";
    /**
     * Restores the saved progress, then sets up either the story screen (start 0) or the clicker
     * screen (start 1) with labels that match the saved levels. After that it creates and loads
     * the three rewarded videos and the interstitial, so the handlers can show them later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView; once content has been
        // added, the window rejects the call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // These lookups only find views after setContentView has inflated the layout. Each field
        // therefore stays null if it is assigned before that call.
        red_button = findViewById(R.id.red_button);
        red_button1 = findViewById(R.id.red_button1);
        red_button2 = findViewById(R.id.red_button2);
        red_button3 = findViewById(R.id.red_button3);
        red_button4 = findViewById(R.id.red_button4);
        red_button5 = findViewById(R.id.red_button5);
        red_button6 = findViewById(R.id.red_button6);
        red_button7 = findViewById(R.id.red_button7);
        red_button8 = findViewById(R.id.red_button8);
        red_button9 = findViewById(R.id.red_button9);
        red_button10 = findViewById(R.id.red_button10);
        red_button11 = findViewById(R.id.red_button11);
        red_button12 = findViewById(R.id.red_button12);
        video_ad = findViewById(R.id.video_ad);
        restart = findViewById(R.id.restart);
        klych1 = findViewById(R.id.klych1);
        klych2 = findViewById(R.id.klych2);
        clas = findViewById(R.id.clas);
        textRB = findViewById(R.id.text);
        killtext = findViewById(R.id.killtext);
        endtext = findViewById(R.id.endtext);
        endtext1 = findViewById(R.id.endtext1);
        endtext2 = findViewById(R.id.endtext2);
        moneyImage = findViewById(R.id.moneyImage);
        moneyText = findViewById(R.id.moneyText);
        zvezdaImage = findViewById(R.id.zvezdaImage);
        tributton = findViewById(R.id.tributton);
        red_button13 = findViewById(R.id.red_button13);
        red_button14 = findViewById(R.id.red_button14);
        red_button15 = findViewById(R.id.red_button15);
        red_button16 = findViewById(R.id.red_button16);
        red_button17 = findViewById(R.id.red_button17);
        boost1 = findViewById(R.id.boost1);
        boost2 = findViewById(R.id.boost2);
        boost3 = findViewById(R.id.boost3);
        monbtn = findViewById(R.id.monbtn);
        lvButton = findViewById(R.id.lvbutton);
        zxcoin = findViewById(R.id.zxcoin);
        zxcointext = findViewById(R.id.zxcointext);

        // Получаем настройки активити
        SharedPreferences saveINT = getPreferences(MODE_PRIVATE);
        // считываем значения
        start = saveINT.getInt(SAVE0, start);
        // Each getInt uses the field's current value as its default. On a first run, with no saved
        // data, this gives start 0, clickTap 1, money 0, Lv 0 and lvCl 0, which are the field
        // initializers.
        clickTap = saveINT.getInt(SAVE1, clickTap);
        money = saveINT.getInt(SAVE2, money);
        Lv = saveINT.getInt(SAVE3, Lv);
        lvCl = saveINT.getInt(SAVE4, lvCl);

        // The level label is refreshed here, and again by uppBtn after every upgrade attempt.
        lvButton.setText("LV: "+ Lv);
        // Story mode: the main button is made visible. counter is never saved, so the story always
        // restarts from phrase 0 after a relaunch.
        if (start == 0){
            red_button.setVisibility(View.VISIBLE);
        }
        // While the static flag on Main2Activity is 0, every run of onCreate launches that
        // activity on top of this one.
        if (Main2Activity.zagruzka == 0){
            Intent intent0 = new Intent(MainActivity.this, Main2Activity.class);
            startActivity(intent0);
        }

        // Clicker mode: the coin, level and boost controls are restored, and the story button is
        // hidden. textRB is blanked because it is later used for the "+N" tap gain.
        if (start == 1) {
            red_button.setVisibility(View.INVISIBLE);
            moneyImage.setVisibility(View.VISIBLE);
            moneyText.setVisibility(View.VISIBLE);
            zvezdaImage.setVisibility(View.VISIBLE);
            tributton.setVisibility(View.VISIBLE);
            lvButton.setVisibility(View.VISIBLE);
            zxcointext.setVisibility(View.VISIBLE);
            zxcoin.setVisibility(View.VISIBLE);
            textRB.setText(" ");
            // The boost3 label shows the price of the next level, and these prices match the costs
            // in uppBtn: 100, 10K, 100K, 1M and 100M. At Lv 5 it shows MAX.
            if (Lv == 0){
                red_button12.setVisibility(View.VISIBLE);
                // Language 0 selects the Russian texts and language 1 the English ones. Any other
                // value leaves the label as the layout defines it.
                if (Main2Activity.language == 0){
                    boost3.setText("Улучшить кнопку\n\n100");}
                if (Main2Activity.language == 1){
                    boost3.setText("Improve button\n\n100");}
            }
            if (Lv == 1){
                red_button13.setVisibility(View.VISIBLE);
                if (Main2Activity.language == 0){
                    boost3.setText("Улучшить кнопку\n\n10K");}
                if (Main2Activity.language == 1){
                    boost3.setText("Improve button\n\n10K");}
            }
            if (Lv == 2){
                red_button14.setVisibility(View.VISIBLE);
                if (Main2Activity.language == 0){
                    boost3.setText("Улучшить кнопку\n\n100K");}
                if (Main2Activity.language == 1){
                    boost3.setText("Improve button\n\n100K");}
            }
            if (Lv == 3){
                red_button15.setVisibility(View.VISIBLE);
                if (Main2Activity.language == 0){
                    boost3.setText("Улучшить кнопку\n\n1M");}
                if (Main2Activity.language == 1){
                    boost3.setText("Improve button\n\n1M");}
            }
            if (Lv == 4){
                red_button16.setVisibility(View.VISIBLE);
                if (Main2Activity.language == 0){
                    boost3.setText("Улучшить кнопку\n\n100M");}
                if (Main2Activity.language == 1){
                    boost3.setText("Improve button\n\n100M");}
            }
            if (Lv == 5){
                red_button17.setVisibility(View.VISIBLE);
                if (Main2Activity.language == 0){
                    boost3.setText("Улучшить кнопку\n\nMAX");}
                if (Main2Activity.language == 1){
                    boost3.setText("Improve button\n\nMAX");}
            }
            // For each lvCl, boost2 shows the next per-tap amount and its price, and monbtn shows
            // the bonus that moneyPlus grants at that lvCl. For example, lvCl 2 shows "+10 … 5K",
            // and XBtn does set clickTap to 10 for 5000 coins at that level.
            if (lvCl == 0) {
                if (Main2Activity.language == 0){
                    boost2.setText("+2 монеты за клик\n\n100");
                    monbtn.setText("+50\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+2 coins per click\n\n100");
                    monbtn.setText("+50\ncoins");}
            }
            if (lvCl == 1){
                if (Main2Activity.language == 0){
                    boost2.setText("+5 монет за клик\n\n1K");
                    monbtn.setText("+250\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+5 coins per click\n\n1K");
                    monbtn.setText("+250\ncoins");}
            }
            if (lvCl == 2){
                if (Main2Activity.language == 0){
                    boost2.setText("+10 монет за клик\n\n5K");
                    monbtn.setText("+1K\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+10 coins per click\n\n5K");
                    monbtn.setText("+1K\ncoins");}
            }
            if (lvCl == 3){
                if (Main2Activity.language == 0){
                    boost2.setText("+50 монет за клик\n\n25K");
                    monbtn.setText("+5K\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+50 coins per click\n\n25K");
                    monbtn.setText("+5K\ncoins");}
            }
            if (lvCl == 4){
                if (Main2Activity.language == 0){
                    boost2.setText("+200 монет за клик\n\n100K");
                    monbtn.setText("+20K\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+200 coins per click\n\n100K");
                    monbtn.setText("+20K\ncoins");}
            }
            if (lvCl == 5){
                if (Main2Activity.language == 0){
                    boost2.setText("+500 монет за клик\n\n250K");
                    monbtn.setText("+50K\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+500 coins per click\n\n250K");
                    monbtn.setText("+50K\ncoins");}
            }
            if (lvCl == 6){
                if (Main2Activity.language == 0){
                    boost2.setText("+1K монет за клик\n\n1M");
                    monbtn.setText("+200K\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+1K coins per click\n\n1M");
                    monbtn.setText("+200K\ncoins");}
            }
            if (lvCl == 7){
                if (Main2Activity.language == 0){
                    boost2.setText("+5K монет за клик\n\n10M");
                    monbtn.setText("+1M\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+5K coins per click\n\n10M");
                    monbtn.setText("+1M\ncoins");}
            }
            if (lvCl == 8){
                if (Main2Activity.language == 0){
                    boost2.setText("+15K монет за клик\n\n100M");
                    monbtn.setText("+10M\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+15K coins per click\n\n100M");
                    monbtn.setText("+10M\ncoins");}
            }
            // At lvCl 9 the label reads MAX. XBtn has no branch for lvCl 9, so pressing it again
            // only refreshes the coin display.
            if (lvCl == 9){
                if (Main2Activity.language == 0){
                    boost2.setText("+ монет за клик\n\nMAX");
                    monbtn.setText("+10M\nмонет");}
                if (Main2Activity.language == 1){
                    boost2.setText("+ coins per click\n\nMAX");
                    monbtn.setText("+10M\ncoins");}
            }

            // The coin display uses one truncated decimal. The checks run from small to large
            // units, so the largest unit that applies writes last. Example: 1,234,567 gives
            // 1,234,567 / 1,000,000 = 1 and 234,567 / 100,000 = 2, so it shows "1.2M". At exactly
            // 1000, "1.0K" is written first and then replaced by "1000" from the last check.
            if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
            if (money >= 1000000) {moneyText.setText(money / 1000000 + "." + (money % 1000000) / 100000 + "M");}
            if (money >= 1000000000) {moneyText.setText(money/ 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
            if (money <= 1000){ moneyText.setText(""+money);}
            // The coin-bonus button appears 30 s after the clicker screen is shown. onTick does
            // nothing; only the finish matters.
            new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    monbtn.setVisibility(View.VISIBLE);
                }
            }.start();
        }
        // Each rewarded video object is loaded with its own unit id: the first resumes the story,
        // the second gives the triple income, and the third gives the coin bonus. Each one is
        // loaded again by its handler whenever it is not ready.
        MobileAds.initialize(this, "YOUR_AD_UNIT_ID_1");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build());

        MobileAds.initialize(this, "YOUR_AD_UNIT_ID_2");
        mRewardedVideoAd1 = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd1.loadAd("YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build());

        MobileAds.initialize(this, "YOUR_AD_UNIT_ID_3");
        mRewardedVideoAd2 = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd2.loadAd("YOUR_AD_UNIT_ID_3", new AdRequest.Builder().build());

        // The interstitial is loaded once here. Every spot that may show it also starts the next
        // load immediately afterwards.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.loadAd(new AdRequest.Builder().build());
        // With language 1 the English video image and texts replace the layout's defaults. With
        // language 0 the layout's own texts stay.
        if (Main2Activity.language == 1){
            video_ad.setBackgroundResource(R.drawable.kvesteng);
            textRB.setText("Don't press");
            boost1.setText("X3 coins per click\n\n");
        }
    }

    /**
     * Shows the story rewarded video if it is loaded. Otherwise it only starts a load, so the
     * player has to tap again once the load finishes. The listener is attached on every call,
     * replacing any earlier one on that object.
     */
    public void startVideoAd(View view) {
        if(mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
        else
        {
            mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build());
        }
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward moves the counter on by one, exactly as the correct choice would. For
                // example, at checkpoint 24 the counter becomes 25.
                counter = counter + 1;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                // Every view that a video_ad checkpoint can show is hidden here: 24, 149, 188, 307
                // and 488. This lets one handler close whichever checkpoint is on screen. The
                // checkpoints at 291 and 391 never show video_ad, so red_button8, red_button10 and
                // red_button11 are not touched.
                textRB.setVisibility(View.VISIBLE);
                red_button.setVisibility(View.VISIBLE);
                red_button1.setVisibility(View.GONE);
                red_button2.setVisibility(View.GONE);
                red_button3.setVisibility(View.GONE);
                red_button4.setVisibility(View.GONE);
                red_button5.setVisibility(View.GONE);
                red_button6.setVisibility(View.GONE);
                red_button7.setVisibility(View.GONE);
                red_button9.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
                klych1.setVisibility(View.GONE);
                klych2.setVisibility(View.GONE);
                endtext.setVisibility(View.GONE);
                endtext1.setVisibility(View.GONE);
                endtext2.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }
    /**
     * Opens this app's store page. It tries the details URI first, then the https store page. A
     * toast appears only when neither intent finds an activity.
     */
    public void rate(View view){
        //Собственно, оценка.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("details?id=ml.zibox.redbuttonnext"));
        if (!MyStartActivity(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.redbuttonnext"));
            if (!MyStartActivity(intent)) {
                Toast.makeText(getApplicationContext(),
                        "Мы не можем открыть android market",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Works the same way as rate, but targets the store page of another package.
     */
    public void yelGP(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("details?id=ml.zibox.whitebutton"));
        if (!MyStartActivity(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.whitebutton"));
            if (!MyStartActivity(intent)) {
                Toast.makeText(getApplicationContext(),
                        "Мы не можем открыть android market",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Works the same way as rate, for another package's store page.
     */
    public void ZXCoin(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("details?id=com.Zibox.ZXCoin"));
        if (!MyStartActivity(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.Zibox.ZXCoin"));
            if (!MyStartActivity(intent)) {
                Toast.makeText(getApplicationContext(),
                        "Мы не можем открыть android market",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    //Функция, не дающая крашиться приложению
    private boolean MyStartActivity(Intent aIntent) {
        // Returns true once startActivity returns without throwing. Only ActivityNotFoundException
        // is turned into false; any other exception still propagates to the caller.
        try
        {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Main story tap. counter is incremented first, so every check below compares against the
     * phrase index for this tap. The checkpoint blocks are independent ifs, but at most one
     * counter value can match. The trailing else belongs only to the 546 test, so every other
     * counter value also gets its phrase set there.
     */
    public void onClick(View view)
    {
        counter = counter + 1;
        // The press animation is started on the button's background. The timer stops it after 200
        // ms, and the 1 ms tick interval has no effect because onTick is empty.
        red_button.setBackgroundResource(R.drawable.anim);
        final AnimationDrawable animRh = (AnimationDrawable) red_button.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                animRh.stop();
            }
        }.start();

        // First choice. onClickRight (red_button1) moves the counter on by one, onClicLeft
        // (red_button2) resets it to 0, and video_ad skips the checkpoint.
        if (counter == 24) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            red_button.setVisibility(View.INVISIBLE);
            red_button1.setVisibility(View.VISIBLE);
            red_button2.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.VISIBLE);
        }
        // Interstitial point. The ad is shown only if it is loaded; otherwise the miss is logged.
        // A fresh load always follows, so the next point has an ad ready. The same pattern repeats
        // every 50 phrases up to 500, and again at 546.
        if (counter == 50) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 100) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // Second choice. English labels are set only for language 1; language 0 keeps the layout's
        // labels. onClickQwest1Right animates red_button3 and moves on, while onClickQwest1Left
        // animates red_button4 and sends the counter back to 133. The rewarded video is reloaded
        // so the skip can be played.
        if (counter == 149) {
            if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);
                red_button3.setText("iceberg");
                red_button4.setText("breakdown");}
            red_button.setVisibility(View.INVISIBLE);
            red_button3.setVisibility(View.VISIBLE);
            red_button4.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.VISIBLE);
            mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build());
        }
        // Phrase 150 follows checkpoint 149, where the main button is hidden. This block therefore
        // only runs if onClick itself moves the counter from 149 to 150; the choice handler
        // normally reaches 150 on its own.
        if (counter == 150) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // Hides both the phrase and the main button, and shows restart. restart() shows them again
        // without touching the counter, so the next tap continues at 175.
        if (counter == 174) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            textRB.setVisibility(View.INVISIBLE);
            red_button.setVisibility(View.INVISIBLE);
            restart.setVisibility(View.VISIBLE);
        }
        // Third choice. onClickQwest2Left (red_button6) moves on by one. onClickQwest2Bottom
        // (red_button5) and onClickQwest2Right (red_button7) both send the counter to 179, which
        // means nine more taps before 188 comes back.
        if (counter == 188) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);
                red_button5.setText("zero");
                red_button6.setText("blank");
                red_button7.setText("one");}
            red_button.setVisibility(View.INVISIBLE);
            red_button5.setVisibility(View.VISIBLE);
            red_button6.setVisibility(View.VISIBLE);
            red_button7.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.VISIBLE);
            mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build());
        }
        if (counter == 200) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // killtext is shown for phrase 208 only; the next tap, at 209, hides it again.
        if (counter == 208) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            killtext.setVisibility(View.VISIBLE);
        }
        if (counter == 209) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            killtext.setVisibility(View.GONE);
        }
        if (counter == 250) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // red_button8 replaces the main button. destr advances the counter on every tap, so seven
        // taps take it from 291 to 298, where the main button returns.
        if (counter == 291) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            red_button.setVisibility(View.INVISIBLE);
            red_button8.setVisibility(View.VISIBLE);
        }
        if (counter == 300) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // Key puzzle. The player must press klych2 (onKlych2) before klych1 (onKlych1) to move on.
        // Five klych1 presses without that destroy red_button9 and rewind the counter to 301.
        if (counter == 307) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            red_button.setVisibility(View.INVISIBLE);
            red_button9.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.VISIBLE);
            klych1.setVisibility(View.VISIBLE);
            klych2.setVisibility(View.VISIBLE);
            mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build());
        }
        if (counter == 350) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
        // Yes/no choice. onNet moves the counter on by one, while onDa resets it to 0 and restarts
        // the story. Both animate red_button10 before acting.
        if (counter == 391) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);
                red_button10.setText("yes");
                red_button11.setText("no");}
            red_button.setVisibility(View.INVISIBLE);
            red_button10.setVisibility(View.VISIBLE);
            red_button11.setVisibility(View.VISIBLE);
        }
        if (counter == 400) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 450) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // Ending choice. onEndtext1 continues at 489, onEndtext2 rewinds to 474, and video_ad
        // continues through the reward. The phrase text is hidden while the three end texts are
        // shown.
        if (counter == 488) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            textRB.setVisibility(View.INVISIBLE);
            red_button.setVisibility(View.INVISIBLE);
            endtext.setVisibility(View.VISIBLE);
            endtext1.setVisibility(View.VISIBLE);
            endtext2.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.VISIBLE);
            mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build());
        }
        if (counter == 500) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);}
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // Switches to clicker mode. Setting start = 1 is saved in onStop, so later launches take
        // the clicker branch of onCreate. The labels set here are the level-0 texts that onCreate
        // would also show. monbtn becomes visible after 30 s.
        if (counter == 546) {
            if (Main2Activity.language == 0){
                textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){
                textRB.setText(text.phrasesEng[counter]);
                boost2.setText("+2 coins per click\n\n100");
                boost3.setText("Improve button\n\n100");
                monbtn.setText("+50\ncoins");}
            red_button.setVisibility(View.INVISIBLE);
            red_button12.setVisibility(View.VISIBLE);
            moneyImage.setVisibility(View.VISIBLE);
            moneyText.setVisibility(View.VISIBLE);
            zvezdaImage.setVisibility(View.VISIBLE);
            tributton.setVisibility(View.VISIBLE);
            lvButton.setVisibility(View.VISIBLE);
            zxcoin.setVisibility(View.VISIBLE);
            zxcointext.setVisibility(View.VISIBLE);
            start = 1;
            new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    monbtn.setVisibility(View.VISIBLE);
                }
            }.start();
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else{
            if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
        }
    }

    /**
     * Closes the ending choice by moving the counter on one phrase from 488 to 489, then restores
     * the phrase text and the main button.
     */
    public void onEndtext1(View view)
    {
        counter = counter + 1;
        textRB.setVisibility(View.VISIBLE);
        if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
        if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
        red_button.setVisibility(View.VISIBLE);
        endtext.setVisibility(View.GONE);
        endtext1.setVisibility(View.GONE);
        endtext2.setVisibility(View.GONE);
        video_ad.setVisibility(View.GONE);
    }
    public void onEndtext2(View view)
    {
        // A fixed rewind: after 474, fourteen taps are needed to reach checkpoint 488 again.
        counter = 474;
        textRB.setVisibility(View.VISIBLE);
        if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
        if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
        red_button.setVisibility(View.VISIBLE);
        endtext.setVisibility(View.GONE);
        endtext1.setVisibility(View.GONE);
        endtext2.setVisibility(View.GONE);
        video_ad.setVisibility(View.GONE);
    }

    /**
     * The counter change and the button swap happen in the timer's onFinish, so the 200 ms
     * animation finishes playing before red_button10 is hidden.
     */
    public void onNet(View view) {
        red_button10.setBackgroundResource(R.drawable.animred);
        final AnimationDrawable animRh = (AnimationDrawable) red_button10.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = counter + 1;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button.setVisibility(View.VISIBLE);
                red_button10.setVisibility(View.GONE);
                red_button11.setVisibility(View.GONE);
                animRh.stop();
            }
        }.start();
    }

    /**
     * Plays the 900 ms destroy animation first, then resets the counter to 0. Only the story
     * restarts; clicker fields such as money are not touched.
     */
    public void onDa(View view) {
        red_button10.setBackgroundResource(R.drawable.animdestroy);
        final AnimationDrawable animRh = (AnimationDrawable) red_button10.getBackground();
        animRh.start();
        new CountDownTimer(900, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = 0;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button.setVisibility(View.VISIBLE);
                red_button10.setVisibility(View.GONE);
                red_button11.setVisibility(View.GONE);
                animRh.stop();
            }
        }.start();
    }

    /**
     * neon counts every klych1 press and is reset only by the fifth-press branch. Once onKlych2
     * has set klone to 1, it stays 1, so each later klych1 press moves the counter on.
     */
    public void onKlych1(View view) {
        neon = neon + 1;
        if (klone == 1) {
            counter = counter + 1;
            klych1.setBackgroundResource(R.drawable.kl2);
            if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
            red_button.setVisibility(View.VISIBLE);
            red_button9.setVisibility(View.GONE);
            video_ad.setVisibility(View.GONE);
            klych1.setVisibility(View.GONE);
            klych2.setVisibility(View.GONE);
            // Both key buttons get their starting images back, so they look unused if checkpoint
            // 307 is reached again.
            klych2.setBackgroundResource(R.drawable.klnev1);
            klych1.setBackgroundResource(R.drawable.kl1);
        }
        if (neon == 5) {
            red_button9.setBackgroundResource(R.drawable.animdestroy);
            final AnimationDrawable animRh = (AnimationDrawable) red_button9.getBackground();
            animRh.start();
            new CountDownTimer(900, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Rewinds to 301, so six taps bring the key puzzle back at 307.
                    counter = 301;
                    if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                    if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                    red_button.setVisibility(View.VISIBLE);
                    red_button9.setVisibility(View.GONE);
                    video_ad.setVisibility(View.GONE);
                    klych1.setVisibility(View.GONE);
                    klych2.setVisibility(View.GONE);
                    animRh.stop();
                    neon = 0;
                }
            }.start();
        }
    }
    /**
     * Only marks the key as taken and swaps klych2's image. The counter does not change until
     * klych1 is pressed.
     */
    public void onKlych2(View view){
        klone = 1;
        klych2.setBackgroundResource(R.drawable.klnev2);
    }
    /**
     * Unlike the other choice handlers, the counter advances right away rather than in the timer,
     * so each tap shows a new phrase while the 200 ms animation plays.
     */
    public void destr(View view) {
        red_button8.setBackgroundResource(R.drawable.animeror);
        final AnimationDrawable animRh = (AnimationDrawable) red_button8.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                animRh.stop();
            }
        }.start();
            counter = counter + 1;
            if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
        // At 298 the phrase is set again (the same value) and the main story button takes over
        // from red_button8.
        if (counter == 298) {
            if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
            if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
            red_button8.setVisibility(View.GONE);
            red_button.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Only restores visibility. The counter stays at 174, so the next tap gives 175.
     */
    public void restart(View view){
        restart.setVisibility(View.GONE);
        textRB.setVisibility(View.VISIBLE);
        red_button.setVisibility(View.VISIBLE);
    }


    /**
     * Correct answer at checkpoint 24. After the 200 ms animation the counter goes from 24 to 25,
     * and every choice view is hidden.
     */
    public void onClickRight(View view) {
        red_button1.setBackgroundResource(R.drawable.animred);
        AnimationDrawable animRh = (AnimationDrawable) red_button1.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = counter + 1;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button1.setVisibility(View.GONE);
                red_button.setVisibility(View.VISIBLE);
                red_button2.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Wrong answer at checkpoint 24: after the animation, the story restarts from phrase 0.
     */
    public void onClicLeft(View view) {
        red_button2.setBackgroundResource(R.drawable.animstaraya);
        AnimationDrawable animRh = (AnimationDrawable) red_button2.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = 0;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button.setVisibility(View.VISIBLE);
                red_button1.setVisibility(View.GONE);
                red_button2.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Correct answer at checkpoint 149. The counter goes to 150 after the animation. The
     * interstitial is only shown if it is already loaded, and a new load is always requested.
     */
    public void onClickQwest1Right(View view) {
        red_button3.setBackgroundResource(R.drawable.animred);
        AnimationDrawable animRh = (AnimationDrawable) red_button3.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = counter + 1;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                // Phrase 150 is reached here, not in onClick, so its interstitial is shown here.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                mInterstitial.loadAd(new AdRequest.Builder().build());
                red_button3.setVisibility(View.GONE);
                red_button.setVisibility(View.VISIBLE);
                red_button4.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Wrong answer at checkpoint 149: 900 ms of destroy animation, then the counter is set to 133,
     * so sixteen taps lead back to 149.
     */
    public void onClickQwest1Left(View view) {
        red_button4.setBackgroundResource(R.drawable.animdestroy);
        AnimationDrawable animRh = (AnimationDrawable) red_button4.getBackground();
        animRh.start();
        new CountDownTimer(900, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = 133;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button3.setVisibility(View.GONE);
                red_button.setVisibility(View.VISIBLE);
                red_button4.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Wrong answer at checkpoint 188. The counter is set to 179, and all three choice buttons and
     * video_ad are hidden.
     */
    public void onClickQwest2Right(View view) {
        red_button7.setBackgroundResource(R.drawable.animdestroy);
        AnimationDrawable animRh = (AnimationDrawable) red_button7.getBackground();
        animRh.start();
        new CountDownTimer(900, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = 179;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button5.setVisibility(View.GONE);
                red_button.setVisibility(View.VISIBLE);
                red_button6.setVisibility(View.GONE);
                red_button7.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Behaves exactly like onClickQwest2Right, but animates red_button5 instead.
     */
    public void onClickQwest2Bottom(View view) {
        red_button5.setBackgroundResource(R.drawable.animdestroy);
        AnimationDrawable animRh = (AnimationDrawable) red_button5.getBackground();
        animRh.start();
        new CountDownTimer(900, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = 179;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button5.setVisibility(View.GONE);
                red_button.setVisibility(View.VISIBLE);
                red_button6.setVisibility(View.GONE);
                red_button7.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * Correct answer at checkpoint 188: the counter goes to 189 once the 200 ms animation ends.
     */
    public void onClickQwest2Left(View view) {
        red_button6.setBackgroundResource(R.drawable.animred);
        AnimationDrawable animRh = (AnimationDrawable) red_button6.getBackground();
        animRh.start();
        new CountDownTimer(200, 1) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                counter = counter + 1;
                if (Main2Activity.language == 0){textRB.setText(text.phrases[counter]);}
                if (Main2Activity.language == 1){textRB.setText(text.phrasesEng[counter]);}
                red_button5.setVisibility(View.GONE);
                red_button.setVisibility(View.VISIBLE);
                red_button6.setVisibility(View.GONE);
                red_button7.setVisibility(View.GONE);
                video_ad.setVisibility(View.GONE);
            }
        }.start();
    }

private void display(String number) {
        moneyText.setText(number);
}
    /**
     * Clicker tap. It adds clickTap × videoShet coins; for example, clickTap 5 during the triple
     * boost adds 15. Only the image for the current Lv is animated. The "+N" text fades through
     * the alpha animation, and the timer blanks it 200 ms later.
     */
    public void end(View view){
        money = money + clickTap * videoShet;
        if (Lv == 0){
            red_button12.setBackgroundResource(R.drawable.anim);
            final AnimationDrawable animRh = (AnimationDrawable) red_button12.getBackground();
            animRh.start();
            new CountDownTimer(200, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    animRh.stop();
                    textRB.setText(" ");
                }
            }.start();
        }
        if (Lv == 1){
            red_button13.setBackgroundResource(R.drawable.animyellow);
            final AnimationDrawable animYL = (AnimationDrawable) red_button13.getBackground();
            animYL.start();
            new CountDownTimer(200, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    animYL.stop();
                    textRB.setText(" ");
                }
            }.start();
        }
        if (Lv == 2){
            red_button14.setBackgroundResource(R.drawable.animgreen);
            final AnimationDrawable animGR = (AnimationDrawable) red_button14.getBackground();
            animGR.start();
            new CountDownTimer(200, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    animGR.stop();
                    textRB.setText(" ");
                }
            }.start();
        }
        if (Lv == 3){
            red_button15.setBackgroundResource(R.drawable.animblack);
            final AnimationDrawable animBL = (AnimationDrawable) red_button15.getBackground();
            animBL.start();
            new CountDownTimer(200, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    animBL.stop();
                    textRB.setText(" ");
                }
            }.start();
        }
        if (Lv == 4){
            red_button16.setBackgroundResource(R.drawable.animblue);
            final AnimationDrawable animBE = (AnimationDrawable) red_button16.getBackground();
            animBE.start();
            new CountDownTimer(200, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    animBE.stop();
                    textRB.setText(" ");
                }
            }.start();
        }
        if (Lv == 5){
            red_button17.setBackgroundResource(R.drawable.animbow);
            final AnimationDrawable animBW = (AnimationDrawable) red_button17.getBackground();
            animBW.start();
            new CountDownTimer(200, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    animBW.stop();
                    textRB.setText(" ");
                }
            }.start();
        }
        // The gain is calculated again from the same fields rather than from the change in money.
        // Both give the same value because neither field changes in between.
        textRB.setText("+" + (clickTap*videoShet));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        textRB.startAnimation(animation);

        if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
        if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
        if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
        if (money <= 1000){ moneyText.setText(""+money);}

    }
    /**
     * Button level upgrade. The tiers are separate ifs checked in ascending order, so one press
     * can climb several levels. Example: Lv 0 with 10,100 coins pays 100 to reach Lv 1 (10,000
     * left), then 10,000 to reach Lv 2 (0 left). If the price is not met, the state is unchanged,
     * though the animation and label refresh still happen.
     */
    public void uppBtn(View view){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.but);
        boost3.startAnimation(animation);
        // Each tier requires money at least equal to the price before subtracting it, so these
        // purchases never take money below zero.
        if (Lv == 0 && money >=100) {
            Lv = 1;
            money = money - 100;
            red_button12.setVisibility(View.INVISIBLE);
            red_button13.setVisibility(View.VISIBLE);
            if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
            if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
            if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
            if (money <= 1000){ moneyText.setText(""+money);}
            if (Main2Activity.language == 0){boost3.setText("Улучшить кнопку\n\n10K");}
            if (Main2Activity.language == 1){boost3.setText("Improve button\n\n10K");}
        }
        if (Lv == 1 && money >=10000) {
            Lv = 2;
            money = money - 10000;
            red_button13.setVisibility(View.INVISIBLE);
            red_button14.setVisibility(View.VISIBLE);
            if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
            if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
            if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
            if (money <= 1000){ moneyText.setText(""+money);}
            if (Main2Activity.language == 0){boost3.setText("Улучшить кнопку\n\n100K");}
            if (Main2Activity.language == 1){boost3.setText("Improve button\n\n100K");}
        }
        if (Lv == 2 && money >=100000) {
            Lv = 3;
            money = money - 100000;
            red_button14.setVisibility(View.INVISIBLE);
            red_button15.setVisibility(View.VISIBLE);
            if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
            if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
            if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
            if (money <= 1000){ moneyText.setText(""+money);}
            if (Main2Activity.language == 0){boost3.setText("Улучшить кнопку\n\n1M");}
            if (Main2Activity.language == 1){boost3.setText("Improve button\n\n1M");}
        }
        if (Lv == 3 && money >=1000000) {
            Lv = 4;
            money = money - 1000000;
            red_button15.setVisibility(View.INVISIBLE);
            red_button16.setVisibility(View.VISIBLE);
            if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
            if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
            if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
            if (money <= 1000){ moneyText.setText(""+money);}
            if (Main2Activity.language == 0){boost3.setText("Улучшить кнопку\n\n100M");}
            if (Main2Activity.language == 1){boost3.setText("Improve button\n\n100M");}
        }
        if (Lv == 4 && money >=100000000) {
            Lv = 5;
            money = money - 100000000;
            red_button16.setVisibility(View.INVISIBLE);
            red_button17.setVisibility(View.VISIBLE);
            if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
            if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
            if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
            if (money <= 1000){ moneyText.setText(""+money);}
            if (Main2Activity.language == 0){boost3.setText("Улучшить кнопку\n\nMAX");}
            if (Main2Activity.language == 1){boost3.setText("Improve button\n\nMAX");}
        }
        // At Lv 5 the only effect is relabelling to MAX; Lv and money stay the same.
        if (Lv == 5 && money >=1000000000) {
            if (Main2Activity.language == 0){boost3.setText("Улучшить кнопку\n\nMAX");}
            if (Main2Activity.language == 1){boost3.setText("Improve button\n\nMAX");}
        }
        // The label is refreshed on every press, whether or not a level was bought.
        lvButton.setText("LV: "+Lv);

    }

    /**
     * Per-tap upgrade. clickTap is replaced by the tier's value, not added to. As in uppBtn, the
     * tiers cascade within one press. Example: lvCl 0 with 1,100 coins ends at lvCl 2 with
     * clickTap 5 and 0 coins.
     */
    public void XBtn(View view){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.but);
        boost2.startAnimation(animation);
        if (lvCl == 0 && money >= 100){
            lvCl = 1;
            clickTap = 2;
            money = money - 100;
            if (Main2Activity.language == 0){boost2.setText("+5 монет за клик\n\n1K");}
            else if (Main2Activity.language == 1){boost2.setText("+5 coins per click\n\n1K");}
        }
        if (lvCl == 1 && money >= 1000){
            lvCl = 2;
            clickTap = 5;
            money = money - 1000;
            if (Main2Activity.language == 0){boost2.setText("+10 монет за клик\n\n5K");}
            else if (Main2Activity.language == 1){boost2.setText("+10 coins per click\n\n5K");}
        }
        if (lvCl == 2 && money >= 5000){
            lvCl = 3;
            clickTap = 10;
            money = money - 5000;
            if (Main2Activity.language == 0){boost2.setText("+50 монет за клик\n\n25K");}
            else if (Main2Activity.language == 1){boost2.setText("+50 coins per click\n\n25K");}
        }
        if (lvCl == 3 && money >= 25000){
            lvCl = 4;
            clickTap = 50;
            money = money - 25000;
            if (Main2Activity.language == 0){boost2.setText("+200 монет за клик\n\n100K");}
            else if (Main2Activity.language == 1){boost2.setText("+200 coins per click\n\n100K");}
        }
        if (lvCl == 4 && money >= 100000){
            lvCl = 5;
            clickTap = 200;
            money = money - 100000;
            if (Main2Activity.language == 0){boost2.setText("+500 монет за клик\n\n250K");}
            else if (Main2Activity.language == 1){boost2.setText("+500 coins per click\n\n250K");}
        }
        if (lvCl == 5 && money >= 250000){
            lvCl = 6;
            clickTap = 500;
            money = money - 250000;
            if (Main2Activity.language == 0){boost2.setText("+1K монет за клик\n\n1M");}
            else if (Main2Activity.language == 1){boost2.setText("+1K coins per click\n\n1M");}
        }
        if (lvCl == 6 && money >= 1000000){
            lvCl = 7;
            clickTap = 1000;
            money = money - 1000000;
            if (Main2Activity.language == 0){boost2.setText("+5K монет за клик\n\n10M");}
            else if (Main2Activity.language == 1){boost2.setText("+5K coins per click\n\n10M");}
        }
        if (lvCl == 7 && money >= 10000000){
            lvCl = 8;
            clickTap = 5000;
            money = money - 10000000;
            if (Main2Activity.language == 0){boost2.setText("+15K монет за клик\n\n100M");}
            else if (Main2Activity.language == 1){boost2.setText("+15K coins per click\n\n100M");}
        }
        if (lvCl == 8 && money >= 100000000){
            lvCl = 9;
            clickTap = 15000;
            money = money - 100000000;
            if (Main2Activity.language == 0){boost2.setText("+ монеты за клик\n\nMAX");}
           else if (Main2Activity.language == 1){boost2.setText("+ coins per click\n\nMAX");}
        }

        // The coin display is redrawn even when nothing was bought.
        if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
        if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
        if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
        if (money <= 1000){ moneyText.setText(""+money);}
    }

    /**
     * Shows the triple-income video if it is loaded, otherwise starts a load. The listener
     * replaces any earlier one on that object each time the button is pressed.
     */
    public void videoX5(View view){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.but);
        boost1.startAnimation(animation);
        if(mRewardedVideoAd1.isLoaded()) {
            mRewardedVideoAd1.show();
        }
        else
        {
            mRewardedVideoAd1.loadAd("YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build());
        }
        mRewardedVideoAd1.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // videoShet is read by end on every tap. It returns to 1 only when the 30 s
                // countdown finishes.
                videoShet = 3;
                // proverka is 1 only when no countdown is running, so a reward received during a
                // countdown does not start a second one. The running countdown is not extended
                // either.
                if (proverka == 1) {
                    new CountDownTimer(30000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            if (Main2Activity.language == 0) {
                                // millisUntilFinished is shown in whole seconds; for example,
                                // 29,500 ms appears as 29 sec.
                                boost1.setText("X3 на:\n" + (millisUntilFinished / 1000) + " сек\n\n");
                            } else if (Main2Activity.language == 1) {
                                boost1.setText("X3 for:\n" + (millisUntilFinished / 1000) + " sec\n\n");
                            }
                        }

                        public void onFinish() {
                            videoShet = 1;
                            if (Main2Activity.language == 0) {
                                boost1.setText("X3 монет за клик\n\n");
                            }
                            if (Main2Activity.language == 1) {
                                boost1.setText("X3 coins per click\n\n");
                            }
                            proverka = 1;
                        }
                    }.start();
                }
                // This is set after the check whether or not a countdown was started. Only the
                // countdown's onFinish sets proverka back to 1.
                proverka = 0;
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }
    /**
     * Shows the coin-bonus video if it is loaded, otherwise starts a load. The bonus is granted
     * only in onRewarded, and its size depends on lvCl at the moment of the reward.
     */
    public void moneyPlus(View view){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.but);
        monbtn.startAnimation(animation);
        if(mRewardedVideoAd2.isLoaded()) {
            mRewardedVideoAd2.show();
        }
        else
        {
            mRewardedVideoAd2.loadAd("YOUR_AD_UNIT_ID_3", new AdRequest.Builder().build());
        }
        mRewardedVideoAd2.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Bonus per lvCl: 50, 250, 1K, 5K, 20K, 50K, 200K, 1M, then 10M for both 8 and 9.
                // The label is set to the amount just granted.
                if (lvCl == 0) {
                    if (Main2Activity.language == 0) {
                        monbtn.setText("+50\nмонет");
                    }
                    if (Main2Activity.language == 1) {
                        monbtn.setText("+50\ncoins");
                    }
                    money = money + 50;
                }
                if (lvCl == 1) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+250\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+250\ncoins");}
                    money = money + 250;
                }
                if (lvCl == 2) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+1K\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+1K\ncoins");}
                    money = money + 1000;
                }
                if (lvCl == 3) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+5K\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+5K\ncoins");}
                    money = money + 5000;
                }
                if (lvCl == 4) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+20K\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+20K\ncoins");}
                    money = money + 20000;
                }
                if (lvCl == 5) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+50K\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+50K\ncoins");}
                    money = money + 50000;
                }
                if (lvCl == 6) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+200K\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+200K\ncoins");}
                    money = money + 200000;
                }
                if (lvCl == 7) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+1M\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+1M\ncoins");}
                    money = money + 1000000;
                }
                if (lvCl == 8) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+10M\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+10M\ncoins");}
                    money = money + 10000000;
                }
                if (lvCl == 9) {
                    if (Main2Activity.language == 0){
                        monbtn.setText("+10M\nмонет");}
                    if (Main2Activity.language == 1){
                        monbtn.setText("+10M\ncoins");}
                    money = money + 10000000;
                }
                if (money >= 1000) {moneyText.setText(money / 1000 + "." + (money % 1000) / 100 + "K");}
                if (money >= 1000000){moneyText.setText(money / 1000000 + "."+ (money % 1000000) / 100000 + "M");}
                if (money >= 1000000000) {moneyText.setText(money / 1000000000 + "." + (money % 1000000000) / 100000000 + "B");}
                if (money <= 1000){ moneyText.setText(""+money);}
                // Hides monbtn 200 ms after the reward, giving its press animation time to play
                // out.
                new CountDownTimer(200, 1) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        monbtn.setVisibility(View.GONE);
                    }
                }.start();
                // 90 s cooldown. The label is then rebuilt from the lvCl current at that moment,
                // which may have changed through XBtn, before the button is shown again.
                new CountDownTimer(90000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (lvCl == 0) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+50\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+50\ncoins");}
                        }
                        if (lvCl == 1) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+250\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+250\ncoins");}
                        }
                        if (lvCl == 2) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+1K\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+1K\ncoins");}
                        }
                        if (lvCl == 3) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+5K\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+5K\ncoins");}
                        }
                        if (lvCl == 4) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+20K\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+20K\ncoins");}
                        }
                        if (lvCl == 5) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+50K\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+50K\ncoins");}
                        }
                        if (lvCl == 6) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+200K\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+200K\ncoins");}
                        }
                        if (lvCl == 7) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+1M\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+1M\ncoins");}
                        }
                        if (lvCl == 8) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+10M\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+10M\ncoins");}
                        }
                        if (lvCl == 9) {
                            if (Main2Activity.language == 0){
                                monbtn.setText("+10M\nмонет");}
                            if (Main2Activity.language == 1){
                                monbtn.setText("+10M\ncoins");}
                        }
                        monbtn.setVisibility(View.VISIBLE);
                    }
                }.start();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }

    /**
     * Saves the progress each time the activity stops. commit writes synchronously. counter,
     * videoShet and proverka are not saved, so they start from their initial values when the
     * activity is created again.
     */
    protected void onStop(){
        super.onStop();

        // Получаем настройки активити
        SharedPreferences saveINT = getPreferences(MODE_PRIVATE);
        // Для сохранения данных используется SharedPreferences.Editor
        // вызываем метод edit()
        SharedPreferences.Editor edit0 = saveINT.edit();
        // передаем изменения
        edit0.putInt(SAVE0, start);
        // Each value is written under the same key that onCreate reads it from. If the key order
        // here and in onCreate ever differs, the values get swapped on the next launch.
        edit0.putInt(SAVE1, clickTap);
        edit0.putInt(SAVE2, money);
        edit0.putInt(SAVE3, Lv);
        edit0.putInt(SAVE4, lvCl);
        // утверждаем изменения
        edit0.commit();
    }
}
