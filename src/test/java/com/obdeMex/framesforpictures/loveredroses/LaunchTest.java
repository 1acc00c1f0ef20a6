package com.obdeMex.framesforpictures.loveredroses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: finds the launcher activity in the manifest, launches it, lets the splash's
 * 2 s pass and follows the app to the start screen. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	/**
	 * Builds the activity that the manifest's launcher intent for this package names.
	 */
	static Activity launch() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return build(intent);
	}

	static Activity build(Intent intent) throws Exception
	{
		// Loads the class named by the intent's component, so the intent must carry an explicit
		// component; setup runs create, start and resume.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) throws Exception
	{
		// Idling first runs posted work, such as delayed starts or dialog clicks, before the next
		// started activity is read; the unchecked cast throws ClassCastException at the caller if
		// the type differs.
		shadowOf(Looper.getMainLooper()).idle();
		return (T) build(shadowOf(from).getNextStartedActivity());
	}

	static Act_Start startScreen() throws Exception
	{
		Activity splash = launch();
		// Two seconds of main-looper time let the splash's delayed start fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return follow(splash);
	}

	@Test
	public void launcherSizesIconAndOpensStartScreenAfterTwoSeconds() throws Exception
	{
		Activity splash = launch();
		assertEquals(LoaderScreen.class, splash.getClass());
		assertTrue(splash.getApplication() instanceof UniversalLoaders);
		ImageView icon = (ImageView) splash.findViewById(R.id.imgIcon);
		// The icon side is 40% of the screen width, truncated: 1080 px gives 432.
		int side = (int) (splash.getResources().getDisplayMetrics().widthPixels * 0.4);
		assertEquals(side, icon.getLayoutParams().width);
		assertEquals(side, icon.getLayoutParams().height);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Act_Start start = follow(splash);
		// The splash finishes once it has started the start screen.
		assertTrue(splash.isFinishing());
		System.out.println("Started " + start.getClass().getSimpleName() + " from " + splash.getClass().getSimpleName());
	}
}
