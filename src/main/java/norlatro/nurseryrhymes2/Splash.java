package norlatro.nurseryrhymes2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {
	private Thread timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Waits 2000 ms off the UI thread, then starts Dashboard unless the splash is already
		// finishing, as when Home or Back leaves it during the wait.
		timer = new Thread() {
			public void run() {
				try {
					sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					Class<?> dashboardClass = null;
					try {
						dashboardClass = Class.forName(MyConstants.CLASS_DASHBOARDACTIVITY);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					if (!isFinishing()) {
						Intent i = new Intent(Splash.this, dashboardClass);
						startActivity(i);
					}
				}
			}
		};
		timer.start();
	}

	/**
	 * Finishes once Dashboard covers it, so Back from Dashboard does not return to the splash,
	 * and stops the timer when the user leaves before it runs out.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
		timer.interrupt();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
