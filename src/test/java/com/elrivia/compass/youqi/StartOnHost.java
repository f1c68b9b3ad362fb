/*
 * Runs the real start-up path under native graphics on a fixed 360×640 dp xhdpi screen, saving
 * what is drawn at each step. The main looper's clock is advanced by hand, 1.5 s and then 1.6 s,
 * to move the splash through its countdown. The sign-in and home screens are then taken from the
 * intents the app starts. Before the home is captured, a recursive check confirms that no image
 * still shows its placeholder.
 */
package com.elrivia.compass.youqi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.elrivia.compass.youqi.ui.TabHomeActivity;
import com.elrivia.compass.youqi.ui.login.LoginAct;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its host as a person would: the launcher intent opens the splash, which
 * leads to sign-in after 3 s; the phone number -Dyouqi.tel signs in and the home loads from the
 * backend stand-in. Each screen is saved as a PNG under target/screens. Run by the README's
 * start command, not by the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartOnHost extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the first screen is whichever
        // activity the package declares as its launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // At 1.5 s the splash is mid-countdown when it is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        save(splash, "1-splash");

        // A further 1.6 s brings the total to 3.1 s, past the 3 s after which the splash starts
        // sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        LoginAct login = startNext(LoginAct.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(System.getProperty("youqi.tel", PERSONAL_BOLE));
        save(login, "2-sign-in");

        click(login.findViewById(R.id.tvLogin));
        TabHomeActivity home = startNext(TabHomeActivity.class);
        // Waits for the recommended rows, and for the banner and product pictures to replace their
        // placeholders, so the saved home is fully loaded.
        waitUntil(() -> ((ViewGroup) home.findViewById(R.id.rv_tuijian)).getChildCount() > 0
                && picturesShown(home.findViewById(R.id.banner)) && picturesShown(home.findViewById(R.id.rvProduct)));
        save(home, "3-home");
    }

    /**
     * Whether every picture in the view has arrived: none shows HttpImageView's grey placeholder.
     */
    private static boolean picturesShown(View view) {
        // Recurses through the children; any child still on a placeholder makes the whole view
        // false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        // Only an ImageView whose drawable is a ColorDrawable counts as pending. Every other view,
        // and any other drawable, counts as shown.
        return !(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof ColorDrawable);
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs pending main-looper tasks first so the capture reflects the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view; NATIVE graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is resolved against the working directory and made absolute, so the printed
        // path can be opened directly.
        File out = new File("target/screens/" + name + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screen: " + out);
    }
}
