/*
 * Prints every visible text of the app as launched, without naming any activity class: each class
 * comes from the component of the intent that starts it. If the launched activity opens a loading
 * screen, that screen is built and its timer is run out for 2 s before the launched activity's
 * view tree is walked.
 */
package ml.zibox.redbuttonnext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app with Robolectric as its host: the activity that the manifest's launcher intent
 * resolves to, then the loading screen it opens, and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs the activity through resume, so the views exist before they are read.
        Activity activity = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        Intent loading = shadowOf(activity).getNextStartedActivity();
        // This is null when the launched activity starts nothing, for example when zagruzka is
        // already 1.
        if (loading != null) {
            Robolectric.buildActivity(activityOf(loading), loading).setup();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        print(activity.getWindow().getDecorView());
    }

    private static Class<? extends Activity> activityOf(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view) {
        // Both INVISIBLE and GONE stop the walk here, so every view inside a hidden group is
        // skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
