/*
 * Runs the app as a launch from the home screen would: it reads the launch intent from the package
 * manager, builds that activity, and polls every 100 ms, up to 50 times, for the screen it starts.
 * It then builds Dashboard with that same intent and prints its title and card count. Nothing is
 * asserted, so it fails only if a step throws.
 */
package norlatro.nurseryrhymes2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone would: the manifest's launcher, then the screen that it starts.
 * Run it with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cast is unchecked; a launcher that is not an Activity would fail later in
		// buildActivity.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		Intent next = null;
		// The loop stops at the first started intent; after 50 empty tries, about five seconds,
		// next stays null.
		for (int i = 0; next == null && i < 50; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Passing the captured intent hands Dashboard whatever extras the launcher put on it.
		Activity home = Robolectric.buildActivity(Dashboard.class, next).setup().get();
		System.out.println("Title: " + ((TextView) home.findViewById(R.id.header_name)).getText());
		System.out.println("Rhyme cards: " + ((GridView) home.findViewById(R.id.dashboard_grid)).getAdapter().getCount());
	}
}
