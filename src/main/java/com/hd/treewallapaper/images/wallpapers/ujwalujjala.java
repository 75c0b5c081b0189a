/*
 * Shows a detail screen whose text views and image taps are all driven by keys in the
 * "rumbleprithvi" preferences. onCreate reads the preferred package and both link prefixes once,
 * then binds each image to a listener that reads its own link key at tap time and hands it to
 * openLink. It writes clauses to "delegated" when created and again when destroyed, which lets
 * lessons see on resume that the user came back from here and close itself.
 */
package com.hd.treewallapaper.images.wallpapers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Detail screen with eight tappable images. Their texts and links come from the "rumbleprithvi"
 * preferences, and every tap is routed through openLink.
 */
public class ujwalujjala extends AppCompatActivity {
  SharedPreferences prefs;
  String webLinkPrefix;
  String packageName;
  String appLinkPrefix;
  /**
   * Set to "" in onCreate and passed as the default to the getString calls after the "zurich"
   * read.
   */
  String emptyText;
  /**
   * Value written to "delegated"; lessons finishes on resume when it finds it there.
   */
  String clauses;

  @Override
  protected void onDestroy() {

    // Writes clauses again, so "delegated" holds it when lessons resumes even if something else
    // changed it while this screen was open.
    getSharedPreferences("rumbleprithvi", MODE_PRIVATE).edit()
            .putString("delegated", clauses).apply();
    super.onDestroy();
  }

  /**
   * Only calls through to the superclass; onPause does the same.
   */
  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    setContentView(R.layout.bittorrent);

    // The close button only finishes this screen.
    Button button = findViewById(R.id.client);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    prefs = getSharedPreferences("rumbleprithvi", MODE_PRIVATE);
    emptyText = "";
    // Read once here: the package openLink prefers, the prefix for a link sent to that package,
    // and the prefix for the fallback link.
    packageName = prefs.getString("zurich", "");
    appLinkPrefix = prefs.getString("typekey", emptyText);
    webLinkPrefix = prefs.getString("sheds", emptyText);
    clauses = prefs.getString("clauses", emptyText);


    getSharedPreferences("rumbleprithvi", MODE_PRIVATE).edit()
            .putString("delegated", clauses).apply();

    TextView tx = findViewById(R.id.therefore);
    // The "scholastic" and "developers" texts come first; after them each image is paired with its
    // own title key and the shared "digestive" text.
    tx.setText(prefs.getString("scholastic", emptyText));

    tx = findViewById(R.id.shripati);
    tx.setText(prefs.getString("developers", emptyText));

    tx = findViewById(R.id.cans);
    tx.setText(prefs.getString("digestive", emptyText));

    ImageView imageView = findViewById(R.id.hereford);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The link key is read when tapped, so a change saved while this screen is open applies;
        // the prefixes used by openLink stay as read in onCreate.
        openLink(ujwalujjala.this, prefs.getString("additions", emptyText));
      }
    });

    tx = findViewById(R.id.compliance);
    tx.setText(prefs.getString("glossaries", emptyText));

    tx = findViewById(R.id.refund);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.fetish);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("terri", emptyText));
      }
    });

    tx = findViewById(R.id.guides);
    tx.setText(prefs.getString("marry", emptyText));

    tx = findViewById(R.id.valued);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.sullivan);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("space", emptyText));
      }
    });

    tx = findViewById(R.id.pathetic);
    tx.setText(prefs.getString("sanitation", emptyText));

    tx = findViewById(R.id.datta);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.registrar);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("amitiyoti", emptyText));
      }
    });

    tx = findViewById(R.id.thence);
    tx.setText(prefs.getString("replay", emptyText));

    tx = findViewById(R.id.satyasheel);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.feels);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("west", emptyText));
      }
    });

    tx = findViewById(R.id.certain);
    tx.setText(prefs.getString("wajid", emptyText));

    tx = findViewById(R.id.arithmetic);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.tubes);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("travelers", emptyText));
      }
    });

    tx = findViewById(R.id.pradyot);
    tx.setText(prefs.getString("consumers", emptyText));

    tx = findViewById(R.id.novel);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.mack);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("brief", emptyText));
      }
    });

    tx = findViewById(R.id.ulagan);
    tx.setText(prefs.getString("chickens", emptyText));

    tx = findViewById(R.id.tattoos);
    tx.setText(prefs.getString("digestive", emptyText));

    imageView = findViewById(R.id.brazil);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLink(ujwalujjala.this, prefs.getString("asphalt", emptyText));
      }
    });

    RelativeLayout root = findViewById(R.id.compact);
    // Set in code after the layout loads, so it replaces any background the layout gives the root.
    root.setBackgroundColor(Color.BLACK);

    }



  /**
   * Public with a single View parameter, the form a layout's android:onClick attribute needs; it
   * only finishes the screen.
   */
  public void exits(View v) {
        finish();
  }

  /**
   * Same routing as lessons.discounted, but uses the prefixes read in onCreate. appLinkPrefix +
   * link goes to the first activity of the preferred package. Otherwise webLinkPrefix + link opens with
   * any handler.
   */
  public void openLink(Context context, String link) {
    boolean clientOpened = false;

    Intent intent;

    // Example: with link "abc" this parses appLinkPrefix followed by abc, while the fallback below
    // uses webLinkPrefix followed by abc.
    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLinkPrefix + link));

    PackageManager manager = context.getPackageManager();
    // Flag 0 lists every activity that resolves the view intent, not only those marked default.
    List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

    for (int i = 0; i < infos.size(); i++) {
      ResolveInfo info = infos.get(i);

      if (info.activityInfo.applicationInfo.packageName.equals(packageName)) {
        ComponentName component = new ComponentName(
                info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

        // These flags and the explicit component are added only to the matched intent; the
        // fallback below gets neither.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.setComponent(component);
        context.startActivity(intent);
        clientOpened = true;
        // The first matching activity in the list wins.
        break;
      }
    }

    if (!clientOpened) {
      // If nothing handles the fallback link, startActivity throws ActivityNotFoundException.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkPrefix + link)));
    }
  }
}
