/*
 * Robolectric tests that drive the splash screen and the main web view screen and check what they
 * load, show and do on menu, back and progress events. JUnit makes a new instance for each test,
 * so the fields build a fresh, set-up MainActivity and add two entries to its web view's history
 * before each test runs. The static helpers follow one screen's hand-off to the next: handOver
 * waits for an activity to finish and returns the intent it started, and open builds and sets up
 * the activity that intent names.
 */
package com.privifen.uiu_ucam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import app.web.SimpleWebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    final WebView wv = main.get().findViewById(R.id.wv);
    final ShadowWebView web = shadowOf(wv);

    {
        // With two entries, one back step is possible and then the history is at its start, which
        // is why backKey's second press finishes the activity.
        web.pushEntryToHistory("a");
        web.pushEntryToHistory("b");
    }

    static Activity open(Intent intent) throws Exception {
        // The class comes from the name in the intent's component, so the intent must be explicit;
        // a null component throws here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static Intent handOver(Activity activity) throws InterruptedException {
        // Waits up to about five seconds (50 waits of 100 ms) for the activity to finish, then
        // returns the next started intent, which is null if nothing was started.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) Thread.sleep(100);
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Not a test: starts the app as a launcher does. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void start() throws Exception {
            // Follows the launcher intent through the first screen to the screen it hands over to,
            // then prints that screen's class and its web view's last loaded URL.
            Activity shown = open(handOver(open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.privifen.uiu_ucam"))));
            System.out.println(shown.getClass().getSimpleName() + " shows " + shadowOf(shown.<WebView>findViewById(R.id.wv)).getLastLoadedUrl());
        }
    }

    @Test
    public void splash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.<ImageView>findViewById(R.id.iv_logo).getDrawable());
        assertEquals(MainActivity.class.getName(), handOver(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void portal() {
        assertEquals("https://ucam.uiu.ac.bd", web.getLastLoadedUrl());
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_DEFAULT, wv.getSettings().getCacheMode());
        assertFalse(wv.getSettings().supportMultipleWindows());
        assertTrue(web.getWebViewClient() instanceof SimpleWebViewClient);
    }

    @Test
    public void loadingProgress() {
        ProgressBar bar = main.get().findViewById(R.id.pBar);
        View layout = main.get().findViewById(R.id.rl_main);
        // Calling the chrome client directly simulates load progress: at 40 the bar shows the
        // value and the layout gets a foreground, and at 100 the bar, the loading text and the
        // foreground are cleared.
        web.getWebChromeClient().onProgressChanged(wv, 40);
        assertEquals(40, bar.getProgress());
        assertNotNull(layout.getForeground());
        web.getWebChromeClient().onProgressChanged(wv, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_loading).getVisibility());
        assertNull(layout.getForeground());
    }

    @Test
    public void menu() {
        Menu menu = new RoboMenu();
        main.get().onCreateOptionsMenu(menu);
        // Each item is selected once, so each navigation counter should read exactly one; exit is
        // last because it finishes the activity.
        for (int id : new int[] {R.id.itm_refresh, R.id.itm_back, R.id.itm_next, R.id.itm_exit}) {
            main.get().onOptionsItemSelected(menu.findItem(id));
        }
        assertEquals(1, web.getReloadInvocations());
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void backKey() {
        main.get().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(main.get().isFinishing());
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
        // Destroying the controller checks that teardown also destroys the web view.
        main.destroy();
        assertTrue(web.wasDestroyCalled());
    }
}
