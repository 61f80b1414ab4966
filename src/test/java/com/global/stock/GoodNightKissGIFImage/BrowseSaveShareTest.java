/*
 * Drives the app's browsing screens under Robolectric. Each screen is started through Host with
 * the extras its caller sends, and the test asserts on public fields, views, toasts, started
 * intents and files on disk. Every test first gets the app server's base URL into gnkg.server,
 * creates the providers, resets the static interstitial state and runs the splash, so config is in
 * place before any screen starts. Error paths go through withReply, which points gnkg.server at a
 * local HttpServer returning one fixed body and restores the property in finally. Helpers build
 * intents, find views by id name and copy a PNG fixture into the app's Pictures folder.
 */
package com.global.stock.GoodNightKissGIFImage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_AllCategoryActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_CreationActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Images_Activity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_MainActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_PreviewActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Share_Activity;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_SaveActivity;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_Wallaper_Activity;
import com.sun.net.httpserver.HttpServer;

import ads.AdManager;

import app.quote.task.ImageFileScanner;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import model.CategoryItem;
import model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The browsing jobs: categories, images, save, wallpaper, share, creations and preview, each screen
 * started with the intent its caller sends after the splash has taken the config, then the rules
 * and error paths they rest on. Replies the stand-in server does not give come from a small local
 * server of this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseSaveShareTest {
    /**
     * Body that every request to the local server gets; it is static and read at request time, so
     * setting it before each start changes the reply without a new server.
     */
    private static String reply;
    /**
     * Base URL of the local HttpServer, null until the first withReply call; that server then
     * serves every later call in this JVM.
     */
    private static String fake;
    /**
     * Base URL from Host.server(); it builds the image URLs and is what withReply puts back into
     * gnkg.server.
     */
    private String server;
    private Application app;

    /**
     * Runs before each test; the server URL and providers are set up before the launcher starts,
     * since the splash loads its config from that server.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.providers();
        app = RuntimeEnvironment.getApplication();
        // interstitialCount and interstitialAd are assigned through the class, so they are static
        // and outlive a test; resetting them lets each test assert exact counts such as 1 after
        // one tap.
        AdManager.interstitialCount = 0;
        AdManager.interstitialAd = null;
        Host.launch(); // the splash: config into Prefs and the grid spacings, ads loaded
    }

    // ---- jobs

    @Test
    public void eachTypeFillsAThreeColumnGridWithAnAdRowAndATapOpensTheCategorysImagesAfterTheAd() {
        // Each row holds the type extra, the expected title and two category names served for that
        // type; the names are compared as a set, so their order is not checked.
        String[][] types = {{"landscape", "GIF", "Good Night Kiss", "Sweet Dreams"},
                {"portrait", "Wallpaper", "Moonlight", "Starry Sky"},
                {"square", "Image", "Romantic Night", "Night Flowers"},
                {"quotes", "Quotes", "Night Quotes", "Love Quotes"}};
        // Declared outside the loop so the tap below works on the last screen started, the
        // "quotes" one.
        GNKGImage_AllCategoryActivity screen = null;
        for (String[] type : types) {
            screen = categories(type[0]);
            assertEquals(type[1], screen.tit.getText().toString());
            // Index 0 is null: an ad row slot in the list, not a category.
            assertNull(screen.categories.get(0));
            assertEquals(new HashSet<>(Arrays.asList(type[2], type[3])),
                    new HashSet<>(Arrays.asList(screen.categories.get(1).name, screen.categories.get(2).name)));
            GridLayoutManager grid = (GridLayoutManager) screen.rvSuggested.getLayoutManager();
            assertEquals(3, grid.getSpanCount());
            assertEquals(View.VISIBLE, screen.rvSuggested.getVisibility());
            // Three items: one ad row plus the two categories.
            assertEquals(3, screen.rvSuggested.getAdapter().getItemCount());
        }
        // Index 1 is the first real category; the intent extras of the opened screen must name it.
        CategoryItem first = screen.categories.get(1);
        Activity images = Host.tap(screen, "linebg_changer");

        assertTrue(images instanceof GNKGImage_Images_Activity);
        // The tap passes through one interstitial; the back press below makes a second.
        assertEquals(1, AdManager.interstitialCount);
        assertEquals("quotes", images.getIntent().getStringExtra("cat"));
        assertEquals(first.name, images.getIntent().getStringExtra("catName"));
        assertEquals(first.id, images.getIntent().getStringExtra("catid"));
        screen.onBackPressed();
        assertEquals(2, AdManager.interstitialCount);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFirstPageFillsATwoColumnGridWithShortCountsAndATapOpensTheSaveScreenAfterTheAd() {
        // Category 101 fills a first page of 12 entries: 10 images plus ad rows at indexes 0 and
        // 9.
        GNKGImage_Images_Activity screen = images("landscape", "101");

        assertEquals("Good Night Kiss", screen.txtTitle.getText().toString());
        assertEquals(12, screen.arrImageItems.size());
        assertEquals(2, ((GridLayoutManager) screen.rvImages.getLayoutManager()).getSpanCount());
        // Counts under a thousand appear unchanged, unlike 1500 shown as 1.5K in a later test.
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("3", "107", "1")));
        Activity save = Host.tap(screen, "imageView_cat");

        assertTrue(save instanceof KGIF_COUPLE_SaveActivity);
        assertEquals(1, AdManager.interstitialCount);
        List<ImageItem> arr = (List<ImageItem>) save.getIntent().getSerializableExtra("arr");
        // The pos extra indexes into the serialized list arr and must point at the tapped image.
        assertEquals("10101", arr.get(save.getIntent().getIntExtra("pos", -1)).id);
        assertEquals("landscape", save.getIntent().getStringExtra("cat"));
    }

    @Test
    public void theSaveScreenShowsTheImageSavesItThenSharesOrSetsItAndGoesHome() throws Exception {
        // The save helper puts the image under test at position 1, after a fixed image at position
        // 0.
        KGIF_COUPLE_SaveActivity save = (KGIF_COUPLE_SaveActivity) save("portrait", "wallpaper_square.png");
        assertNotNull(save.imageView.getDrawable());
        // Before a save, share only toasts and set starts no screen.
        view(save, "share_rl").performClick();
        assertEquals("please save...", ShadowToast.getTextOfLatestToast());
        view(save, "set_rl").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        view(save, "save_ll").performClick();
        assertEquals("saved!", ShadowToast.getTextOfLatestToast());
        // The saved file goes straight into the creations folder, the one the creations screen
        // lists.
        assertEquals(new File(creations(), save.savedFile.getName()), save.savedFile);
        assertTrue(save.savedFile.getName().endsWith(".png"));
        // Equal bytes show the saved file is the served image as downloaded, not re-encoded.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/images/wallpaper_square.png")), Files.readAllBytes(save.savedFile.toPath()));
        Activity share = Host.tap(save, "share_rl");
        assertTrue(share instanceof GNKGImage_Share_Activity);
        assertEquals(save.imagePath, share.getIntent().getStringExtra("img"));
        Activity wallpaper = Host.tap(save, "set_rl");
        assertTrue(wallpaper instanceof KGIF_COUPLE_Wallaper_Activity);
        assertEquals(save.imagePath, wallpaper.getIntent().getStringExtra("image"));
        assertTrue(Host.tap(save, "home") instanceof GNKGImage_MainActivity);

        // A missing image makes the save fail: savedFile stays null and the folder still holds
        // only the file saved above.
        KGIF_COUPLE_SaveActivity missing = (KGIF_COUPLE_SaveActivity) save("portrait", "none.png");
        view(missing, "save_ll").performClick();
        assertEquals("Error while saving image", ShadowToast.getTextOfLatestToast());
        assertNull(missing.savedFile);
        assertEquals(1, creations().list().length);
        view(missing, "share_rl").performClick();
        assertEquals("please save...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWallpaperScreenSetsTheShownImageAsTheDeviceWallpaper() {
        // This screen takes its image under the "image" key, while the share screen uses "img".
        Activity screen = Host.start(new Intent(app, KGIF_COUPLE_Wallaper_Activity.class)
                .putExtra("image", server + "images/wallpaper_square.png"));
        assertNotNull(((ImageView) view(screen, "share_activity_iv")).getDrawable());

        view(screen, "save_ll").performClick();
        assertEquals("Wallpaper set!", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set for the system wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void theShareScreenSendsAContentUriWithTheAppTextToEachTargetAndOpensHomeAndCreations() throws Exception {
        GNKGImage_Share_Activity screen = (GNKGImage_Share_Activity) Host.start(new Intent(app, GNKGImage_Share_Activity.class)
                .putExtra("img", server + "images/gif_square.png"));
        assertNotNull(screen.shareImage.getDrawable());

        // Each row pairs a view id name with the package the send intent must name; the generic
        // share names none.
        String[][] targets = {{"whatsapp_rl", "com.whatsapp"}, {"facebook_rl", "com.facebook"},
                {"instagram_rl", "com.instagram"}, {"share_rl", null}};
        for (String[] target : targets) {
            view(screen, target[0]).performClick();
            // The started intent carries the actual send intent under EXTRA_INTENT.
            Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(target[1], send.getPackage());
            assertEquals(Host.PKG + ".provider", uri.getAuthority());
            assertEquals(screen.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("image/png", send.getType());
            // The URI path is resolved against the external cache dir, so the shared copy must be
            // there, byte for byte equal to the fixture.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/images/gif_square.png")),
                    Files.readAllBytes(new File(screen.getExternalCacheDir(), uri.getPath()).toPath()));
        }
        assertTrue(Host.tap(screen, "rl_creation") instanceof GNKGImage_CreationActivity);
        assertTrue(Host.tap(screen, "home") instanceof GNKGImage_MainActivity);

        // With a missing image nothing is started, so no share intent refers to an absent file.
        Activity missing = Host.start(new Intent(app, GNKGImage_Share_Activity.class).putExtra("img", server + "images/none.png"));
        view(missing, "whatsapp_rl").performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void creationsListTheSavedImagesAfterThePermissionAndEachPreviewsSharesAndDeletes() throws Exception {
        // Both copies exist before the screen starts, so its first scan finds two files.
        File one = image(creations(), "1.gif");
        File two = image(creations(), "2.gif");
        GNKGImage_CreationActivity screen = (GNKGImage_CreationActivity) Host.start(new Intent(app, GNKGImage_CreationActivity.class));
        // Host.start has already granted this request; the check only shows that the screen asked.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.READ_EXTERNAL_STORAGE"));
        assertEquals(2, screen.imageList.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.noImagesText.getVisibility());

        // ImageFileScanner.paths is a static list filled by the scan; its first entry is what the
        // first preview tap opens.
        String first = ImageFileScanner.paths.get(0);
        Activity preview = Host.tap(screen, "preview_rl");
        assertTrue(preview instanceof GNKGImage_PreviewActivity);
        assertEquals(first, preview.getIntent().getStringExtra("preview"));
        view(screen, "share_rl").performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Host.PKG + ".provider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        view(screen, "delete_rl").performClick();
        // Confirms the delete dialog, then idles the main looper so the deletion and list update
        // run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(first).exists());
        assertEquals(1, screen.imageList.getAdapter().getItemCount());
        // Exactly one of the two files remains; which one depends on scan order.
        assertTrue(one.exists() != two.exists());
    }

    @Test
    public void thePreviewShowsItsImageAndBackClosesAfterTheBackAd() throws Exception {
        Activity screen = Host.start(new Intent(app, GNKGImage_PreviewActivity.class)
                .putExtra("preview", image(creations(), "1.gif").getPath()));
        assertNotNull(((ImageView) view(screen, "preview_iv")).getDrawable());

        screen.onBackPressed();
        assertEquals(1, AdManager.interstitialCount);
        assertTrue(screen.isFinishing());
    }

    // ---- rules and error paths

    @Test
    public void adRowsComeBeforeEveryNthItemAndSpanTheGridAndPagingStopsAtTheFirstEmptyPage() {
        // 13 categories with an ad row at every index divisible by 7 (0, 7, 14) give 13 + 3 = 16
        // entries.
        GNKGImage_AllCategoryActivity cats = withReply(categoryReply(13), () -> categories("square"));
        GridLayoutManager.SpanSizeLookup catSpans = ((GridLayoutManager) cats.rvSuggested.getLayoutManager()).getSpanSizeLookup();
        assertEquals(16, cats.categories.size());
        List<String> order = new ArrayList<>();
        for (int i = 0; i < cats.categories.size(); i++) {
            assertEquals(i % 7 == 0, cats.categories.get(i) == null);
            // Ad rows span all 3 columns; category tiles take one.
            assertEquals(i % 7 == 0 ? 3 : 1, catSpans.getSpanSize(i));
            if (i % 7 != 0) {
                order.add(cats.categories.get(i).id);
            }
        }
        // The shown order differs from the server's 0..12, so the list is not kept in reply order.
        assertNotEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"), order);

        GNKGImage_Images_Activity images = images("landscape", "101");
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) images.rvImages.getLayoutManager()).getSpanSizeLookup();
        for (int i = 0; i < images.arrImageItems.size(); i++) {
            // Images: ad rows at 0 and 9 span both columns, leaving 8 images before the second ad
            // and 2 after it.
            assertEquals(i == 0 || i == 9, images.arrImageItems.get(i) == null);
            assertEquals(i == 0 || i == 9 ? 2 : 1, spans.getSpanSize(i));
        }
        assertEquals(12, images.arrImageItems.size());
        // A far scroll asks for the next page: 12 + 2 = 14 entries, with currentPage now 3 and
        // loadedFlag still false.
        images.rvImages.scrollBy(0, 5000);
        Host.settle();
        assertEquals(14, images.arrImageItems.size());
        assertEquals(3, images.currentPage);
        assertFalse(images.loadedFlag);
        // The next scroll meets an empty page, so loadedFlag turns true and the count stays 14.
        images.rvImages.scrollBy(0, 5000);
        Host.settle();
        assertTrue(images.loadedFlag);
        assertEquals(14, images.rvImages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, images.rvImages.getVisibility());
    }

    @Test
    public void categoriesOnBadJsonAnEmptyListAStatusEntryAndNoConnection() {
        // A body that is not JSON takes the server error path and hides both the list and the
        // progress bar.
        GNKGImage_AllCategoryActivity screen = withReply("<html>oops", () -> categories("landscape"));
        assertEquals(View.VISIBLE, screen.llEmpty.getVisibility());
        assertEquals("Server error. Please try again.", screen.tvEmpty.getText().toString());
        assertEquals(View.GONE, screen.rvSuggested.getVisibility());
        assertEquals(View.GONE, screen.pBar.getVisibility());

        // Zero categories parse fine but show the empty message instead of the grid.
        screen = withReply(categoryReply(0), () -> categories("landscape"));
        assertEquals(View.VISIBLE, screen.llEmpty.getVisibility());
        assertEquals("No images found", screen.tvEmpty.getText().toString());
        assertEquals(View.GONE, screen.rvSuggested.getVisibility());
        assertEquals(View.GONE, screen.pBar.getVisibility());

        // Status -1 replaces the server's message with a fixed unauthorized text.
        screen = withReply("{\"QUOTES_DIARY\":[{\"success\":\"-1\",\"msg\":\"who are you\"}]}", () -> categories("landscape"));
        assertEquals("Unauthorized access", screen.tvEmpty.getText().toString());
        assertEquals(View.VISIBLE, screen.llEmpty.getVisibility());

        // Status -2 shows the server's own message as a toast and leaves the list empty.
        screen = withReply("{\"QUOTES_DIARY\":[{\"success\":\"-2\",\"msg\":\"closed today\"}]}", () -> categories("landscape"));
        assertEquals("closed today", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.categories.isEmpty());

        // With no network no request is made, so the adapter is never set.
        offline();
        screen = categories("landscape");
        assertTrue(screen.categories.isEmpty());
        assertNull(screen.rvSuggested.getAdapter());
        assertEquals("No internet connection", screen.tvEmpty.getText().toString());
        assertEquals(View.VISIBLE, screen.llEmpty.getVisibility());
    }

    @Test
    public void imagesShowTheStatusMessagesTheServerErrorAndNoConnection() {
        // The fixture server answers category 999 with a message that appears as a toast.
        images("landscape", "999");
        assertEquals("unknown category 999", ShadowToast.getTextOfLatestToast());

        // On the images screen status -1 opens a dialog titled with the fixed text and carrying
        // the server's message.
        withReply("{\"QUOTES_DIARY\":[{\"success\":\"-1\",\"msg\":\"who are you\"}]}", () -> images("landscape", "101"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unauthorized access", shadowOf(dialog).getTitle().toString());
        assertEquals("who are you", shadowOf(dialog).getMessage().toString());

        // A cut-off JSON body on the first page shows the server error in the empty view.
        GNKGImage_Images_Activity screen = withReply("{\"QUOTES_DIARY\": [", () -> images("landscape", "101"));
        assertEquals("Server error. Please try again.", screen.txtEmpty.getText().toString());
        assertEquals(View.VISIBLE, screen.llEmpty.getVisibility());

        // A bad later page keeps the first page: currentPage stays 2, the 12 entries stay and the
        // grid stays visible.
        GNKGImage_Images_Activity shown = images("landscape", "101");
        withReply("{\"QUOTES_DIARY\": [", () -> {
            shown.rvImages.scrollBy(0, 5000);
            Host.settle();
            return shown;
        });
        assertEquals(2, shown.currentPage);
        assertEquals(12, shown.arrImageItems.size());
        assertEquals(View.VISIBLE, shown.rvImages.getVisibility());
        assertEquals(View.GONE, shown.llEmpty.getVisibility());

        offline();
        screen = images("landscape", "101");
        assertEquals("No internet connection", screen.txtEmpty.getText().toString());
        assertEquals(View.VISIBLE, screen.llEmpty.getVisibility());
    }

    @Test
    public void landscapeCountsAreShownInTheirShortForm() {
        // One item whose counts shorten as 1500 to 1.5K and 2300000 to 2.3M, while 999 stays as it
        // is.
        String item = "{\"id\":\"1\",\"cat_id\":\"1\",\"quote_image_b\":\"\",\"already_like\":\"false\",\"already_favourite\":\"false\","
                + "\"quotes_likes\":\"1500\",\"total_download\":\"2300000\",\"total_views\":\"999\"}";
        GNKGImage_Images_Activity screen = withReply("{\"QUOTES_DIARY\":[" + item + "]}", () -> images("landscape", "1"));
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("1.5K", "2.3M", "999")));
    }

    @Test
    public void creationsAskAgainAfterADenialButNotOnceTheUserSaidNeverAskAgainAndACancelGrantsNothing() {
        // Built directly, not through Host.start, so the screen's permission request is left
        // unanswered.
        GNKGImage_CreationActivity screen = Robolectric.buildActivity(GNKGImage_CreationActivity.class).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();

        // An empty result, as from a cancelled dialog, and a denial without a rationale both leave
        // the same request in place and the list unset.
        screen.onRequestPermissionsResult(1, storage, new int[0]);
        screen.onRequestPermissionsResult(1, storage, denied);
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertNull(screen.imageList.getAdapter());
        // Once the rationale would be shown, a denial makes the screen ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        screen.onRequestPermissionsResult(1, storage, denied);
        assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void creationsShowTheNoneTextWithoutImagesAndListImageFilesAtAnyDepthOnly() throws Exception {
        // An empty folder shows the none text and an empty list.
        GNKGImage_CreationActivity screen = (GNKGImage_CreationActivity) Host.start(new Intent(app, GNKGImage_CreationActivity.class));
        assertEquals(View.VISIBLE, screen.noImagesText.getVisibility());
        assertEquals(0, screen.imageList.getAdapter().getItemCount());

        // An uppercase extension and a nested folder are both listed; the .txt file is not.
        File a = image(creations(), "a.PNG");
        File b = image(new File(creations(), "more"), "b.jpg");
        image(creations(), "notes.txt");
        // loadImages rescans without restarting the screen.
        screen.loadImages();
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath())), new HashSet<>(ImageFileScanner.paths));
        assertEquals(View.GONE, screen.noImagesText.getVisibility());
    }

    // ---- helpers

    private <T extends Activity> T withReply(String json, Supplier<T> start) {
        // Set before start runs so the server's handler returns this body.
        reply = json;
        try {
            // Created lazily on loopback port 0, which gives a free port, and kept for later
            // calls.
            if (fake == null) {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", ex -> {
                    // The request body is read in full before the reply is sent.
                    ex.getRequestBody().readAllBytes();
                    byte[] body = reply.getBytes(UTF_8);
                    // 200 with the exact body length as Content-Length.
                    ex.sendResponseHeaders(200, body.length);
                    ex.getResponseBody().write(body);
                    ex.close();
                });
                http.start();
                fake = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            }
            // Requests made while start runs go to the local server.
            System.setProperty("gnkg.server", fake);
            return start.get();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            // In finally, so gnkg.server points back at the app server even when start throws.
            System.setProperty("gnkg.server", server);
        }
    }

    private static String categoryReply(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Categories get cids 0..count-1 and names c0, c1, ...; count 2 gives cids "0" and
            // "1", joined by one comma.
            list.append(i == 0 ? "" : ",").append("{\"cid\":\"").append(i).append("\",\"category_name\":\"c")
                    .append(i).append("\",\"category_image\":\"\",\"category_image_thumb\":\"\"}");
        }
        // The categories go under image_quotes_cat, and text_quotes_cat stays empty.
        return "{\"QUOTES_DIARY\":{\"image_quotes_cat\":[" + list + "],\"text_quotes_cat\":[]}}";
    }

    private void offline() {
        // No active network info means the screens see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private GNKGImage_AllCategoryActivity categories(String type) {
        return (GNKGImage_AllCategoryActivity) Host.start(new Intent(app, GNKGImage_AllCategoryActivity.class).putExtra("type", type));
    }

    private GNKGImage_Images_Activity images(String type, String catId) {
        // Sends the extras the categories screen passes on a tap, with cattype "start".
        return (GNKGImage_Images_Activity) Host.start(new Intent(app, GNKGImage_Images_Activity.class)
                .putExtra("cat", type).putExtra("catName", "Good Night Kiss").putExtra("catid", catId).putExtra("cattype", "start"));
    }

    private Activity save(String type, String image) {
        ArrayList<ImageItem> arr = new ArrayList<>();
        // A fixed first image makes pos 1 an index other than zero.
        arr.add(new ImageItem("1", server + "images/gif_circle.png", "", "0", false, "0", "0"));
        arr.add(new ImageItem("2", server + "images/" + image, "", "0", false, "0", "0"));
        return Host.start(new Intent(app, KGIF_COUPLE_SaveActivity.class)
                .putExtra("pos", 1).putExtra("arr", arr).putExtra("cat", type).putExtra("user", false));
    }

    private File creations() {
        // Pictures/<app name> in public external storage, which Host.providers places inside
        // external storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
    }

    private static File image(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // Creates missing parent folders, so nested paths such as more/b.jpg work.
        file.getParentFile().mkdirs();
        // Files.copy throws FileAlreadyExistsException if the target exists, so each name is used
        // once per test.
        Files.copy(Paths.get("stubs/server/data/images/gif_square.png"), file.toPath());
        return file;
    }

    private static View view(Activity activity, String name) {
        // Looks the view up by its id name in the app's package, so tests reach views that are not
        // public fields.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", Host.PKG));
    }
}
