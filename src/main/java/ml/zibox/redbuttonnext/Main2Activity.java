/*
 * Shows the loading layout for two seconds, then finishes itself. Its static fields are shared by
 * the whole process: zagruzka marks that the screen has run, and language is fixed once, when the
 * class first loads.
 */
package ml.zibox.redbuttonnext;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

/**
 * The loading screen. MainActivity opens it while zagruzka is 0 and reads language, 0 for the
 * Russian texts and 1 for the English ones, from the device language.
 */
public class Main2Activity extends AppCompatActivity {
    public static int zagruzka = 0;
    public static int language = Locale.getDefault().getLanguage().equals("ru") ? 0 : 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // This is set when the screen is created, so it is already 1 even if the timer never
        // fires.
        zagruzka = 1;
        // The story screen below comes back when the loading screen finishes.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                finish();
            }
        }.start();
    }
}
