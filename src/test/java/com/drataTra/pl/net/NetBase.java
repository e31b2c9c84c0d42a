/*
 * Base class for the network-backed tests, run with the Robolectric runner. Before each test it
 * starts the backend on a free port and stores that address under server_url. It also resets the
 * billing flag to unpaid and builds a plain Activity for dialogs and inflation. After each test it
 * stops the server. await, awaitToast, type and click are the shared helpers, and each drives the
 * main looper by hand.
 */
package com.drataTra.pl.net;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drataTra.pl.net.util.SharePreferenceUtils;
import com.lib.billing.Billing;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Each test gets its own backend on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class NetBase {
    protected BackendServer server;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port.
        server = BackendServer.start(0);
        SharePreferenceUtils.put("server_url", server.url());
        // Set to unpaid so a paid state from an earlier test does not carry over.
        Billing.setPaidForTest(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from network threads). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time. fail then ends the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idling runs the tasks that network threads have posted to the main looper, and the
            // 10 ms sleep gives those threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        // Only the latest toast is checked, so a matching toast that was later replaced does not
        // count.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        // Idling after the click runs anything posted by its handler before the helper returns.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
