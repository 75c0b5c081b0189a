/*
 * Runs a single prompt screen that counts its launches in the "rumbleprithvi" preferences and
 * picks exactly one of three modes: rating prompt, primary action or a link to the ujwalujjala
 * detail screen. All texts come from preference keys, and the mode decides what the secondary
 * button does. The "delegated" preference is the shared signal: onCreate and onDestroy write
 * ilavalagan, the secondary button writes prem, ujwalujjala writes clauses, and onResume finishes
 * this screen when it finds one of its target values there. requestReview and discounted handle
 * the rating path, and discounted is also the fallback when the rating flow fails.
 */
package com.hd.treewallapaper.images.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class lessons extends AppCompatActivity {

  SharedPreferences prefs;
  long setOrSaveCount;
  String prem;
  String zdnet;
  long tuesdays;
  String caution;
  String kensington;
  String runway;
  String clauses;
  String coaching;
  String ilavalagan;
  boolean finishOnTap = false;
  boolean openDetail;
  boolean primaryAction;
  boolean requestReview;
  Activity activity;
  long resumeCount;

  /**
   * A link made only of digits gets the "onto" prefix, any other the "idris" prefix, so "12345"
   * becomes the "onto" value followed by 12345. TextUtils.isDigitsOnly is true for an empty
   * string, so "" also takes "onto".
   */
  private void openUrl(String url) {

      if (TextUtils.isDigitsOnly(url)) {
          url = prefs.getString("onto", "") + url;
      } else {
          url = prefs.getString("idris", "") + url;
      }

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(intent);
  }


    /**
     * Asks ReviewManager for a rating flow asynchronously; on success it launches that flow, on
     * failure it shows the exception message and falls back to discounted with the same link. Both
     * listeners run after this method has returned.
     */
    private void requestReview(String link) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    // Nothing to do once the review flow has finished.
                });
            } else {
                // There was some problem, continue regardless of the result.
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();

                discounted(activity, link);
            }
        });
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Reset here so the onResume that follows creation counts as 1 and is skipped there.
    resumeCount = 0;

    activity = this;

    prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);

    prem = prefs.getString("prem", "");
    setOrSaveCount = this.prefs.getLong("set_or_save_count", 0);
    zdnet = prefs.getString("zdnet", "");
    tuesdays = prefs.getLong("tuesdays", 0);
    caution = prefs.getString("caution", "");
    kensington = prefs.getString("kensington", "");
    runway = prefs.getString("runway", "");
    clauses = prefs.getString("clauses", "");
    coaching = prefs.getString("coaching", "");
    ilavalagan = prefs.getString("ilavalagan", "");

    // The count is saved right away, so every creation of this screen, even one left without a
    // tap, moves the rotation on by one.
    setOrSaveCount += 1;
    prefs.edit().putLong("set_or_save_count", setOrSaveCount).apply();

    // Marks this screen in "delegated"; onResume later compares that value against clauses,
    // coaching and prem.
    getSharedPreferences("rumbleprithvi", MODE_PRIVATE).edit()
            .putString("delegated", ilavalagan).apply();

    setContentView(R.layout.consumed);

    Button openButton = findViewById(R.id.bouncing);
    RatingBar ratingBar = findViewById(R.id.kapil);

    // Hidden by default; only the rating mode shows it.
    ratingBar.setVisibility(View.GONE);

    TextView header = findViewById(R.id.avenue);
    header.setText(prefs.getString("pussy", ""));
    header = findViewById(R.id.concerning);
    header.setText(prefs.getString("eashan", ""));

    openDetail = false;
    primaryAction = false;
    requestReview = false;

    // The "pubmed" key must hold impartial JSON before this screen opens, since the field reads
    // below use the parsed object directly.
    impartial appSettings;

      // Rotate between review, primary action and detail screen on each visit
      if(iraqis.showCount(this, caution) < 4 && tuesdays == 0){
          // Example: visit 4 gives 4 % 3 = 1, the rating prompt; visit 5 gives 2, the primary
          // action; visit 6 gives 0, the detail link.
          if(setOrSaveCount % 3 == 1){
              requestReview = true;
          }
          if(setOrSaveCount % 3 == 2) {
              primaryAction = true;
          }
          if(setOrSaveCount % 3 == 0) {
              openDetail = true;
          }
      }
      else {
          // Here the rotation never yields the rating prompt: odd counts such as 5 get the primary
          // action, even counts such as 6 the detail link.
          if(setOrSaveCount % 2 == 1){
              primaryAction = true;
          }
          else {
              openDetail = true;
          }
      }

      // When iraqis.adsEnabled is false and no review has been recorded, review mode overrides the
      // rotation and the open button is hidden.
      if (!iraqis.adsEnabled && tuesdays == 0) {
          requestReview = true;
          openDetail = false;
          primaryAction = false;
          openButton.setVisibility(View.GONE);
      }

      if (requestReview) {
          ratingBar.setVisibility(View.VISIBLE);
          // From the fourth visit on, the rating mode hides the open button; on visit 1 it stays
          // visible.
          if(setOrSaveCount > 3){
              openButton.setVisibility(View.GONE);
          }
      }

    TextView messageView = findViewById(R.id.tusharsuvra);

    // Exactly one of the three flags is true by now, so exactly one of these texts is set.
    if (primaryAction) {
        messageView.setText(prefs.getString("titans", ""));
    }

    if (openDetail) {
        messageView.setText(prefs.getString("hacking", ""));
    }

      if (requestReview) {
          messageView.setText(prefs.getString("pilgrim", ""));
      }

      Gson gson = new Gson();
      appSettings = gson.fromJson(prefs.getString("pubmed", ""), impartial.class);

     // Passes fields read in onCreate plus three parsed settings; onResume repeats this call with
     // the same arguments when it reloads.
     iraqis.findlaw(activity, runway, appSettings.waiver21, zdnet, appSettings.waiver22, kensington, appSettings.waiver23, false);

      Button exitButton = findViewById(R.id.lakewood);
      exitButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              activity.finish();
          }
      });

      openButton.setText(prefs.getString("seals", ""));
      openButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              // After the rating path the open button reads BACK and only closes the screen.
              if (finishOnTap) {
                  lessons.this.activity.finish();
              }
              else {
                  SharedPreferences prefs;
                  // Reads the preferences and "pubmed" again at tap time, so the call uses what is
                  // stored then rather than the copy parsed in onCreate.
                  prefs = getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

                  impartial appSettings;
                  Gson gson = new Gson();
                  appSettings = gson.fromJson(prefs.getString("pubmed", ""), impartial.class);

                  // A false result from chidananda closes this screen; a true one leaves it open.
                  if (!iraqis.chidananda(activity, runway, appSettings.waiver21, zdnet, appSettings.waiver22, kensington, appSettings.waiver23)) {
                      lessons.this.activity.finish();
                  }
              }
          }
      });

    Button secondaryButton = findViewById(R.id.dayanidhi);
    secondaryButton.setText(prefs.getString("luxembourg", ""));
    secondaryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

          if (primaryAction) {

              // Writing prem here makes the next onResume, when the user comes back from the
              // opened link, find prem and finish this screen.
              prefs.edit()
                      .putString("delegated", prem).apply();


            // The stored value goes through openUrl, so digits-only values get one prefix and
            // anything else the other.
            String appPackageName = prefs.getString("austria", "");
            openUrl(appPackageName);
          }

          // Does not change "delegated" itself; the detail screen writes clauses, so this screen
          // finishes when the user comes back from it.
          if (openDetail) {

            Intent intent = new Intent(lessons.this, com.hd.treewallapaper.images.wallpapers.ujwalujjala.class);
            lessons.this.activity.startActivity(intent);


          }

          if (requestReview) {

              prefs.edit()
                      .putString("delegated", prem).apply();
              // Saves tuesdays + 1. Later visits then skip both the review rotation and the
              // adsEnabled override, since both need tuesdays == 0. The field in memory keeps its old
              // value.
              prefs.edit()
                      .putLong("tuesdays", tuesdays + 1).apply();

              String appPackageName = lessons.this.getPackageName();

              // Below API 21 the in-app rating flow is skipped and the link opens through
              // discounted directly.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  requestReview(appPackageName);
              } else {
                  discounted(lessons.this.activity, appPackageName);
              }

            // Reduces the screen to a single BACK button; together with finishOnTap, the next open
            // tap just closes it.
            openButton.setVisibility(View.VISIBLE);
            openButton.setText("BACK");
            openButton.setBackgroundResource(R.drawable.panchanan);
            ratingBar.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);
            finishOnTap = true;
          }
      }

    });
  }

  @Override
  protected void onDestroy() {

    // Restores the value written in onCreate when this screen goes away.
    getSharedPreferences("rumbleprithvi", MODE_PRIVATE).edit()
            .putString("delegated", ilavalagan).apply();
    super.onDestroy();
  }

  /**
   * Opens appLinkPrefix + link in an activity of the package stored under "zurich", on a new or
   * reset task. If no activity of that package handles the link, webLinkPrefix + link is opened with
   * any handler.
   */
  public void discounted(Context context, String link) {
      boolean clientOpened = false;

      SharedPreferences prefs;
      prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);

      String webLinkPrefix;
      String preferredPackage;
      String appLinkPrefix;
      webLinkPrefix = prefs.getString("sheds", "");
      preferredPackage = prefs.getString("zurich", "");
      appLinkPrefix = prefs.getString("typekey", "");

      final Intent intent;

        // One intent object is both queried and, on a match, started; the flags and component are
        // added to it only in that case.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLinkPrefix + link));

      PackageManager manager = context.getPackageManager();
      List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

      // The first listed activity of the preferred package wins, and the loop stops at it.
      for (int i = 0; i < infos.size(); i++) {
          ResolveInfo info = infos.get(i);

          if (info.activityInfo.applicationInfo.packageName.equals(preferredPackage)) {
              ComponentName component = new ComponentName(
                      info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

              intent.setComponent(component);
              context.startActivity(intent);
              clientOpened = true;
              break;
          }
      }

      if (!clientOpened) {
          // The fallback goes to whatever handles the web link, with none of the task flags;
          // startActivity throws ActivityNotFoundException if nothing can.
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkPrefix + link)));
      }
  }


  @Override
  protected void onResume() {
    super.onResume();

    resumeCount ++;

    // The first resume after onCreate reaches 1 and does nothing; later ones, after the user comes
    // back, run the check.
    if (resumeCount > 1) {
        boolean similar = true;

        SharedPreferences prefs;
        prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);

        String newDelegated = prefs.getString("delegated", "");

        // Returning from one of this screen's own targets closes it; otherwise reload
        if (newDelegated.equals(clauses) || newDelegated.equals(coaching) || newDelegated.equals(prem)) {
            similar = false;
        }

        // Not back from one of the targets: the call made in onCreate runs again with freshly
        // parsed settings.
        if (similar) {

            impartial appSettings;

            Gson gson = new Gson();
            appSettings = gson.fromJson(prefs.getString("pubmed", ""), impartial.class);

            iraqis.findlaw(activity, runway, appSettings.waiver21, zdnet, appSettings.waiver22, kensington, appSettings.waiver23, false);
        }
        if (!similar) {
            finish();
        }

    }
  }

}
