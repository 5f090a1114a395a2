package norlatro.nurseryrhymes2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Waits 2000 ms off the UI thread, and the finally block starts Dashboard even if the
		// sleep is interrupted.
		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					Class<?> x = null;
					try {
						x = Class.forName("norlatro.nurseryrhymes2.Dashboard");// dashboard
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					Intent i = new Intent(Splash.this, x);
					startActivity(i);
				}
			}
		};
		timer.start();
	}

	/**
	 * Finishes once Dashboard covers it, so Back from Dashboard does not return to the splash.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
