/*
 * Robolectric tests of the home screen, with a local HttpServer serving the apps list that the
 * screen fetches from Constants.startAdsUrl. setUp starts the server on a free port, points the
 * URL at it and makes AsyncTasks run inline, so the fetch finishes while the screen is being
 * built. Each test sets servedJson before calling startHome to choose the reply. tearDown stops
 * the server and resets the static URL, the ApplicationsStore lists and the image loader.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.my.network.Ads;
import ad.my.network.ApplicationsStore;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.crop.image.custom.CropActivity;
import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The home screen, started as the manifest's launcher, with the apps list served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Read when the test object is created, before setUp changes it, so tearDown can restore it.
     */
    private final String savedStartAdsUrl = Constants.startAdsUrl;
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * volatile because the server's handler thread reads it while the test thread sets it.
     */
    private volatile String servedJson;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps", exchange -> {
            // With no JSON set, the server answers 404 with an empty body; a length of -1 means no
            // body is sent.
            byte[] body = servedJson == null ? new byte[0] : servedJson.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(servedJson == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Constants.startAdsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps";
        // AsyncTasks run on the calling thread, so the list is fetched and parsed during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop(0);
        Constants.startAdsUrl = savedStartAdsUrl;
        // The store lists are static, and fresh empty lists keep one test's entries out of the
        // next.
        ApplicationsStore.links = new ArrayList();
        ApplicationsStore.icons = new ArrayList();
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void opensWithGridOfAppsShowingTheirIconsAndOpeningTheirLinks() throws Exception {
        String red = pngUri("red.png", Color.RED), blue = pngUri("blue.png", Color.BLUE);
        // Two apps in the Applications array, each with an ap_link and an ap_icon; the icons are
        // local PNG files.
        servedJson = "{\"Applications\":[{\"ap_link\":\"market://details?id=app.one\",\"ap_icon\":\"" + red
                + "\"},{\"ap_link\":\"market://details?id=app.two\",\"ap_icon\":\"" + blue + "\"}]}";
        HomeActivity home = startHome();

        // When online, moreappsby123 shows and moreappsby456 is hidden; the offline test sees the
        // reverse.
        assertEquals(View.VISIBLE, home.findViewById(R.id.moreappsby123).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.moreappsby456).getVisibility());
        GridView grid = home.findViewById(R.id.slash_grid);
        assertEquals(2, grid.getChildCount());
        // Red and then blue, in grid order, show that each tile got its own app's icon.
        assertEquals(Color.RED, iconPixel(grid.getChildAt(0)));
        assertEquals(Color.BLUE, iconPixel(grid.getChildAt(1)));
        // The tile's progress bar is hidden once its icon has loaded.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.progressbar1).getVisibility());

        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=app.two", opened.getDataString());

        // From here on, starting an activity with nothing to handle its intent fails, so the app's
        // fallback toast shows instead.
        shadowOf(app).checkActivities(true);
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensOfflineWithNoticeAndNoGrid() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the screen must neither fetch the list nor show the grid.
        shadowOf(cm).setActiveNetworkInfo(null);
        servedJson = "{\"Applications\":[{\"ap_link\":\"market://details?id=app.one\",\"ap_icon\":\"file:///x.png\"}]}";
        HomeActivity home = startHome();

        assertEquals(View.VISIBLE, home.findViewById(R.id.moreappsby456).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.moreappsby123).getVisibility());
        GridView grid = home.findViewById(R.id.slash_grid);
        assertEquals(View.GONE, grid.getVisibility());
        // No adapter, so the served JSON was never used.
        assertNull(grid.getAdapter());
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsAskForPermissionsThenOpenTheirScreens() {
        HomeActivity home = startHome();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.imgSlash1).performClick();
        // Without permissions, the camera button starts the permission request and nothing else.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        // WRITE_EXTERNAL_STORAGE is the first permission asked for.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // Once both are granted, each button opens its screen: camera, crop, saved photos and then
        // the more-apps page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.imgSlash1).performClick();
        assertOpens(CameraActivity.class, shadow.getNextStartedActivity());
        home.findViewById(R.id.imgSlash2).performClick();
        assertOpens(CropActivity.class, shadow.getNextStartedActivity());
        home.findViewById(R.id.imgSlash3).performClick();
        assertOpens(SavedPhotosActivity.class, shadow.getNextStartedActivity());
        home.findViewById(R.id.imgSlash4).performClick();
        assertEquals(Constants.moreAppsUrl, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsWithNothingToOpenItShowsToast() {
        HomeActivity home = startHome();
        // Nothing resolves the more-apps intent now, so the toast shows instead.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.imgSlash4).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionShowsDialogWhoseYesClosesItAndNoClosesTheApp() {
        HomeActivity home = startHome();
        // A request that was cancelled brings no results: nothing was refused.
        home.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());

        Dialog dialog = refuseCameraPermission(home);
        // btnPermition1 only closes the dialog, while btnPermition2 also finishes the home screen.
        dialog.findViewById(R.id.btnPermition1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        dialog = refuseCameraPermission(home);
        dialog.findViewById(R.id.btnPermition2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnlineOpensExitAdAndFinishes() {
        HomeActivity home = startHome();
        // With the network left in its default state, back starts the Ads screen and finishes
        // home.
        home.onBackPressed();
        assertEquals(Ads.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOfflineAsksBeforeExit() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = startHome();

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the question and keeps home open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so any work the button posted runs before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onBackPressed();
        // The positive button on a second question finishes home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void listThatCannotBeFetchedLeavesEmptyGrid() {
        servedJson = null; // the server answers 404
        HomeActivity home = startHome();
        GridView grid = home.findViewById(R.id.slash_grid);
        // The adapter exists but holds nothing, and home stays open.
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, grid.getChildCount());
        assertFalse(home.isFinishing());
    }

    @Test
    public void ownAppEntryIsSwappedForThePublishersPage() throws Exception {
        // A single entry whose link is the app's own link.
        servedJson = "{\"Applications\":[{\"ap_link\":\"" + Constants.ownAppLink + "\",\"ap_icon\":\""
                + pngUri("own.png", Color.GREEN) + "\"}]}";
        HomeActivity home = startHome();
        GridView grid = home.findViewById(R.id.slash_grid);
        assertEquals(1, grid.getChildCount());
        // Its icon is replaced by Constants.ownAppIcon, and its tile opens the more-apps page
        // instead of the app's own link.
        assertEquals(Constants.ownAppIcon, ApplicationsStore.icons.get(0));
        grid.getChildAt(0).performClick();
        assertEquals(Constants.moreAppsUrl, shadowOf(home).getNextStartedActivity().getDataString());
    }

    private HomeActivity startHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher is this screen before building it from the launch
        // intent.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Runs the work posted to the main looper during start.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private Dialog refuseCameraPermission(HomeActivity home) {
        // Tapped without permissions, so the tap asks for them; the test then answers with a
        // denial for the same request code and permissions.
        home.findViewById(R.id.imgSlash1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private String pngUri(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /** Waits for the image loader to put the decoded icon into the tile, then reads its middle pixel. */
    private int iconPixel(View tile) throws InterruptedException {
        ImageView icon = tile.findViewById(R.id.imageviewe);
        // Up to 40 tries 50 ms apart, about 2 seconds in all, idling the main looper between them.
        for (int i = 0; i < 40; i++) {
            Drawable drawable = icon.getDrawable();
            // A width of 24 tells the decoded icon apart from any placeholder, and (12, 12) is its
            // middle pixel.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 24) {
                return ((BitmapDrawable) drawable).getBitmap().getPixel(12, 12);
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("icon never loaded into its tile");
    }
}
