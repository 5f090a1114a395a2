/*
 * Robolectric tests of the Dashboard home screen, each on a freshly built activity, checking the
 * header and the grid of twenty rhyme cards. They also check that a card tap opens MainActivity on
 * that rhyme, and what the three entries of the right header icon's menu start. Last come the
 * store-link helpers, first as market links and then with only a web browser installed, where the
 * test expects each link to come back as a web page with the same id.
 */
package norlatro.nurseryrhymes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Rebuilt by start before every test, so the started-intent queue and the latest dialog never
	 * carry over between tests.
	 */
	Dashboard home;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the views and the grid adapter exist before
		// any assertion.
		home = Robolectric.buildActivity(Dashboard.class).setup().get();
	}

	/**
	 * Taps the right header icon, picks entry which from the alert dialog it is expected to open,
	 * and pops the intent that entry started (null if none).
	 */
	private Intent menuItem(int which) {
		home.findViewById(R.id.header_rightiv).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		return shadowOf(home).getNextStartedActivity();
	}

	private String nextUrl() {
		// Each call pops one intent from the queue, so calls in a row read successive starts; with
		// nothing started, getNextStartedActivity returns null and this throws
		// NullPointerException.
		return shadowOf(home).getNextStartedActivity().getDataString();
	}

	@Test
	public void showsTitleButtonsAndTheTwentyCardsInRhymeOrder() {
		TextView title = home.findViewById(R.id.header_name);
		assertEquals("Nursery Rhymes", title.getText().toString());
		// The typeface shadow keeps the asset path the font was made from, so the font file is
		// checked without any drawing.
		assertEquals("fonts/Hobo.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
		assertEquals(View.GONE, home.findViewById(R.id.header_leftiv).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.header_rightiv).getVisibility());

		GridView grid = home.findViewById(R.id.dashboard_grid);
		assertEquals(20, grid.getAdapter().getCount());
		for (int i = 0; i < 20; i++) {
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
			// Each card's drawable must share its name with the rhyme at the same index, which
			// ties the grid order to MyConstants.rhymes; a missing drawable gives 0 here.
			int expected = home.getResources().getIdentifier(MyConstants.rhymes[i], "drawable", home.getPackageName());
			assertEquals(expected, shadowOf(cell.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingACardOpensThePagerOnThatRhyme() {
		GridView grid = home.findViewById(R.id.dashboard_grid);
		// Position 8 is expected to carry the extra "londonbridge", the same category
		// MainActivityTest opens.
		grid.performItemClick(null, 8, 0);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("londonbridge", started.getStringExtra("category"));
	}

	@Test
	public void shareOffersAChooserWithThePlayLink() {
		Intent chooser = menuItem(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Checked with contains because the shared text holds more than the link; the trailing
		// space in the expected string also requires a space right after it.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=norlatro.nurseryrhymes2 "));
		assertEquals("Nursery Rhymes for kids!!", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateOpensTheStorePage() {
		Intent rate = menuItem(1);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=norlatro.nurseryrhymes2", rate.getDataString());
	}

	@Test
	public void moreAppsSearchesThePublisher() {
		assertEquals("market://search?q=pub:6015451246906314642", menuItem(2).getDataString());
	}

	@Test
	public void openAppAndMoveAppOpenTheChosenStorePage() {
		// openApp opens any package id it is given, while moveApp maps the codes "2" and "1" to
		// two fixed package ids.
		home.openApp("some.app");
		assertEquals("market://details?id=some.app", nextUrl());
		home.moveApp("2");
		assertEquals("market://details?id=norlatro.nurseryrhymes", nextUrl());
		home.moveApp("1");
		assertEquals("market://details?id=norlatro.nurseryrhymesplus", nextUrl());
	}

	@Test
	public void fallsBackToTheWebWhenNoAppTakesMarketLinks() {
		// Only a browser is installed: market:// resolves to nothing, http:// to it.
		ComponentName browser = new ComponentName("browser", "browser.Main");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
		// With activity checking on, startActivity throws ActivityNotFoundException for an intent
		// no activity resolves, which is what makes the market links fail here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		home.rateThisApp();
		assertEquals("http://play.google.com/store/apps/details?id=norlatro.nurseryrhymes2", nextUrl());
		home.moreApps();
		// Unlike the others, moreApps does not keep its form in the fallback: the publisher search
		// becomes a developer page under the same id.
		assertEquals("http://play.google.com/store/apps/dev?id=6015451246906314642", nextUrl());
		home.openApp("some.app");
		assertEquals("http://play.google.com/store/apps/details?id=some.app", nextUrl());
		home.moveApp("2");
		assertEquals("http://play.google.com/store/apps/details?id=norlatro.nurseryrhymes", nextUrl());
	}
}
