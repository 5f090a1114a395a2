/*
 * Plays one rhyme at a time. A swipe pager holds one card fragment per MyConstants.rhymes entry,
 * starting at the page named by the "category" extra, and each selected page starts its audio on a
 * loop. myIndex follows the visible page so onResume can restart the track that onPause stopped.
 * mMediaPlayer is the single player, and stopPlaying releases it before playMedia creates the
 * next. The home icon shows an interstitial if one has loaded; closing it returns to Dashboard,
 * otherwise the icon acts as Back.
 */
package norlatro.nurseryrhymes2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends FragmentActivity{

	private static Context context;

	ArrayList<String> categoryDB;
	int myIndex, currentVolume, currentPage;
	String rhymesClicked;
	MyPageAdapter pageAdapter;
	SmoothViewPager viewPager;
	MediaPlayer mMediaPlayer;
	ImageView header_homeiv;
	TextView header_name;
	Typeface face;
	
	AdView adView;
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		context = getApplicationContext();
		//Creates rhymes 'db'
		categoryDB = new ArrayList<String>(Arrays.asList(
				MyConstants.rhymes));

		mMediaPlayer = new MediaPlayer();
		
		showAds();
		
		// Hardware volume keys then change the music stream, the one the players use, while this
		// screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		face = Typeface.createFromAsset(context.getAssets(), "fonts/Hobo.ttf");
		
		
		header_homeiv = findViewById(R.id.header_leftiv);
		header_homeiv.setVisibility(View.VISIBLE);
		
		header_homeiv.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				// mInterstitialAd is assigned at the end of onCreate, before any click can reach
				// here.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					onBackPressed();
				}
			}
		});
		
				
		ImageView header_rightiv = findViewById(R.id.header_rightiv);
		header_rightiv.setVisibility(View.INVISIBLE);
		
		showFlashcards();
		currentVolume = checkMusicVolume();
		
		// A zero music volume only shows a reminder; playback still starts.
		if(currentVolume==0){
			Toast.makeText(getApplicationContext(), "Please turn the Volume Up", Toast.LENGTH_LONG).show();
		}
		createInterstitialAd();
	}
	private void showAds() {
		adView = findViewById(R.id.adView);
		
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}
	
	private int checkMusicVolume(){
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	private void createInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_admob_id));
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			// Closing the ad opens Dashboard and finishes this screen, so the ad stands in for the
			// way home.
			public void onAdClosed() {
				Class<?> dashboardClass = null;
				try {
					dashboardClass = Class.forName(MyConstants.CLASS_DASHBOARDACTIVITY);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				Intent i = new Intent(MainActivity.this, dashboardClass);
				startActivity(i);
				finish();
			}
		});
		mInterstitialAd.loadAd(adRequestBuilder.build());
	}
	
	public void showFlashcards(){
		currentPage = 0;
		Intent incomingIntent = getIntent();
		rhymesClicked = incomingIntent.getStringExtra("category");
		
		// indexOf returns the first match, so "areyousleeping" gives page 0, not its copy at 20.
		// The extra must be one of the names, since the index also selects the header title.
		myIndex = categoryDB.indexOf(rhymesClicked);

		List<Fragment> fragments = getFragments();
		pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
		viewPager = findViewById(R.id.main_viewpager);
		// Keeps two cards built on each side of the current one, so neighbouring pages swipe in
		// ready.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pageAdapter);
		viewPager.setCurrentItem(myIndex);
		PageListener pageListener = new PageListener();
		viewPager.setOnPageChangeListener(pageListener);
		
		
		header_name = findViewById(R.id.header_name);
		header_name.setText(MyConstants.rhymesText[myIndex]);
		header_name.setTypeface(face, Typeface.BOLD);
		
		playMedia(myIndex);
	}
	
	
	private List<Fragment> getFragments() {
		 final List<Fragment> fList = new ArrayList<Fragment>();

		// Builds every fragment up front, 21 in all, in the same order as rhymesText.
		for(int i=0;i<categoryDB.size();i++){
			fList.add(MainActivity_Fragment.newInstance(categoryDB.get(i)));
		}
		return fList;
	}

	/** Page Adapter for the View Pager  */
	private class MyPageAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragments;
		public MyPageAdapter(FragmentManager fm,
				List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public int getCount() {
			return this.fragments.size();
		}
	}
	
	private class PageListener extends ViewPager.SimpleOnPageChangeListener {
		public void onPageSelected(int position) {
			myIndex = position;		
			currentPage = position;
			header_name.setText(MyConstants.rhymesText[currentPage]);
			currentVolume = checkMusicVolume();
			if(currentVolume==0){
				Toast.makeText(getApplicationContext(), "Please turn the Volume Up", Toast.LENGTH_LONG).show();
			}
			playMedia(position);
			
			// Page MAX_CARDS (20) repeats the first rhyme. A new adapter puts the pager back at
			// page 0, which shows the same card, so swiping past the last rhyme wraps round.
			if(currentPage==MyConstants.MAX_CARDS){
				currentPage=0;
				List<Fragment> fragments = getFragments();
				pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
				viewPager = findViewById(R.id.main_viewpager);
				viewPager.setAdapter(pageAdapter);
			}
		}
	}
	
	
	/** Plays the media selected */
	private void playMedia(int position){
		try{
			String rhymeName = categoryDB.get(position);
			Log.v("playtrack", rhymeName);
			
			stopPlaying();
			
			// The rhyme name doubles as a raw resource name. Any exception here, such as from a
			// missing resource, is printed and leaves nothing playing, since stopPlaying has
			// already run.
			int trackId = getResources().getIdentifier(rhymeName, "raw", getPackageName());
			
			mMediaPlayer = MediaPlayer.create(MainActivity.this, trackId);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setLooping(true);
			mMediaPlayer.start();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void stopPlaying(){
		if(mMediaPlayer != null){
			mMediaPlayer.stop();
			mMediaPlayer.release();
			// Clearing the field makes a second call do nothing.
			mMediaPlayer = null;
		}
	}
	
	@Override
	public void onResume() {
		// Restarts the current page's track, which onPause stopped.
		playMedia(myIndex);
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		stopPlaying();
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		stopPlaying();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}	
}
