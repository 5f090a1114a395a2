/*
 * Robolectric tests of MainActivity, the pager of rhyme cards opened on a category extra. Each
 * test builds it through open, which keeps the controller in pager so a test can pause and resume
 * it. They check the start page, header titles, card images, that each page plays its tune looping
 * and frees the last player, the low-volume toast, the wrap from the last page to the first, and
 * the home button.
 */
package norlatro.nurseryrhymes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	ActivityController<MainActivity> pager;

	@Before
	public void tunes() {
		// Every data source gets a 600 ms duration and no preparation delay, so any raw tune
		// prepares and plays in the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
	}

	private MainActivity open(String category) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("category", category);
		pager = Robolectric.buildActivity(MainActivity.class, intent).setup();
		return pager.get();
	}

	private void assertPlaying(MainActivity main, String name) {
		MediaPlayer player = main.mMediaPlayer;
		// The tune is expected as an android.resource URI built from the raw resource named like
		// the rhyme, e.g. raw "marymary" for that page.
		assertEquals(DataSource.toDataSource("android.resource://norlatro.nurseryrhymes2/" + main.getResources().getIdentifier(name, "raw", main.getPackageName())), shadowOf(player).getDataSource());
		assertTrue(player.isLooping());
		assertTrue(player.isPlaying());
	}

	@Test
	public void opensOnTheChosenRhymeAndSwipesToTheNext() {
		MainActivity main = open("marymary");
		TextView header = main.findViewById(R.id.header_name);
		// "marymary" opens at page 9, with the title "Mary Mary".
		assertEquals(9, main.viewPager.getCurrentItem());
		assertEquals("Mary Mary", header.getText().toString());
		ImageView card = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(9).getView().findViewById(R.id.rhymes_card);
		// The card's bitmap must come from the drawable named "r_" plus the category.
		assertEquals(R.drawable.r_marymary, shadowOf(((BitmapDrawable) card.getDrawable()).getBitmap()).getCreatedFromResId());

		main.viewPager.setCurrentItem(10);
		// Moving to page 10 alone must update the header title.
		assertEquals("Oh Dear What", header.getText().toString());
	}

	@Test
	public void eachPagePlaysItsOwnTuneAndReleasesTheOldOne() {
		MainActivity main = open("londonbridge");
		MediaPlayer first = main.mMediaPlayer;
		assertPlaying(main, "londonbridge");

		main.viewPager.setCurrentItem(9);
		// END is the state a released shadow player ends in, so the old player is freed as the
		// page changes.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertPlaying(main, "marymary");

		MediaPlayer second = main.mMediaPlayer;
		// Pausing frees the player and clears the field; resuming has to make a new one for the
		// current page.
		pager.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertNull(main.mMediaPlayer);
		pager.resume();
		assertPlaying(main, "marymary");
	}

	@Test
	public void asksForVolumeWhenMusicIsSilent() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// A music stream volume of 0 is the case that should raise the toast.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		open("marymary");
		assertEquals("Please turn the Volume Up", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePageAfterTheLastLoopsBackToTheFirst() {
		MainActivity main = open("yankeedoodle");
		// The test expects index MAX_CARDS, one past the last rhyme index when indexes start at 0,
		// to be moved to page 0.
		main.viewPager.setCurrentItem(MyConstants.MAX_CARDS);
		assertEquals(0, main.viewPager.getCurrentItem());
	}

	@Test
	public void homeShowsTheInterstitialThenGoesToDashboard() {
		MainActivity main = open("marymary");
		// The first tap shows the interstitial ad; with this test setup it closes at once, so
		// Dashboard starts and this activity finishes.
		main.findViewById(R.id.header_leftiv).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
		assertTrue(main.isFinishing());

		// The ad is shown once; a second tap acts as Back and starts nothing.
		main.findViewById(R.id.header_leftiv).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
