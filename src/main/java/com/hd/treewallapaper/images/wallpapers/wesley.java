/*
 * A wallpaper picker screen. It shows thumbnails in a Gallery, decodes the full image for the
 * selected position in the background into a preview, and lets the user set that image as
 * wallpaper, save it as a JPEG in Downloads, or share it. Selection starts a WallpaperLoader,
 * while the button handlers read the gallery's selected position and index imageIds and the name
 * array with it, so thumbnails and full images must line up by position. Keys, quality and
 * counters come from the "rumbleprithvi" preferences read in onCreate. Ad calls through iraqis
 * happen on later resumes and after enough thumbnails are bound.
 */
package com.hd.treewallapaper.images.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class wesley extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * resumeCount counts onResume calls since onCreate. adShownCount counts ad calls made from
     * getView and chooses between the first and the later thresholds.
     */
    long resumeCount, adShownCount;
    /**
     * Counts getView calls since the last ad call or the last resume; both of those reset it to 0.
     */
    int viewCount;
    /**
     * The decode in flight, if any; it is cleared after a decode is shown and on destroy.
     */
    private wesley.WallpaperLoader loader;
    String empty, slotKey2, slotKey3, coaching,
            delegatedValue,  studio,  packagePrefix, appName;
    SharedPreferences.Editor editor;
    AppCompatActivity activity;
    SharedPreferences prefs;
    /**
     * JPEG quality (0 to 100) used by both saveBitmap and shareImage.
     */
    int quality;
    String defaultQuality;
    /**
     * Read only in onItemSelected; while it is true, selecting an item starts no decode.
     */
    boolean paused;
    Activity activeActivity;
    String resourceType;
    private Gallery gallery;
    private ImageView preview;
    /**
     * Full-image resource ids in array order; entries whose names did not resolve are skipped.
     */
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> thumbIds;
    /**
     * The bitmap now shown in preview; it is recycled when a newer one replaces it.
     */
    private Bitmap previewBitmap;
    String slotKey1;


    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancel any unfinished decode first so that a slower earlier decode cannot replace the
        // preview for a newer selection.
        if (loader != null && loader.getStatus() != wesley.WallpaperLoader.Status.FINISHED) {
            loader.cancelLoad();
        }
        if (!paused) {

            // The gallery position is passed on; doInBackground turns it into a resource id
            // through imageIds.
            loader = (WallpaperLoader) new WallpaperLoader(wesley.this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Writes the bitmap as JPEG into the public Downloads directory. Any existing file of the same
     * name is replaced. Every exception is printed and swallowed; the result tells the caller
     * whether the file was written.
     */
    private boolean saveBitmap(Bitmap selectedImage, String filename, String folder) {

        OutputStream fOut = null;
        File file;
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fullPath = publicDir.getAbsolutePath();
        // A null or blank folder writes into the Downloads root. For example, "Trees" gives
        // <Downloads>/Trees. The callers in this class pass "", so files land in the root.
        if (folder != null && !folder.equals("") && !folder.trim().equals("")) {
            fullPath = fullPath + "/" + folder;
        }
        File outDir = new File(fullPath);
        try {
            // If the directory cannot be created, opening the stream below throws and the method
            // returns false.
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            file = new File(outDir, filename);
            // Delete any existing file first so that the new JPEG replaces it instead of adding a
            // second file.
            if (file.exists()) {
                file.delete();
            }
            fOut = new FileOutputStream(file);
            selectedImage.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Decodes one full-size image off the UI thread and installs it into the picker's preview on
     * the UI thread. Cancelling goes through both the task and its decode options.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;

        wesley picker;

        WallpaperLoader(wesley wallpaperPicker) {
            this.options = new BitmapFactory.Options();
            this.picker = wallpaperPicker;
            // Decode at full ARGB_8888 colour with no dithering; dithering is turned on later on
            // the drawable instead.
            this.options.inDither = false;
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a decode already running with these options to stop early.
         * cancel(true) marks the task cancelled, so its result is not delivered through
         * onPostExecute.
         */
        void cancelLoad() {
            this.options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... values) {
            // A task cancelled before it started skips decoding.
            if (isCancelled()) {
                return null;
            }
            try {
                // values[0] is the gallery position; a position at or past imageIds.size() throws
                // IndexOutOfBoundsException.
                return BitmapFactory.decodeResource(picker.getResources(), picker.imageIds.get(values[0]), this.options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // A null result, from a failed or aborted decode, leaves the preview and loader
            // untouched.
            if (b == null) {
                return;
            }
            // mCancel is set by requestCancelDecode. A bitmap from a cancelled load is freed at
            // once, not shown.
            if (isCancelled() || this.options.mCancel) {
                b.recycle();
                return;
            }
            // Free the previous preview bitmap's pixels before this view takes the new one, so two
            // full-size images are not kept.
            if (picker.previewBitmap != null) {
                picker.previewBitmap.recycle();
            }
            ImageView view = picker.preview;
            view.setImageBitmap(b);
            this.picker.previewBitmap = b;
            // Filtering and dithering smooth the image when the view scales it.
            Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();
            // Clearing the field means the next selection has nothing left to cancel.
            picker.loader = null;
        }
    }

    /**
     * Supplies one ImageView per thumbnail id. The count comes from thumbIds and each item is its
     * own position.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        ImageAdapter(wesley wallpaperPicker) {
            this.picker = wallpaperPicker;
            this.inflater = wallpaperPicker.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return this.picker.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        wesley picker;

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The unqualified viewCount belongs to the enclosing activity. picker is that same
            // activity when the adapter is built in onCreate, so both names update one counter.
            viewCount++;
            // An interstitial is shown after a number of thumbnails were bound
            if (adShownCount == 0) {
                // The first ad comes when the count passes 32. After that the threshold is 25. For
                // example, the 33rd bound view triggers it, then the 26th view after the reset.
                if (picker.viewCount > 32) {
                    SharedPreferences sharedPreferences = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
                    String configJson = sharedPreferences.getString("pubmed", "");
                    // "pubmed" must hold JSON for impartial. An empty value makes Gson return
                    // null, and reading config's fields then throws.
                    impartial config = new Gson().fromJson(configJson, impartial.class);
                    iraqis.chidananda(activity, slotKey1,
                            config.waiver11, slotKey2, config.waiver12, slotKey3, config.waiver13);
                    picker.viewCount = 0;
                    adShownCount++;
                }
            } else {
                if (picker.viewCount > 25) {
                    SharedPreferences sharedPreferences = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
                    String configJson = sharedPreferences.getString("pubmed", "");
                    impartial config = new Gson().fromJson(configJson, impartial.class);
                    iraqis.chidananda(activity, slotKey1,
                            config.waiver11, slotKey2, config.waiver12, slotKey3, config.waiver13);
                    picker.viewCount = 0;
                    adShownCount++;
                }
            }
            int imageresource = picker.thumbIds.get(position);
            // A recycled view is reused. Otherwise R.layout.sequencing is inflated, and its root
            // must be an ImageView for the cast to hold.
            ImageView imageView = view == null ? (ImageView) this.inflater.inflate(R.layout.sequencing, parent, false) : (ImageView) view;
            imageView.setImageResource(imageresource);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // A resource id that yields no drawable is only logged, and the view is still
                // returned.
                Log.e("velan", String.format("burhaan", Integer.valueOf(imageresource), Integer.valueOf(position)));
            }
            return imageView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending decode so that it does not post a bitmap into a destroyed activity.
        if (loader != null && loader.getStatus() != WallpaperLoader.Status.FINISHED) {
            loader.cancel(true);
            loader = null;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts the thumbnail count toward the next ad.
        this.viewCount = 0;
        resumeCount++;

        // The first resume, right after onCreate, makes no call. Later resumes, such as coming
        // back from another screen, call iraqis.findlaw.
        if (resumeCount > 1) {
            SharedPreferences sharedPreferences = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
            String configJson = sharedPreferences.getString("pubmed", "");
            impartial config = new Gson().fromJson(configJson, impartial.class);
            iraqis.findlaw(activity, slotKey1,
                    config.waiver11, slotKey2, config.waiver12, slotKey3, config.waiver13, false);
        }


    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.hepatitis:
                // From Android N on, a dialog offers home, lock or both. Older versions set the
                // home wallpaper straight from the raw image stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showWallpaperDialog();
                } else {
                    int selectedPosition = this.gallery.getSelectedItemPosition();
                    try {
                        setWallpaper(getResources().openRawResource(imageIds.get(selectedPosition)));
                        setResult(RESULT_OK);

                    } catch (IOException e) {
                        Log.e("edge", e.getMessage());
                    }


                    // These counters are bumped and lessons is started even when setWallpaper
                    // threw, because the catch above only logs.
                    wesley.this.editor = prefs.edit();
                    editor.putLong("suvan", prefs.getLong("suvan", 0) + 1);
                    editor.putString("eashan", prefs.getString("mojo", empty));
                    editor.putLong("krishnadeva", prefs.getLong("krishnadeva", 0) + 1);
                    wesley.this.editor.apply();
                    // Re-fetches the preference object so that later reads use the same instance
                    // as before.
                    prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
                    i = new Intent(wesley.this, lessons.class);
                    startActivity(i);


                }
                return;
            case R.id.glide:
                int selectedPosition = this.gallery.getSelectedItemPosition();
                // The saved file name is packagePrefix + "acquires" value + name + "influence"
                // value. For example, "TreeWalls" + "_" + "oak" + ".jpg" gives
                // "TreeWalls_oak.jpg".
                String fileSuffix = prefs.getString("influence", empty);
                int place = imageIds.get(selectedPosition);
                String fileInfix = prefs.getString("acquires", empty);
                // The full image is decoded on the UI thread before the permission prompt, so the
                // callback only has to write it.
                final Bitmap bmp = BitmapFactory.decodeStream(this.activity.getResources().openRawResource(place));
                // Names from R.array.renal are indexed by the gallery position, like imageIds, so
                // both must come from the same array order.
                String[] imageNames = getResources().getStringArray(R.array.renal);

                final String filename = packagePrefix + fileInfix + imageNames[selectedPosition] + fileSuffix;

                // Saving and moving on happen only when both permissions are granted. A denial,
                // or a file that could not be written, does nothing more.
                Dexter.withContext(this.activity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // saveBitmap runs only when every permission was granted. A failed
                                // write stops here without touching preferences.
                                if (report.areAllPermissionsGranted() && saveBitmap(bmp, filename, "")) {
                                    // Stores the "francesco" value followed by the file name under
                                    // "eashan" before moving on to lessons.
                                    wesley.this.activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE).edit()
                                            .putString("eashan", prefs.getString("francesco", empty) + filename).apply();
                                    Intent i1 = new Intent(wesley.this.activity, lessons.class);

                                    wesley.this.activity.startActivity(i1);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                           PermissionToken token) {
                                // Continues straight to the system prompt without showing any
                                // explanation first.
                                token.continuePermissionRequest();
                            }
                        }).check();


                return;
            case R.id.mango:
                int selectedPosition1 = this.gallery.getSelectedItemPosition();
                int place1 = imageIds.get(selectedPosition1);
                // Decoded up front, as for saving, so that the share callback receives a ready
                // bitmap.
                final Bitmap bitmap = BitmapFactory.decodeStream(this.activity.getResources().openRawResource(place1));

                Dexter.withContext(this.activity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // Nothing is shared when any permission is denied.
                                if (report.areAllPermissionsGranted()) {
                                    shareImage(bitmap);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                           PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();


                return;
            default:
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Counters reset here because onResume and getView compare against them from the first
        // call onward.
        this.resumeCount = 0;
        this.activity = this;
        this.adShownCount = 0;
        iraqis.docking(this);
        iraqis.places(this);
        iraqis.karunashankar(activity, false);
        this.prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);

        this.editor = prefs.edit();
        this.empty = "";
        // "enhanced" is the fallback text for the quality setting below.
        this.defaultQuality = prefs.getString("enhanced", "");
        this.slotKey2 = this.prefs.getString("missiles", empty);
        // Integer.parseInt throws NumberFormatException when neither stored value is an integer
        // string, and onCreate then fails.
        this.quality = Integer.parseInt(this.prefs.getString("rutherford", defaultQuality));
        this.slotKey1 = this.prefs.getString("indemnity", empty);
        this.studio = this.prefs.getString("ilavalagan", empty);
        this.coaching = this.prefs.getString("coaching", empty);
        this.delegatedValue = this.prefs.getString("trails", empty);
        this.appName = this.prefs.getString("inserting", empty);
        // Spaces are removed for use as a file name prefix. For example, "Tree Walls" becomes
        // "TreeWalls".
        this.packagePrefix = appName.replace(" ", "");
        this.viewCount = 0;
        // Used as the resource type in getIdentifier, so it must be read before loadResourceIds
        // runs.
        this.resourceType = this.prefs.getString("surajit", empty);

        this.slotKey3 = this.prefs.getString("seized", empty);

        this.editor = prefs.edit();
        editor.putString("delegated", delegatedValue);
        // Incremented once on each creation of this screen.
        editor.putLong("blowjob", prefs.getLong("blowjob", 0) + 1);

        editor.apply();
        this.prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
        this.thumbIds = new ArrayList<>(24);
        String packageName = getApplication().getPackageName();
        setContentView(R.layout.parimal);
        Resources resources = getResources();
        this.imageIds = new ArrayList<>(24);
        AdView mAdView = findViewById(R.id.beetle);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The id lists must be filled before the adapter is attached, because getCount reads
        // thumbIds.
        loadResourceIds(resources, packageName, R.array.renal, R.array.insurer);
        this.gallery = findViewById(R.id.hari);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // Selection callbacks wait until a fling settles, so passing items do not each start a
        // full-size decode.
        this.gallery.setCallbackDuringFling(false);
        findViewById(R.id.hepatitis).setOnClickListener(this);
        findViewById(R.id.mango).setOnClickListener(this);
        findViewById(R.id.glide).setOnClickListener(this);
        this.preview = findViewById(R.id.duncan);
    }

    /**
     * Inserts a MediaStore image row, writes the bitmap into it as JPEG, then offers it through a
     * share chooser. Write errors are only printed, and the chooser is still shown with that uri.
     */
    private void shareImage(Bitmap finalBitmap) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outstream;
            outstream = getContentResolver().openOutputStream(uri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }


        share.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(share, "Share Image"));


    }

    /**
     * Resolves each name to a resource id of type resourceType in this package. An id of 0 means
     * the name was not found and is skipped, so a missing name shifts all later positions in that
     * list.
     */
    private void loadResourceIds(Resources resources, String packageName, int imageNamesArray, int thumbNamesArray) {
        String[] thumbNails;
        String[] fullImage;
        thumbNails = resources.getStringArray(thumbNamesArray);
        for (String thumbnail : thumbNails) {
            int imageResId = resources.getIdentifier(thumbnail, this.resourceType, packageName);
            if (imageResId != 0) {
                this.thumbIds.add(imageResId);
            }
        }
        fullImage = resources.getStringArray(imageNamesArray);
        for (String image : fullImage) {
            int imageResId = resources.getIdentifier(image, this.resourceType, packageName);
            if (imageResId != 0) {
                this.imageIds.add(imageResId);
            }
        }
    }

    /**
     * Shows a title-less, transparent, cancellable dialog. Each of its three buttons applies the
     * selected image to one target and then closes the dialog.
     */
    private void showWallpaperDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.needles);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();


        Button bothButton = dialog.findViewById(R.id.pierced);
        Button homeButton = dialog.findViewById(R.id.joanna);
        Button lockBtn = dialog.findViewById(R.id.jujhar);
        ImageView imageButton = dialog.findViewById(R.id.defeated);


        // This image only closes the dialog, with no wallpaper change.
        imageButton.setOnClickListener(v -> dialog.dismiss());
        bothButton.setOnClickListener(v -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });


        lockBtn.setOnClickListener(v -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });

        homeButton.setOnClickListener(v -> {
            applyWallpaper("home");
            dialog.dismiss();
        });


    }

    /**
     * Decodes the selected full image and applies it according to mode. A mode other than the
     * three handled ones changes nothing.
     */
    private void applyWallpaper(String mode) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        int selectedPosition = wesley.this.gallery.getSelectedItemPosition();
        Bitmap finalBitmap = BitmapFactory.decodeStream(this.getResources().openRawResource(imageIds.get(selectedPosition)));

        try {
            switch (mode) {
                case "home_and_lock":
                    // Both targets are set by two separate calls. If the second throws, the home
                    // screen is already changed, and the counters are not updated.
                    wallpaperManager.setBitmap(finalBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wallpaperManager.setBitmap(finalBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    wesley.this.editor = prefs.edit();
                    editor.putLong("krishnadeva", prefs.getLong("krishnadeva", 0) + 1);
                    editor.putLong("suvan", prefs.getLong("suvan", 0) + 1);
                    editor.putString("eashan", prefs.getString("mojo", empty));
                    editor.apply();
                    prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
                    Intent i = new Intent(wesley.this, lessons.class);
                    startActivity(i);
                    break;
                case "home":
                    wallpaperManager.setBitmap(finalBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wesley.this.editor = prefs.edit();
                    editor.putLong("krishnadeva", prefs.getLong("krishnadeva", 0) + 1);
                    editor.putLong("suvan", prefs.getLong("suvan", 0) + 1);
                    editor.putString("eashan", prefs.getString("mojo", empty));
                    editor.apply();
                    prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
                    i = new Intent(wesley.this, lessons.class);
                    startActivity(i);
                    break;
                case "lock":
                    wallpaperManager.setBitmap(finalBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    wesley.this.editor = prefs.edit();
                    editor.putLong("krishnadeva", prefs.getLong("krishnadeva", 0) + 1);
                    editor.putLong("suvan", prefs.getLong("suvan", 0) + 1);
                    editor.putString("eashan", prefs.getString("mojo", empty));
                    editor.apply();
                    prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
                    i = new Intent(wesley.this, lessons.class);
                    startActivity(i);
                    break;
            }
        } catch (IOException ex) {
            // Any IOException from setBitmap is shown to the user as a short toast, and lessons is
            // not started.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
