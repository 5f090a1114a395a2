/*
 * Robolectric test of the Splash screen: the first child of its content frame must show the splash
 * drawable. It then polls every 100 ms, up to 50 times, for the started Dashboard intent. Pausing
 * must then finish it, so Back does not return to the splash.
 */
package norlatro.nurseryrhymes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void showsSplashThenStartsDashboardAndFinishesOnPause() throws Exception {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		// The splash image must be the direct first child of android.R.id.content, so the screen
		// is expected to set a bare ImageView as its content.
		ImageView image = (ImageView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

		Intent next = null;
		for (int i = 0; next == null && i < 50; i++) {
			Thread.sleep(100);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		// If no intent came within the polling window, next is null and this line throws instead
		// of failing the assertion.
		assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
		splash.pause();
		assertTrue(splash.get().isFinishing());
	}
}
