/*
 * Shows the home screen: a grid of rhyme picture tiles under a header with a menu icon and a
 * banner ad. A tapped tile's position goes to onItemClick, which maps it through
 * MyConstants.rhymes to a name and starts MainActivity with that name as the "category" extra. The
 * menu icon opens a three-choice dialog for sharing, rating and more apps. The rate and more-apps
 * choices try the store app's market link first and fall back to the web store page. The lifecycle
 * overrides forward pause, resume and destroy to the banner.
 */
package norlatro.nurseryrhymes2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Dashboard extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Set in onCreate to the application context and used to load the font from assets.
	 */
	private static Context context;
	ImageView header_homeiv;
	TextView header_name;
	Typeface face;
	/**
	 * Same order as ICONS, so one grid position selects both the tile image and the name sent to
	 * MainActivity.
	 */
	String[] items_arr = MyConstants.rhymes;
	private Context contextForDialog=null;
	Class<?> settingsClass=null;
	Class<?> aboutClass=null;
	AdView adView;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		context = getApplicationContext();
		contextForDialog = this;
		
		face = Typeface.createFromAsset(context.getAssets(), "fonts/Hobo.ttf");
		header_name = findViewById(R.id.header_name);
		header_name.setText("Nursery Rhymes");
		header_name.setTypeface(face, Typeface.BOLD);
		
		header_homeiv = findViewById(R.id.header_leftiv);
		// The left header icon is the home button on other screens and has no use on this one.
		header_homeiv.setVisibility(View.GONE);
		
				
		ImageView header_rightiv = findViewById(R.id.header_rightiv);
		header_rightiv.setVisibility(View.VISIBLE);
		header_rightiv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moreActions();
			}
		});
		
			
		showAds();
		
		GridView gridview = findViewById(R.id.dashboard_grid);
		gridview.setAdapter(new ImageAdapter(this));
		gridview.setOnItemClickListener(this);
	}
	
	/**
	 * Loads the banner with a default request; adView stays set for the lifecycle overrides below.
	 */
	private void showAds() {
		adView = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}
	
	/**
	 * MAX_CARDS opens the store page of APP_VERSION1 instead of an activity, and MAX_CARDS+1
	 * starts MoreApps with an empty "category". Any other position starts MainActivity with
	 * items_arr[index]; for example, position 3 sends "ifyouarehappy". A ClassNotFoundException
	 * from the by-name lookup is only printed, and nothing starts.
	 */
	public void onItemClick(AdapterView<?> p, View v, int index, long id) {
		 try {
			 	String className = MyConstants.CLASS_MAINACTIVITY;
			 	String item_value = "";
			 	if(index == MyConstants.MAX_CARDS)
		    	{	
			 		item_value = MyConstants.APP_VERSION1;
			 		openApp(item_value);
			 		
		    	}
			 	else
		    	{
		    		if(index == MyConstants.MAX_CARDS+1)
		    		{
		    			className = MyConstants.CLASS_MOREAPPSACTIVITY;
		    		}
		    		else{
						item_value = items_arr[index];
		    		}
					Class<?> newclass = Class.forName(className);
					Intent i = new Intent(Dashboard.this, newclass);
					// MainActivity reads this extra to pick its first page and track.
					i.putExtra("category", item_value);
					startActivity(i);
		    	}
        } 
        catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	 }
	
	public void moreActions(){

		AlertDialog.Builder builder = null;
		// The themed Builder constructor needs API 11, so older devices get the plain one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(Dashboard.this);//old
		}
		else
		{
			builder = new AlertDialog.Builder(Dashboard.this,AlertDialog.THEME_HOLO_LIGHT);
		}
		
		builder.setTitle("More Options");
	    builder.setItems(new CharSequence[]
	            {"Share", "Rate This App","More Apps"},
	            new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	// which is the index into the item array above, so the order Share, Rate, More
	        	// Apps must match these cases.
	        	switch(which){
	        	case 0:
	        		shareThisApp();
	        		break;
	        	case 1:
	        		rateThisApp();
	        		break;
	        	case 2: 
	        		moreApps();
	        		break;
	            }
	        }
	    });
	    builder.create().show();
		
	}
	
	/**
	 * If no installed app handles the market: scheme, startActivity throws
	 * ActivityNotFoundException and the same listing opens as a web page.
	 */
	public void rateThisApp(){
		try{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+MyConstants.APP_NAME));
			startActivity(browserIntent);
		}
		catch(android.content.ActivityNotFoundException anfe){
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+MyConstants.APP_NAME));
			startActivity(browserIntent);
		}
	}
	/**
	 * "2" picks APP_VERSION1 and any other value picks APP_FULLVERSION, e.g. "1" gives
	 * "norlatro.nurseryrhymesplus"; firstVersion must not be null.
	 */
	public void moveApp(String firstVersion){

		String appName = MyConstants.APP_FULLVERSION;
		if(firstVersion.equals("2")){
			appName = MyConstants.APP_VERSION1;
		}
		// Same market-then-web fallback as rateThisApp, for the chosen package.
		try{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appName));
			startActivity(browserIntent);
		}
		catch(android.content.ActivityNotFoundException anfe){
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+appName));
			startActivity(browserIntent);
		}
	}

	/**
	 * Tries a store search on DEV_ID first, otherwise the web developer page for the same id.
	 */
	public void moreApps(){
		try{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+MyConstants.DEV_ID));
			startActivity(browserIntent);
		}
		catch(android.content.ActivityNotFoundException anfe){
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id="+MyConstants.DEV_ID));
			startActivity(browserIntent);
		}
	}
	
	public void shareThisApp(){
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, "Hi, \n\nI found this wonderful Nursery Rhymes app for kids in Google Play Store. https://play.google.com/store/apps/details?id="+MyConstants.APP_NAME+" \nThe colorful flashcards and the tunes keep your toddler entertained anywhere and anytime :) I strongly recommend you to try it out!!");
		i.putExtra(Intent.EXTRA_SUBJECT, "Nursery Rhymes for kids!!");
		// The chooser lets the user pick which app sends the plain-text message with the store
		// link.
		startActivity(Intent.createChooser(i, "Share..."));
	}
	
	public void openApp(String packageName) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
            startActivity(browserIntent);
        }catch(ActivityNotFoundException exception) {
        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName));
            startActivity(browserIntent);
        }
    }
	
	
	/**
	 * Position i must show the rhyme named at MyConstants.rhymes[i], because onItemClick uses the
	 * position to pick the name.
	 */
	static final LauncherIcon[] ICONS = {
		new LauncherIcon(R.drawable.areyousleeping, ""),
		new LauncherIcon(R.drawable.earlytobed, ""),
		new LauncherIcon(R.drawable.fivelittlemonkeys, ""),
		new LauncherIcon(R.drawable.ifyouarehappy, ""),
		new LauncherIcon(R.drawable.imalittleteapot, ""),
		new LauncherIcon(R.drawable.incywincyspider, ""),
		new LauncherIcon(R.drawable.littlejackhomer, ""),
		new LauncherIcon(R.drawable.littlemissmuffet, ""),
		new LauncherIcon(R.drawable.londonbridge, ""),
		new LauncherIcon(R.drawable.marymary, ""),
		new LauncherIcon(R.drawable.ohdearwhat, ""),
		new LauncherIcon(R.drawable.oldmcdonald, ""),
		new LauncherIcon(R.drawable.onetwobuckle, ""),
		new LauncherIcon(R.drawable.peaseporridge, ""),
		new LauncherIcon(R.drawable.ringaringaroses, ""),
		new LauncherIcon(R.drawable.rockabyebaby, ""),
		new LauncherIcon(R.drawable.thewheelsonabus, ""),
		new LauncherIcon(R.drawable.threeblindmice, ""),
		new LauncherIcon(R.drawable.twolittledicky, ""),
		new LauncherIcon(R.drawable.yankeedoodle, "")
	};
	
	
	
	static class LauncherIcon {
		final int imgId;
		final String text;

		public LauncherIcon(int imgId, String text) {
			this.imgId = imgId;
			this.text = text;
		}
	}

	static class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return ICONS.length;
		}

		/**
		 * getItem and getItemId return placeholders; the click handler works from the position
		 * only.
		 */
		public LauncherIcon getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled view carries its ViewHolder in the tag, so inflating and findViewById run
			// only for new views, and each call just swaps the image.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.dashboard_icon,	null);
				holder = new ViewHolder();
				holder.icon = convertView.findViewById(R.id.dashboard_icon_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.icon.setImageResource(ICONS[position].imgId);
			
			return convertView;
		}

		static class ViewHolder {
			public ImageView icon;
			public TextView text;
		}
	}
	
	@Override
	public void onResume() {
		// Pauses and resumes the banner's ad refresh along with the activity.
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
