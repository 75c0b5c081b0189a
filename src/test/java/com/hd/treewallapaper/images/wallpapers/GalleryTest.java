/*
 * Tests the gallery screen wesley, which the launcher starts. It covers first-start setup of the
 * stored config and drawn limits, the thumbnail gallery and full preview, the set-wallpaper
 * dialog, saving to Downloads behind Dexter's storage permission request, sharing through
 * MediaStore, and interstitial pacing while thumbnails are bound. Each test starts the screen
 * through Host, which idles the main looper, then checks results through preferences, shadows of
 * WallpaperManager and the content resolver, and started intents. Images are compared pixel by
 * pixel with sameAs against drawables decoded from resources.
 */
package com.hd.treewallapaper.images.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Granting both permissions lets saving and sharing go ahead without Dexter's request screen;
     * the refused test drives that screen instead.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static Bitmap image(wesley screen, int id) {
        return BitmapFactory.decodeResource(screen.getResources(), id);
    }

    private static Dialog openSetDialog(wesley screen) {
        screen.findViewById(R.id.hepatitis).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static File saved(String imageName) {
        // The name joins the "inserting" value with its spaces removed, the "acquires" value, the
        // image name and the "influence" value.
        String name = Host.pref("inserting").replace(" ", "") + Host.pref("acquires") + imageName + Host.pref("influence");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void startStoresTheConfigDrawsTheLimitsPreloadsAnAdAndShowsTheGallery() {
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        // The manifest's launcher activity must be wesley, since Host starts that class with this
        // intent.
        assertEquals(wesley.class.getName(), launch.getComponent().getClassName());
        wesley screen = Host.start();

        SharedPreferences prefs = Host.prefs();
        for (String key : new String[] {"hardik", "surajit", "mojo", "pilgrim", "scholastic", "zurich"}) {
            assertFalse(key, Host.pref(key).isEmpty());
        }
        // "rutherford" holds the top of the draw range. Every slot's drawn limit must lie from 1
        // up to that value, and the local config version "thangadurai" equals it.
        int range = Integer.parseInt(Host.pref("rutherford"));
        for (String slot : new String[] {"indemnity", "missiles", "seized", "runway", "zdnet", "kensington"}) {
            long limit = prefs.getLong("fetisch" + Host.pref(slot), 0);
            assertTrue(slot, limit >= 1 && limit <= range);
        }
        // The -1 default would show if start had not written "krishnadeva"; it starts at 0.
        assertEquals(0, prefs.getLong("krishnadeva", -1));
        assertEquals(range, prefs.getLong("thangadurai", 0));
        assertEquals(Host.pref("cloth11"), new Gson().fromJson(Host.pref("pubmed"), impartial.class).waiver11);
        // The interstitial is already preloaded when start returns.
        assertNotNull(iraqis.googleInterstitial);

        assertTrue(screen.findViewById(R.id.beetle) instanceof AdView);
        Gallery gallery = screen.findViewById(R.id.hari);
        // One thumbnail per entry of the insurer array, and the first child shows thumb_1.
        assertEquals(screen.getResources().getStringArray(R.array.insurer).length, gallery.getCount());
        Bitmap thumb = ((BitmapDrawable) ((ImageView) gallery.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(thumb.sameAs(image(screen, R.drawable.thumb_1)));
    }

    @Test
    public void selectingAnItemShowsItsFullImageInThePreview() throws Exception {
        wesley screen = Host.start();
        ImageView preview = screen.findViewById(R.id.duncan);
        Bitmap expected = image(screen, R.drawable.wallpaper_3);
        ((Gallery) screen.findViewById(R.id.hari)).setSelection(2);
        // waitFor checks up to 500 times, sleeping 10 ms and idling the main looper between
        // checks, about five seconds in all, because the preview may arrive after the selection
        // returns.
        Host.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(expected));
    }

    @Test
    public void settingBothWallpapersCountsAndOpensTheFollowUpScreen() {
        wesley screen = Host.start();
        Dialog dialog = openSetDialog(screen);
        // pierced sets the same bitmap for home and lock, closes the dialog, and sets both "suvan"
        // and "krishnadeva" to 1. It also copies "mojo" into "eashan" and starts the follow-up
        // screen.
        dialog.findViewById(R.id.pierced).performClick();

        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        Bitmap expected = image(screen, R.drawable.wallpaper_1);
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(expected));
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(expected));
        assertFalse(dialog.isShowing());
        assertEquals(1, Host.prefs().getLong("suvan", 0));
        assertEquals(1, Host.prefs().getLong("krishnadeva", 0));
        assertEquals(Host.pref("mojo"), Host.pref("eashan"));
        Host.follow(lessons.class);
    }

    @Test
    public void homeAndLockSetOnlyTheirOwnWallpaperAndCloseJustDismisses() {
        wesley screen = Host.start();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        // joanna sets only the home wallpaper and leaves the lock wallpaper unset.
        openSetDialog(screen).findViewById(R.id.joanna).performClick();
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(image(screen, R.drawable.wallpaper_1)));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        ((Gallery) screen.findViewById(R.id.hari)).setSelection(1);
        // After selecting index 1, jujhar sets wallpaper_2 on lock only, leaving home at
        // wallpaper_1, and "suvan" rises to 2.
        openSetDialog(screen).findViewById(R.id.jujhar).performClick();
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(image(screen, R.drawable.wallpaper_2)));
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(image(screen, R.drawable.wallpaper_1)));
        assertEquals(2, Host.prefs().getLong("suvan", 0));
        // Each wallpaper set started a follow-up screen, and both starts are taken off the queue
        // in order.
        Host.follow(lessons.class);
        Host.follow(lessons.class);

        Dialog dialog = openSetDialog(screen);
        // defeated closes the dialog without starting anything or changing the count.
        dialog.findViewById(R.id.defeated).performClick();
        assertFalse(dialog.isShowing());
        assertNull(Host.nextStarted());
        assertEquals(2, Host.prefs().getLong("suvan", 0));
    }

    @Test
    public void savingWithPermissionWritesTheJpegToDownloadsAndOpensTheFollowUpScreen() throws Exception {
        shadowOf(Host.app()).grantPermissions(STORAGE);
        wesley screen = Host.start();
        screen.findViewById(R.id.glide).performClick();

        File file = saved("wallpaper_1");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decoding bounds only reads the saved file's type and size without building the bitmap.
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(image(screen, R.drawable.wallpaper_1).getWidth(), bounds.outWidth);
        // The path stored under "eashan" is the "francesco" prefix plus the saved file name.
        assertEquals(Host.pref("francesco") + file.getName(), Host.pref("eashan"));
        Host.follow(lessons.class);
    }

    @Test
    public void savingWithPermissionRefusedDoesNothing() {
        wesley screen = Host.start();
        screen.findViewById(R.id.glide).performClick();

        // Without the permissions, glide starts Dexter's activity. The test answers its request
        // with every permission denied.
        DexterActivity ask = Host.follow(DexterActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        // The permission request itself appears as a started intent, and draining it here means
        // the later null check sees only what saving would start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Host.nextStarted().getAction());

        assertFalse(saved("wallpaper_1").exists());
        assertNull(Host.nextStarted());
    }

    @Test
    public void sharingWritesAMediaStoreImageAndOffersIt() {
        shadowOf(Host.app()).grantPermissions(STORAGE);
        wesley screen = Host.start();
        screen.findViewById(R.id.mango).performClick();

        // mango offers a chooser around an image/jpeg SEND. Its stream is a URI under MediaStore's
        // external images, and the first row inserted there has the jpeg MIME type.
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertEquals("image/jpeg", shadowOf(screen.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void browsingAsksForAnInterstitialAfter33ThumbnailsThenEvery26() {
        ActivityController<wesley> controller = Host.launch();
        wesley screen = controller.pause().resume().get();
        Gallery gallery = screen.findViewById(R.id.hari);
        Adapter thumbnails = gallery.getAdapter();

        // The 33rd bind asks for the first interstitial on the "indemnity" slot, and each 26th
        // bind after that asks again: 33 + 26 = 59 binds give the second show.
        for (int bound = 1; bound <= 33; bound++) {
            thumbnails.getView(0, null, gallery);
            assertEquals("after " + bound, bound == 33 ? 1 : 0, Host.shows(screen, "indemnity"));
        }
        for (int bound = 1; bound <= 26; bound++) {
            thumbnails.getView(1, null, gallery);
            assertEquals("after " + bound, bound == 26 ? 2 : 1, Host.shows(screen, "indemnity"));
        }

        for (String full : new String[] {"indemnity", "missiles"}) {
            // Marking the first two slots as shown 9999 times today makes the next ask, after 26
            // more binds, fall through to "seized". The "missiles" count is left at 9999.
            Host.prefs().edit().putLong("napa" + Host.today() + Host.pref(full), 9999).apply();
        }
        for (int bound = 1; bound <= 26; bound++) {
            thumbnails.getView(2, null, gallery);
        }
        assertEquals(1, Host.shows(screen, "seized"));
        assertEquals(9999, Host.shows(screen, "missiles"));
    }
}
