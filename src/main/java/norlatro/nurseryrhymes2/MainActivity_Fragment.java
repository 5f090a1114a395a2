/*
 * Builds one full-screen rhyme card: newInstance stores a rhyme name in the fragment arguments,
 * and onCreateView looks up the drawable named "r_" plus that name and decodes it into the card
 * image.
 */
package norlatro.nurseryrhymes2;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class MainActivity_Fragment extends Fragment {
	
	private static Context context;
	
	public final static MainActivity_Fragment newInstance(String item){

		MainActivity_Fragment fragment = new MainActivity_Fragment();
		Bundle bundle = new Bundle();
		bundle.putString("show_rhymes", item);
		fragment.setArguments(bundle);
		return fragment;	
	}
	
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so the package name lookup there finds this set.
		context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		String itemString = bundle.getString("show_rhymes");
		
		View view = inflater.inflate(R.layout.main_fragment, container, false);
		ImageView rhymeCard = view.findViewById(R.id.rhymes_card);
		// For example, "londonbridge" looks up drawable r_londonbridge; getIdentifier returns 0
		// when no such drawable exists.
		int imgR = getResources().getIdentifier("r_"+itemString, "drawable", context.getPackageName());
		rhymeCard.setImageBitmap(BitmapFactory.decodeResource(getResources(), imgR));
		return view; 
	}
}
