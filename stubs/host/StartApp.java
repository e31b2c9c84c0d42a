// Host stand-in: runs the app in Robolectric as a device would (the backend stand-in on loopback, then the
// launcher activity), agrees to the privacy dialog as a user would and reports each screen it reaches, with a
// screenshot in app/target/screens/. Run by the README's start command; not a test of the suite.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.activity.M1Activity;
import com.drataTra.pl.net.util.SharePreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("port", 8080));
        SharePreferenceUtils.put("server_url", server.url());
        System.out.println("backend on " + server.url());
        Activity splash = Robolectric.buildActivity(M1Activity.class).setup().get();
        report(splash, "1-splash");
        View agree = ShadowDialog.getLatestDialog().findViewById(R.id.btPrivacyAgree);
        System.out.println("privacy dialog: " + texts(agree.getRootView(), new StringBuilder()));
        agree.performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash opened no screen");
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(3000);
        report(main, "2-main");
        server.stop();
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts(root, new StringBuilder()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('[').append(((TextView) view).getText()).append("] ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
