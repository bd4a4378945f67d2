package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fxn.stash.Stash;
import com.google.gson.Gson;
import com.pos.pax.R;
import com.pos.pax.data.json.TMSSetting;
import com.pos.pax.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The TMS update with the stand-in of stubs/tms served on 127.0.0.1:5000 (the port the app asks for). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateActivityTest {

    /**
     * Request paths are appended to this folder, relative to the directory the tests run in.
     */
    private static final File TMS = new File("stubs/tms");
    /**
     * The only path whose body the setting field can replace.
     */
    private static final String SETTING = "/Android/PAX/A930/0080098104/TMSSetting.json";

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /** When set, served in place of the stand-in's TMSSetting.json. */
    private String setting;

    @Before
    public void serveTms() throws Exception {
        // Port 5000 is fixed, so each test's server must be stopped before the next one binds it;
        // stopTms does that.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 5000), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(TMS, path);
            // setting wins only for SETTING; any other path is read from disk, and body stays null
            // when no such file exists.
            byte[] body = setting != null && path.equals(SETTING) ? setting.getBytes(StandardCharsets.UTF_8)
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // A length of -1 tells HttpServer there is no body, giving an empty 404; otherwise a
            // 200 goes out with exactly body.length bytes.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            // Closing the body ends the exchange, so it is closed for a 404 too.
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        Stash.put("TMSServerIP", "127.0.0.1");
    }

    @After
    public void stopTms() {
        server.stop(0);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        UpdateActivity update = runUpdate();

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The installer receives a content URI from the app's file provider, not a file path.
        assertEquals("content://com.pos.pax.provider/external_files/A930.apk", install.getData().toString());
        assertArrayEquals(Files.readAllBytes(new File(TMS, "Android/PAX/A930/0080098104/A930.apk").toPath()),
                Files.readAllBytes(new File(update.apkFilePath).toPath()));
        assertTrue(update.isFinishing());
    }

    @Test
    public void versionsAreComparedByNumber() throws Exception {
        // With 1.9 installed and 1.10 listed, a text comparison would call 1.9 newer, but by
        // number 10 beats 9, so the download must go ahead.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.9";
        TMSSetting listed = standIn();
        listed.getApp().setAppVersion("1.10");
        setting = new Gson().toJson(listed);

        UpdateActivity update = runUpdate();
        assertNull(ShadowToast.getTextOfLatestToast()); // not refused as up to date
        assertTrue(new File(update.apkFilePath).exists());
    }

    @Test
    public void applicationOfAnotherNameIsRefused() throws Exception {
        TMSSetting listed = standIn();
        // Any name other than the app's own is refused.
        listed.getApp().setAppName("35");
        setting = new Gson().toJson(listed);

        assertRefusedWith(runUpdate(), R.string.error_incorrect_app_name);
    }

    @Test
    public void sameVersionIsUpToDate() throws Exception {
        TMSSetting listed = standIn();
        // Listing the installed version unchanged counts as up to date.
        listed.getApp().setAppVersion(Utils.getAppVersion(context));
        setting = new Gson().toJson(listed);

        assertRefusedWith(runUpdate(), R.string.error_app_is_update);
    }

    private TMSSetting standIn() throws Exception {
        // Reads the served setting file from disk, so a test can change one field and serve the
        // rest unchanged.
        return new Gson().fromJson(new String(Files.readAllBytes(new File(TMS, SETTING).toPath()),
                StandardCharsets.UTF_8), TMSSetting.class);
    }

    /** Opens the update screen and lets its download tasks run until it closes or shows a toast. */
    private UpdateActivity runUpdate() throws InterruptedException {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // 200 rounds of 50 ms cap the wait at about ten seconds; the loop ends early once the
        // screen finishes or a toast is shown.
        for (int i = 0; i < 200 && !update.isFinishing() && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return update;
    }

    private void assertRefusedWith(UpdateActivity update, int message) {
        assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
        // A refusal starts no installer and leaves no file at apkFilePath.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(new File(update.apkFilePath).exists());
    }
}
