package pt.ixvilix.nextreality;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import de.greenrobot.event.EventBus;
import pt.ixvilix.nextreality.helper.NextRealityHelper;
import pt.ixvilix.nextreality.sdk.NextRealityActivity;
import pt.ixvilix.nextreality.ui.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, with Robolectric as its host: NextRealityApplication from
 * the manifest, then MainActivity from a MAIN/LAUNCHER intent, or from a VIEW intent when a URI
 * is given (the deep link). Each activity the app starts is brought up in turn. Once the main
 * looper and the bus's background threads have settled, it writes a PNG of the top window and
 * prints the texts shown there. Not a test: Surefire does not run it.
 * <p/>
 * Usage: StartApp &lt;service url&gt; &lt;png path&gt; [uri]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // The app's service-address settings; the arguments reach the sandbox as properties.
        System.setProperty("nextreality.experience.url", args[0]);
        System.setProperty("nextreality.auth.url", args[0]);
        System.setProperty("startapp.png", args[1]);
        if (args.length > 2) {
            System.setProperty("startapp.uri", args[2]);
        }
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String uri = System.getProperty("startapp.uri");
        Intent intent = uri == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        List<Activity> activities = new ArrayList<>();
        activities.add(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        settle();

        // Like Android, brings up each activity that the app starts, in the order it started them.
        List<Intent> started;
        while (!(started = startedActivities()).isEmpty()) {
            for (Intent next : started) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activities.add(Robolectric.buildActivity(type, next).setup().get());
                settle();
            }
        }

        Activity top = null;
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                top = activity;
            }
        }
        System.out.println("Screen: " + top.getClass().getName());
        if (top instanceof NextRealityActivity) {
            System.out.println("Setup handed to it: " + NextRealityHelper.getInstance().setupJson);
        }

        View window = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("startapp.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(window);
    }

    /** The activities started since the last call, oldest first (Robolectric hands the latest first). */
    private static List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, intent);
        }
        return started;
    }

    /** Runs the main looper, with its clock, until it and the bus's threads are quiet for a while. */
    private static void settle() throws InterruptedException {
        ThreadPoolExecutor busThreads = ReflectionHelpers.getField(EventBus.getDefault(), "executorService");
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = busThreads.getActiveCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    private static void printTexts(View window) {
        for (View view : AppTestBase.descendants(window)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0
                    && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
    }
}
