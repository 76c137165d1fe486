/*
 * Drives MainActivity under Robolectric as a player would, tapping only visible views and reading
 * back its public fields and texts. Time passes only through idle, which runs the delayed steps
 * and timers the activity posts on the main looper. Story tests use playTo to reach a numbered
 * phrase and then check each choice there. Clicker tests seed saved progress through
 * launchClicker. The ad stubs make ads ready at once: interstitials are counted through the "Ads"
 * log, and rewards arrive on the looper.
 */
package ml.zibox.redbuttonnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * launch() replaces this field and a on every call, so they always point at the most recently
     * launched activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity a;

    @Before
    public void setUp() {
        // A process where the loading screen has run, on a Russian device.
        Main2Activity.zagruzka = 1;
        // These are static, so launching a new activity does not reset them. Each test starts from
        // these values, and a test that changes them affects only later launches within that same
        // test.
        Main2Activity.language = 0;
    }

    private MainActivity launch() {
        // Resolving the launcher intent from the manifest makes the test open the same activity
        // the home screen would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        a = controller.get();
        return a;
    }

    /** Saved progress of the clicker stage, as an earlier run left it. */
    private MainActivity launchClicker(int money, int clickTap, int lv, int lvCl) {
        // commit() writes synchronously, so onCreate sees the values. Key 0 is 1, and keys 1 to 4
        // hold clickTap, money, lv and lvCl in that order; as clickerButtonEarnsCoins shows, this
        // opens straight on the clicker stage.
        app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("Сохраненнии0", 1).putInt("Сохраненнии1", clickTap)
                .putInt("Сохраненнии2", money).putInt("Сохраненнии3", lv)
                .putInt("Сохраненнии4", lvCl).commit();
        return launch();
    }

    private static void idle(long millis) {
        // Runs the tasks and timers that fall due within millis of the fake clock. Robolectric's
        // clock moves only here, so nothing delayed happens between taps unless a test calls this.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** A player's tap: only a view that shows can be tapped. */
    private static void tap(View view) {
        // performClick would run the listener of a hidden view as well, so the check is what keeps
        // taps to what a player can reach.
        assertTrue("tapped a view that does not show", visible(view));
        view.performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Plays on with the right answers until the phrase target shows. */
    private void playTo(int target) {
        // Each pass taps the one right answer for the screen that shows, checking buttons in this
        // fixed order, then waits 200 ms. If a step jumps past target, the loop ends with counter
        // above target and the final assert fails.
        while (a.counter < target) {
            if (visible(a.red_button)) {
                tap(a.red_button);
            } else if (visible(a.red_button1)) {
                tap(a.red_button1);
            } else if (visible(a.red_button3)) {
                tap(a.red_button3);
            } else if (visible(a.restart)) {
                tap(a.restart);
            } else if (visible(a.red_button6)) {
                tap(a.red_button6);
            } else if (visible(a.red_button8)) {
                tap(a.red_button8);
            } else if (visible(a.klych1)) {
                // klych2 must come first: keysAt307 shows that klych1 on its own, tapped five
                // times, sends the story back to 301.
                tap(a.klych2);
                tap(a.klych1);
            } else if (visible(a.red_button11)) {
                tap(a.red_button11);
            } else {
                // Nothing else shows on the ending screen at 488, where endtext1 is the way on.
                tap(a.endtext1);
            }
            idle(200);
        }
        assertEquals(target, a.counter);
    }

    private void assertPhrase(int counter) {
        assertEquals(counter, a.counter);
        // The Russian phrase list is used, so this holds only while language is 0.
        assertEquals(text.phrases[counter], text(a.textRB));
    }

    @Test
    public void firstStartOpensLoadingScreenOnce() {
        // With zagruzka at 0, launching starts Main2Activity. Building that activity sets zagruzka
        // to 1, and its timer finishes it after 2000 ms, so the second launch starts nothing.
        Main2Activity.zagruzka = 0;
        launch();
        Intent loading = shadowOf(a).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), loading.getComponent().getClassName());
        Main2Activity main2 = Robolectric.buildActivity(Main2Activity.class, loading).setup().get();
        assertEquals(1, Main2Activity.zagruzka);
        idle(2000);
        assertTrue(main2.isFinishing());

        launch();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void languagePicksTheTexts() {
        launch();
        assertEquals("Не нажимай", text(a.textRB));
        tap(a.red_button);
        assertEquals(text.phrases[0], text(a.textRB));

        // This takes effect only on the next launch, which builds a new activity that shows the
        // English texts.
        Main2Activity.language = 1;
        launch();
        assertEquals("Don't press", text(a.textRB));
        assertEquals("X3 coins per click\n\n", text(a.boost1));
        tap(a.red_button);
        assertEquals(text.phrasesEng[0], text(a.textRB));
    }

    @Test
    public void storyTellsAPhraseATapWithInterstitialsAtMilestones() {
        launch();
        for (int i = 0; i < 3; i++) {
            tap(a.red_button);
            assertPhrase(i);
        }
        playTo(49);
        // There is no interstitial through phrase 49, one at 50 and ten by 500, which is one per
        // 50 phrases, as counted by the stub's log lines.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        playTo(50);
        assertPhrase(50);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        playTo(500);
        assertEquals(10, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void choiceAt24() {
        launch();
        playTo(24);
        // At 24 the main button gives way to two answers and the video button.
        assertTrue(visible(a.red_button1) && visible(a.red_button2) && visible(a.video_ad));
        assertTrue(!visible(a.red_button));
        tap(a.red_button2);
        idle(200);
        // red_button2 sends the story back to phrase 0.
        assertPhrase(0);
        assertTrue(visible(a.red_button) && !visible(a.red_button1) && !visible(a.red_button2));

        playTo(24);
        tap(a.red_button1);
        // After red_button1, counter stays at 24 until the delayed step runs.
        assertEquals(24, a.counter);
        idle(200);
        assertPhrase(25);
        assertTrue(visible(a.red_button) && !visible(a.red_button2) && !visible(a.video_ad));
    }

    @Test
    public void choiceAt149() {
        launch();
        playTo(149);
        // red_button4 is the wrong answer; after 900 ms the story falls back to 133.
        tap(a.red_button4);
        idle(900);
        assertPhrase(133);
        assertTrue(visible(a.red_button) && !visible(a.red_button3));

        playTo(149);
        tap(a.red_button3);
        idle(200);
        assertPhrase(150);
        assertTrue(!visible(a.red_button4) && !visible(a.video_ad));
    }

    @Test
    public void phrase174WaitsForRestart() {
        launch();
        playTo(174);
        // At 174 the text and button hide until restart is tapped, and the next tap shows 175.
        assertTrue(!visible(a.textRB) && !visible(a.red_button) && visible(a.restart));
        tap(a.restart);
        assertTrue(visible(a.textRB) && visible(a.red_button) && !visible(a.restart));
        tap(a.red_button);
        assertPhrase(175);
    }

    @Test
    public void choiceAt188() {
        launch();
        playTo(188);
        tap(a.red_button5);
        idle(900);
        // Both red_button5 and red_button7 lead back to 179; only red_button6 goes on to 189.
        assertPhrase(179);
        playTo(188);
        tap(a.red_button7);
        idle(900);
        assertPhrase(179);
        assertTrue(!visible(a.red_button5) && !visible(a.red_button6) && !visible(a.red_button7));

        playTo(188);
        tap(a.red_button6);
        idle(200);
        assertPhrase(189);
    }

    @Test
    public void killtextShowsForPhrase208Only() {
        launch();
        playTo(207);
        assertTrue(!visible(a.killtext));
        playTo(208);
        assertTrue(visible(a.killtext));
        playTo(209);
        assertTrue(!visible(a.killtext));
    }

    @Test
    public void errorButtonRunsTo298() {
        launch();
        playTo(291);
        assertTrue(visible(a.red_button8) && !visible(a.red_button));
        // From 292 to 298, red_button8 replaces the main button and moves one phrase per tap with
        // no delay.
        for (int i = 292; i < 298; i++) {
            tap(a.red_button8);
            assertPhrase(i);
        }
        assertTrue(visible(a.red_button8) && !visible(a.red_button));
        tap(a.red_button8);
        assertPhrase(298);
        assertTrue(!visible(a.red_button8) && visible(a.red_button));
    }

    @Test
    public void keysAt307() {
        launch();
        playTo(307);
        assertTrue(visible(a.red_button9) && visible(a.klych1) && visible(a.klych2));
        for (int i = 0; i < 4; i++) {
            tap(a.klych1);
        }
        // Four wrong taps leave the story at 307; the fifth, after 900 ms, sends it to 301 and
        // hides the keys.
        idle(900);
        assertPhrase(307);
        tap(a.klych1);
        idle(900);
        assertPhrase(301);
        assertTrue(!visible(a.klych1) && !visible(a.red_button9) && visible(a.red_button));

        playTo(307);
        tap(a.klych2);
        tap(a.klych1);
        assertPhrase(308);
        assertTrue(!visible(a.klych1) && !visible(a.klych2) && visible(a.red_button));
    }

    @Test
    public void leaveTheLevelAt391() {
        launch();
        playTo(391);
        tap(a.red_button10);
        idle(200);
        // The return to phrase 0 is delayed: it has not happened at 200 ms but has by 900 ms.
        assertEquals(391, a.counter);
        idle(700);
        assertPhrase(0);
        assertTrue(!visible(a.red_button10) && !visible(a.red_button11) && visible(a.red_button));

        playTo(391);
        tap(a.red_button11);
        idle(200);
        assertPhrase(392);
    }

    @Test
    public void endingAt488() {
        launch();
        playTo(488);
        assertTrue(!visible(a.textRB) && visible(a.endtext) && visible(a.endtext2));
        tap(a.endtext2);
        // endtext2 leads back to 474, while endtext1 goes on to 489.
        assertPhrase(474);
        assertTrue(visible(a.textRB) && !visible(a.endtext) && !visible(a.endtext1));

        playTo(488);
        tap(a.endtext1);
        assertPhrase(489);
        assertTrue(visible(a.red_button) && !visible(a.endtext2) && !visible(a.video_ad));
    }

    @Test
    public void rewardedVideoSkipsAChoiceInThePlayersLanguage() {
        Main2Activity.language = 1;
        launch();
        playTo(24);
        tap(a.video_ad);
        // The stub posts onRewarded to the main looper, so the jump over the choice to 25, in
        // English, lands only once the looper runs.
        idle(0);
        assertEquals(25, a.counter);
        assertEquals(text.phrasesEng[25], text(a.textRB));
        assertTrue(visible(a.red_button) && !visible(a.red_button1) && !visible(a.red_button2));
        assertTrue(!visible(a.video_ad));
    }

    @Test
    public void phrase546OpensTheClicker() {
        launch();
        playTo(546);
        assertEquals(1, a.start);
        assertTrue(!visible(a.red_button) && visible(a.red_button12) && visible(a.moneyImage));
        assertTrue(visible(a.moneyText) && visible(a.zvezdaImage) && visible(a.tributton));
        assertTrue(visible(a.lvButton) && visible(a.zxcoin) && visible(a.zxcointext));
        // The bonus button stays hidden for 29 s after the clicker opens and shows at 30 s.
        idle(29000);
        assertTrue(!visible(a.monbtn));
        idle(1000);
        assertTrue(visible(a.monbtn));
    }

    @Test
    public void clickerButtonEarnsCoins() {
        // 15745 + 5 gives 15750. That is 15.75 thousand, shown as 15.7K, so the decimal is cut
        // rather than rounded.
        launchClicker(15745, 5, 0, 0);
        tap(a.red_button12);
        assertEquals(15750, a.money);
        assertEquals("+5", text(a.textRB));
        assertEquals("15.7K", text(a.moneyText));
    }

    @Test
    public void moneyShowsTheLargestUnit() {
        // 999 and 1000 show in full, and from 1001 the K unit appears. 1234567 gives 1.2M and
        // 2100000000 gives 2.1B.
        launchClicker(999, 1, 0, 0);
        assertEquals("999", text(a.moneyText));
        tap(a.red_button12);
        assertEquals("1000", text(a.moneyText));
        tap(a.red_button12);
        assertEquals("1.0K", text(a.moneyText));
        launchClicker(1234567, 1, 0, 0);
        assertEquals("1.2M", text(a.moneyText));
        launchClicker(2100000000, 1, 0, 0);
        assertEquals("2.1B", text(a.moneyText));
    }

    @Test
    public void upgradeButtonBuysLevelsWhileMoneyLasts() {
        // One tap buys level 1 for 100 and level 2 for 10000, leaving 50 of 10150. Level 3 costs
        // 100K, so the second tap changes nothing.
        launchClicker(10150, 1, 0, 0);
        tap(a.boost3);
        assertEquals(2, a.Lv);
        assertEquals("50", text(a.moneyText));
        assertEquals("Улучшить кнопку\n\n100K", text(a.boost3));
        assertTrue(visible(a.red_button14) && !visible(a.red_button12) && !visible(a.red_button13));

        tap(a.boost3);
        assertEquals(2, a.Lv);
        assertEquals(50, a.money);
        assertEquals("LV: 2", text(a.lvButton));
    }

    @Test
    public void coinsPerClickUpgradeBuysLevelsWhileMoneyLasts() {
        // One tap buys lvCl 1 for 100 and lvCl 2 for 1000, using up all 1100. After that, a click
        // earns 5.
        launchClicker(1100, 1, 0, 0);
        tap(a.boost2);
        assertEquals(2, a.lvCl);
        assertEquals("+10 монет за клик\n\n5K", text(a.boost2));
        tap(a.red_button12);
        assertEquals(5, a.money);
        tap(a.boost2);
        assertEquals(2, a.lvCl);
        assertEquals(5, a.money);

        // Starting at lvCl 8 with 100000000 coins, one tap spends everything and raises clickTap
        // from 5000 to 15000.
        launchClicker(100000000, 5000, 0, 8);
        tap(a.boost2);
        assertEquals(15000, a.clickTap);
        assertEquals(0, a.money);
    }

    @Test
    public void videoBoostTriplesCoinsFor30Seconds() {
        launchClicker(0, 1, 0, 0);
        // The reward is posted to the looper, and idle(1000) runs it; then a click with clickTap 1
        // earns 3.
        tap(a.boost1);
        idle(1000);
        tap(a.red_button12);
        assertEquals(3, a.money);
        assertTrue(text(a.boost1).startsWith("X3 на:\n"));

        idle(9000);
        tap(a.boost1);
        tap(a.boost1);
        idle(0);
        // videoShet counts all three taps on boost1.
        assertEquals(3, a.videoShet);
        // At 30.5 s after the first reward the boost is over and a click earns 1. It is still over
        // 5 s later, so the taps at 10 s did not restart it.
        idle(20500);
        assertEquals("X3 монет за клик\n\n", text(a.boost1));
        tap(a.red_button12);
        assertEquals(4, a.money);
        idle(5000);
        assertEquals("X3 монет за клик\n\n", text(a.boost1));
    }

    @Test
    public void bonusCoinsComeBackAfter90Seconds() {
        // With lvCl 1 the bonus is 250. After a tap it hides within 200 ms and shows again only 90
        // s later.
        launchClicker(0, 2, 0, 1);
        idle(30000);
        tap(a.monbtn);
        idle(0);
        assertEquals(250, a.money);
        assertEquals("250", text(a.moneyText));
        idle(200);
        assertTrue(!visible(a.monbtn));
        idle(89000);
        assertTrue(!visible(a.monbtn));
        idle(1000);
        assertTrue(visible(a.monbtn));
        assertEquals("+250\nмонет", text(a.monbtn));
    }

    @Test
    public void progressIsSavedOnStop() {
        launchClicker(250, 1, 0, 0);
        tap(a.boost3);
        tap(a.boost2);
        tap(a.red_button13);
        // Stopping the activity saves progress. 250 buys Lv 1 and lvCl 1 for 100 each, and a click
        // on red_button13 earns 2, so 52 is saved and the next click after reload makes 54.
        controller.pause().stop();

        Main2Activity.language = 1;
        launch();
        assertEquals(52, a.money);
        assertEquals("52", text(a.moneyText));
        assertEquals("LV: 1", text(a.lvButton));
        assertEquals("Improve button\n\n10K", text(a.boost3));
        assertEquals("+5 coins per click\n\n1K", text(a.boost2));
        assertTrue(visible(a.red_button13) && !visible(a.red_button12) && !visible(a.red_button));
        tap(a.red_button13);
        assertEquals(54, a.money);
    }

    @Test
    public void storeLinksFallBackToTheWebThenAToast() {
        // With this on, startActivity throws when no activity takes the intent, as on a device
        // with no store app.
        shadowOf(app).checkActivities(true);
        launch();
        tap(a.clas);
        assertEquals("Мы не можем открыть android market", ShadowToast.getTextOfLatestToast());

        // With https links handled, tapping clas offers a view reading Google Play, which opens
        // the web store page.
        handle("https");
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, "Google Play", View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        assertEquals("https://play.google.com/store/apps/details?id=ml.zibox.whitebutton",
                shadowOf(a).getNextStartedActivity().getDataString());

        // The https handler stays registered; this adds one for links with no scheme, and the
        // clicker screen is launched because zxcoin shows there.
        handle("");
        launchClicker(0, 1, 0, 0);
        tap(a.zxcoin);
        assertEquals("details?id=com.Zibox.ZXCoin", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** A store app on the device that views links of the scheme ("" for links with none). */
    private void handle(String scheme) {
        // The component is added before its filter, since a filter is attached to a known
        // activity. ACTION_VIEW with CATEGORY_DEFAULT is what an implicit VIEW intent needs to
        // match.
        ComponentName store = new ComponentName("store", "store." + scheme);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }
}
