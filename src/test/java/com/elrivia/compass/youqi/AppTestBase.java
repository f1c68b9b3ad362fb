/*
 * Gives every test one local backend server loaded from seed.json, plus helpers to open screens,
 * follow the intents the app starts and wait on the main looper. resetApp runs before each test:
 * it restarts the server if a test stopped it and clears shared static and file state. Screens are
 * built with Robolectric controllers. startNext and awaitStarted take the app's next started
 * intent from the application's queue, so each started screen is consumed exactly once. waitUntil
 * is the core that every wait builds on: it idles the main looper, where replies are delivered,
 * and polls a condition until a deadline.
 */
package com.elrivia.compass.youqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.elrivia.compass.youqi.bean.UserBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in once, on the port that DConfig.DBASE_URL names (see the pom), and
 * drives screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** In the plan, approved, personal; has cards, bills, orders and invitations in seed.json. */
    protected static final String PERSONAL_BOLE = "13800000001";
    /** In the plan, approved, company, with an upgrade bought and a 对公 card. */
    protected static final String COMPANY_BOLE = "13800000002";
    /**
     * Shared across tests in this sandbox. Null means no server is held here, so startBackend
     * tries to start one.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            try {
                // The port comes from the youqi.test.port system property. On a BindException the
                // field stays null, so later calls try the bind again.
                backend = new BackendServer(Integer.getInteger("youqi.test.port"), "stubs/server/seed.json");
            } catch (BindException alreadyRunning) {
                // started by another Robolectric sandbox of this JVM
            }
        }
    }

    @Before
    public void resetApp() throws IOException {
        // Called again here because @BeforeClass runs once per class, while an earlier test may
        // have stopped the server and left the field null.
        startBackend();
        // moreAct is static on AppApplication, so it is emptied to keep one test's entries out of
        // the next.
        AppApplication.moreAct.clear();
        // Emptying Pictures means a picker only finds what the current test added with putPicture.
        for (File file : pictures().listFiles()) {
            file.delete();
        }
    }

    /**
     * Stops the stand-in, so that the app's requests fail; the next test starts it again from the
     * seed.
     */
    protected static void stopBackend() {
        backend.stop();
        backend = null;
    }

    private static File pictures() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * A small JPEG in the app's Pictures folder, where the gallery stand-ins pick from.
     */
    protected static File putPicture(String name) throws IOException {
        File file = new File(pictures(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compresses a 40×30 ARGB bitmap at JPEG quality 90. Its pixels do not matter, only
            // that a decodable image file exists.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    protected static void signIn(String tel) {
        // Skips the sign-in screen by setting the static user directly, with no request to the
        // backend.
        AppApplication.userBean = new UserBean();
        AppApplication.userBean.setTel(tel);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Bundle());
    }

    protected static <T extends Activity> T start(Class<T> type, Bundle extras) {
        // Extras ride on an explicit intent, so the activity sees them through getIntent as when
        // the app starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the activity that the app asked for last, after checking its class.
     */
    protected static <T extends Activity> T startNext(Class<T> type) {
        // Reuses the app's own intent, so the extras the previous screen put in reach the new
        // activity unchanged.
        Intent intent = awaitStarted(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the app to ask for an activity, and checks its class (null: any intent).
     */
    protected static Intent awaitStarted(Class<?> type) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent as it returns it, so each call consumes one
        // start. The one-element array lets the lambda keep what it took.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (type != null) {
            // When a class is given, the first intent found must be for it; a different screen
            // started earlier fails here rather than being skipped.
            assertEquals(type.getName(), started[0].getComponent().getClassName());
        }
        return started[0];
    }

    /**
     * Runs the main looper until the condition holds: replies from the stand-in arrive there.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        // Ten-second deadline in wall time, checked only after a failed poll.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling first runs every task already posted, so a condition met by pending work
                // returns without sleeping.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // A timeout throws AssertionError, which is an Error and passes the catch below
                // unwrapped. Exceptions from the condition or from sleep are wrapped in
                // AssertionError instead.
                assertTrue("timed out", System.currentTimeMillis() < end);
                // The short sleep lets background threads post their replies to the main looper
                // before the next idle.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text that is still
        // latest also satisfies it.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for an alert, then taps its button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE),
     * which must show.
     */
    protected static void clickDialog(String message, int button) {
        // Matches on the message text, so a dialog left over from earlier with another message
        // keeps the wait going.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        View shown = ShadowAlertDialog.getLatestAlertDialog().getButton(button);
        // Guards against tapping a button the dialog does not show, which performClick would still
        // accept.
        assertEquals("a button one can tap", View.VISIBLE, shown.getVisibility());
        click(shown);
    }

    protected static void click(View view) {
        // performClick returns true only when a click listener is set, so a view with no handler
        // fails the test. Idling afterwards runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
