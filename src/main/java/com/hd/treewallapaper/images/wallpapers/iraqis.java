/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads, Audience Network and Unity
 * Ads, with every setting kept in the SharedPreferences file "rumbleprithvi". docking fills that
 * file by XOR-hex decoding a raw resource, and places starts the SDKs and reads network names and
 * numbers from it. karunashankar stores or applies a JSON config and checks its version against
 * one in Firebase Realtime Database, so a newer remote copy is fetched and applied. findlaw and
 * chidananda pick the first of three slots still under its daily show and click caps; startLoad
 * loads that slot, showAd shows it, and isBlocked paces how often a show may happen. All state
 * lives in static fields shared by these calls and the SDK callbacks, and places must run before
 * the rest, because it sets defaultString, the network type names and the per-run counters.
 */
package com.hd.treewallapaper.images.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class iraqis {

	/**
	 * Set by applyRemoteConfig from a random draw against the config's inhibitor percentage; while
	 * false, findlaw and chidananda return false at once.
	 */
	public static boolean adsEnabled;

	/**
	 * Activity handed to the SDK load calls; isReadyToShow reports false while it is null.
	 */
	private static Activity showActivity;

	private static int retryLimit;
	/**
	 * Dropped at each startLoad and again on error, click or dismissal, and showAd only shows a
	 * Facebook ad while this is non-null.
	 */
	private static InterstitialAd facebookInterstitial;
	/**
	 * Copied from startLoad's show flag; each load-success callback shows at once when it is true,
	 * and the failure retries pass it on to findlaw.
	 */
	private static boolean showWhenLoaded;
	/**
	 * Built only when the Unity id splits into exactly two parts, and isReadyToShow needs it
	 * non-null before Unity counts as ready.
	 */
	private static IUnityAdsShowListener unityShowListener;
	/**
	 * Network name of the slot being loaded. findlaw nulls it when no slot qualifies, which makes
	 * isReadyToShow return false.
	 */
	private static String activeType;
	private static boolean googleLoaded;
	private static boolean unityLoaded;
	private static SharedPreferences prefs;
	private static long baseValue;
	private static boolean intervalFlag;
	private static long admitValue;
	private static String activeUnitId;
	/**
	 * typeGoogle, typeFacebook and typeUnity hold the names read in places; each slot's network
	 * string is compared against them to pick an SDK.
	 */
	private static String typeGoogle;
	private static String typeFacebook;
	private static String typeUnity;
	/**
	 * Version number of the config stored on the device, compared with remoteValue to decide
	 * whether the database copy is newer.
	 */
	private static Long localValue;
	private static Long remoteValue;
	/**
	 * Set just before an ad is shown, so showAd returns without showing while another show is
	 * under way; the show-end callbacks clear it.
	 */
	private static boolean showingAd;
	private static Context appContext;
	/**
	 * The slot keys and configs are kept so the load-failure callbacks can rerun findlaw with the
	 * same three slots.
	 */
	private static String slotKey1;
	private static String slotKey2;
	private static String slotKey3;
	private static String slotConfig1;
	private static String slotConfig2;
	private static String slotConfig3;
	private static beastality chosenConfig;
	private static String chosenKey;
	/**
	 * True when the config's covenant equals the "critic" setting; it only decides whether errors
	 * are also shown as toasts.
	 */
	private static boolean debugToasts;
	/**
	 * Set on every showAd call, and the click callbacks count today's clicks under this key.
	 */
	private static String shownSlotKey;
	/**
	 * Set to "" in places and used as the default for string lookups, so anything read before
	 * places runs gets null as its default.
	 */
	private static String defaultString;
	private static String separator;
	private static Context toastContext;
	/**
	 * Read from "linker" and appended to the error messages that are logged.
	 */
	private static String errorSuffix;
	/**
	 * Lets only one load run at a time: startLoad returns at once while it is set, and every load
	 * success, failure or show-end path clears it.
	 */
	private static boolean loadingInProgress;
	public static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
	/**
	 * Last activity passed to findlaw's callers, chidananda or isReadyToShow; the SDK callbacks
	 * use it for preferences and for showing.
	 */
	private static Activity currentActivity;
	private static Activity lastActivity;
	private static String unityGameId = "";
	private static String unityPlacementId = "";
	/**
	 * Assigned in karunashankar. saveRemoteConfig and fetchRemoteConfig read it, so they must not
	 * run before it is set.
	 */
	private static FirebaseDatabase database;
	static private AdRequest adRequest;
	/**
	 * Activity given to karunashankar; the Firebase callbacks use it after the call has returned.
	 */
	private static Activity rootActivity;
	/**
	 * Number of startLoad calls since places reset it to 0; isReadyToShow returns false while it
	 * is 0.
	 */
	private static int attendCount;
	/**
	 * Set by karunashankar and passed on by applyRemoteConfig to findlaw as the show-on-load flag.
	 */
	private static boolean autoShow;
	/**
	 * Slot key of the load in progress, used by the load callbacks for pacing and by showAd for
	 * the show counter.
	 */
	private static String napaSlotKey;
	/**
	 * Value of "enhanced", used as the default when integer settings are parsed.
	 */
	private static String fallbackNumber;
	private static beastality pickedConfig;
	private static String pickedKey;
	/**
	 * Slot config of the load in progress; the load callbacks read its network and pacing values.
	 */
	private static beastality activeConfig;

	/**
	 * Picks the first of three slots whose config has a non-empty unit id, whose shows today
	 * (napa counter) are below showCap and whose clicks today (customised counter) are below
	 * clickCap, then starts loading it. Returns false when adsEnabled is off or no slot qualifies.
	 * True means a load was requested, not that one started.
	 */
	public static boolean findlaw(Activity activity,  String keySlot1,  String configSlot1, String keySlot2, String configSlot2, String keySlot3, String configSlot3, boolean autoShow)
	{
		long countNapa;
		long countCustom;

		// Stored before the adsEnabled check so a later failure retry sees the newest arguments
		// even when this call returns early.
		slotKey3 = keySlot3;
		slotKey2 = keySlot2;
		slotKey1 = keySlot1;
		slotConfig3 = configSlot3;
		slotConfig1 = configSlot1;
		slotConfig2 = configSlot2;


		// A null config becomes "" so beastality is always built; the unit id check below then
		// skips that slot.
		if (slotConfig1 == null)
		{
			slotConfig1 = "";
		}

		beastality se1 = new beastality(slotConfig1);

		if (slotConfig2 == null)
		{
			slotConfig2 = "";
		}

		beastality se2 = new beastality(slotConfig2);

		if (slotConfig3 == null)
		{
			slotConfig3 = "";
		}

		beastality se3 = new beastality(slotConfig3);

		if (!adsEnabled)
		{
			return false;
		}

		// Slot 1's counts are read first; slots 2 and 3 are read only when an earlier slot fails
		// its checks, so the first slot that passes wins.
		countNapa = showCount(activity, slotKey1);
		countCustom = clickCount(activity,slotKey1);
		pickedConfig = null;
		pickedKey = " ";

		if ((!se1.unitId.equals("")) &&  (countNapa < se1.showCap) && (countCustom < se1.clickCap))
		{
			pickedConfig = se1;
			pickedKey = slotKey1;
		}
		else
		{
			countNapa = showCount(activity,slotKey2);
			countCustom = clickCount(activity,slotKey2);

			if ((!se2.unitId.equals("")) && (countNapa < se2.showCap) && (countCustom < se2.clickCap))
			{
				pickedConfig = se2;
				pickedKey = slotKey2;
			}
			else
			{
				countNapa = showCount(activity,slotKey3);
				countCustom = clickCount(activity,slotKey3);

				if ((!se3.unitId.equals("")) && (countNapa < se3.showCap) && (countCustom < se3.clickCap))
				{
					pickedConfig = se3;
					pickedKey = slotKey3;
				}
			}
		}

		// Clearing both fields makes isReadyToShow return false until another load starts.
		if (pickedConfig == null)
		{
			activeType = null;
			activeUnitId = null;
			return false;
		}
		else
		{
			// chosenConfig is shared with chidananda, so a later chidananda call starts from this
			// slot's result.
			chosenConfig = pickedConfig;
			startLoad(pickedConfig, activity, pickedKey, autoShow);
			return true;
		}
	}

	/**
	 * Returns today's show count for a slot. The key is "napa", then java.sql.Date's yyyy-MM-dd
	 * text with the dashes removed, then the slot key, so each local day starts a new key and the
	 * count starts again at 0.
	 */
	public static long showCount(Activity activity,String slotKey)
	{
		SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

		java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
		String myDate = date.toString();
		if (myDate == null)
		{
			myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
		}
		myDate = myDate.replace("-", "");
		String fetischKey = "napa" + myDate + slotKey;
		return sharedPreferences.getLong(fetischKey, 0);
	}

	/**
	 * Picks a slot the same way as findlaw, but aims to show it. If the chosen slot's ad is
	 * already loaded for the same network and unit id, it shows it when isBlocked allows;
	 * otherwise it starts a load with show-on-load turned on. Returns false when ads are off, no
	 * slot qualifies, pacing blocks the show or showing throws. Unlike findlaw it does not store
	 * its slot arguments, so a failure retry uses the slots of the last findlaw call.
	 */
	public static boolean chidananda(Activity activity,String keySlot1,String configSlot1, String keySlot2, String configSlot2, String keySlot3, String configSlot3)
	{
		long countNapa;
		long countCustom;

		// Set before the adsEnabled check, so the callbacks use this activity from now on.
		currentActivity = activity;
		if (configSlot1 == null)
		{
			configSlot1 = "";
		}

		beastality se1 = new beastality(configSlot1);

		if (configSlot2 == null)
		{
			configSlot2 = "";
		}

		beastality se2 = new beastality(configSlot2);

		if (configSlot3 == null)
		{
			configSlot3 = "";
		}

		beastality se3 = new beastality(configSlot3);

		if (!adsEnabled)
		{
			return false;
		}

		countNapa = showCount(activity,keySlot1);
		countCustom = clickCount(activity,keySlot1);
		chosenConfig = null;
		chosenKey = " ";

		if ((!se1.unitId.equals("")) &&  (countNapa < se1.showCap) && (countCustom < se1.clickCap))
		{
			chosenConfig = se1;
			chosenKey = keySlot1;
		}
		else
		{
			countNapa = showCount(activity,keySlot2);
			countCustom = clickCount(activity,keySlot2);

			if ((!se2.unitId.equals("")) && (countNapa < se2.showCap) && (countCustom < se2.clickCap))
			{
				chosenConfig = se2;
				chosenKey = keySlot2;
			}
			else
			{
				countNapa = showCount(activity,keySlot3);
				countCustom = clickCount(activity,keySlot3);

				if ((!se3.unitId.equals("")) && (countNapa < se3.showCap) && (countCustom < se3.clickCap))
				{
					chosenConfig = se3;
					chosenKey = keySlot3;
				}
			}
		}

		if (chosenConfig == null)
		{
			return false;
		}
		else
		{
			// Ready means the active load has this network and unit id and its ad object reports
			// that it loaded.
			if ((!isReadyToShow(activity,chosenConfig.network,chosenConfig.unitId)))
			{
				// Passing true makes the load callback show the ad as soon as it arrives, after
				// the same isBlocked check.
				startLoad(chosenConfig,activity,chosenKey,true);
				return true;
			}
			else
			{
				// isBlocked increments the slot's call counter even when it then blocks, so every
				// ready call moves the pacing forward.
				if ((!isBlocked(activity,chosenKey,chosenConfig.offset, chosenConfig.step, chosenConfig.limit)))
				{
					try
					{
						lastActivity = activity;
						toastContext = activity.getApplicationContext();
						showAd(activity,chosenConfig.network,chosenKey);
						return true;
					} catch (Exception ex) {
						// showAd catches most of its own exceptions, so this mainly catches
						// failures outside its try block.
						Log.e("horsepower", ex.getMessage() +errorSuffix);
						if (debugToasts)
						{
							Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
						}
						return false;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Key of the slot passed to the last showAd call; null before any show.
	 */
	public static String lastShownSlotKey()
	{
		return shownSlotKey;
	}

	/**
	 * Starts loading one slot's ad and records that slot in the shared static state that the SDK
	 * callbacks read later. A second call while loadingInProgress is set returns at once, so the
	 * first load wins. Each network's callbacks clear the flag when loading ends, and when show is
	 * true a successful load goes straight to isBlocked and showAd. Any exception during setup is
	 * logged and clears the flag.
	 */
	private static void startLoad(beastality slot, Activity activity, String key, boolean show)
	{
		if (loadingInProgress) {
			return;
		}

		// Set before any SDK call, and cleared again by the load callbacks, the error branches and
		// the catch below.
		loadingInProgress = true;

		prefs = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
		activeConfig = slot;
		activeType = slot.network;
		currentActivity = activity;

		admitValue = slot.weight;
		// Counts load attempts; isReadyToShow needs it above 0.
		attendCount += 1;
		showWhenLoaded = show;

		appContext = activity.getApplicationContext();
		activeUnitId = slot.unitId;
		showActivity = activity;
		napaSlotKey = key;
		try {
			// Handles from any earlier load are dropped here, so isReadyToShow reports false until
			// the new load completes.
			intervalFlag = false;
			facebookInterstitial = null;
			unityShowListener = null;
			googleLoaded = false;
			unityLoaded = false;
			googleInterstitial = null;

			if (activeType.equals(typeGoogle)) {
				RequestConfiguration testConfiguration;
				final FullScreenContentCallback cb;
				testConfiguration = new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("your device id should go here"))
						.build();

				// MobileAds.setRequestConfiguration is global, so this device list applies to
				// every later Google request in the process.
				MobileAds.setRequestConfiguration(testConfiguration);
				adRequest = new AdRequest.Builder().build();

				// Show callbacks: a failed show and a dismissal both end the show and allow a new
				// load, while a successful show drops the reference because a Google interstitial
				// object can be shown only once.
				cb = new FullScreenContentCallback() {
					@Override
					public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
						loadingInProgress = false;
						showingAd = false;
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Once this is null, both showAd and isReadyToShow treat the Google slot
						// as not loaded until the next load.
						googleInterstitial = null;
					}

					@Override
					public void onAdDismissedFullScreenContent() {
						loadingInProgress = false;
						showingAd = false;
					}

					// Counts a click for today under the shown slot key and under the key stored
					// in "caution". clickCount reads these counts against the clickCap caps.
					@Override
					public void onAdClicked() {
						SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
						Editor editor = sharedPreferences.edit();

						java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
						String myDate = date.toString();
						if (myDate == null)
						{
							myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
						}
						myDate = myDate.replace("-", "");
						long fetischValue;
						String fetischKey = "customised" + myDate + shownSlotKey;
						fetischValue =  sharedPreferences.getLong(fetischKey, 0);
						editor.putLong(fetischKey, fetischValue + 1);
						String defaultAdType = sharedPreferences.getString("caution",defaultString);

						String defaultFetischKey = "customised" + myDate + defaultAdType;
						fetischValue =  sharedPreferences.getLong(defaultFetischKey, 0);
						editor.putLong(defaultFetischKey, fetischValue + 1);
						editor.apply();
						showingAd = false;
					}
				};

				// Load callbacks: on success the ad is kept and shown at once when requested; on
				// failure only no-fill and invalid-request errors move on to another slot.
				InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
                    @Override
					public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
						googleLoaded = true;
						loadingInProgress = false;

						googleInterstitial = interstitialAd;
						// The show callback is attached before any show, so clicks and dismissals
						// of this ad are tracked.
						googleInterstitial.setFullScreenContentCallback(cb);

						if (showWhenLoaded)
						{
							// The pacing check runs only after the load, so a load that ends
							// blocked leaves the ad stored for a later chidananda call.
							if (!isBlocked(currentActivity,napaSlotKey, activeConfig.offset, activeConfig.step , activeConfig.limit))
							{
								showAd(currentActivity,activeConfig.network,napaSlotKey);
							}
						}
					}


					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						Log.i("enthusiasm", adError.getMessage());
						loadingInProgress = false;
						googleInterstitial = null;

						// For these two errors the slot is marked as used up for today by writing
						// 9999 into its show counter. The slot then fails countNapa < showCap
						// unless showCap exceeds 9999, and findlaw falls through to the next
						// slot. loadingInProgress was cleared above so that new load is not
						// dropped.
						if ((adError.getCode() == AdRequest.ERROR_CODE_NO_FILL) || (adError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST))
						{
							SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
							Editor editor = sharedPreferences.edit();
							java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
							String myDate = date.toString();
							if (myDate == null)
							{
								myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							myDate =  myDate.replace("-","");
							String fetischKey = "napa" + myDate + napaSlotKey;
							editor.putLong(fetischKey, 9999);
							editor.apply();
							iraqis.findlaw(currentActivity, slotKey1, slotConfig1, slotKey2, slotConfig2, slotKey3, slotConfig3, showWhenLoaded);
						}

					}
				};
				com.google.android.gms.ads.interstitial.InterstitialAd.load(showActivity, activeUnitId, adRequest,
						callback);
			} else if (activeType.equals(typeFacebook)) {
				// A new Audience Network interstitial is created for the unit id on each load.
				facebookInterstitial = new InterstitialAd(showActivity, activeUnitId);

				InterstitialAdListener listener;

				// Audience Network callbacks follow the same pattern as the Google ones: loading
				// clears the flag, errors may mark the slot used up, and clicks are counted.
				listener = new InterstitialAdListener() {
					@Override
					public void onAdLoaded(Ad ad) {
						loadingInProgress = false;

						if (showWhenLoaded)
						{
							if (!isBlocked(currentActivity,napaSlotKey, activeConfig.offset, activeConfig.step, activeConfig.limit))
							{
								showAd(currentActivity,activeConfig.network,napaSlotKey);
							}
						}
					}

					@Override
					public void onError(Ad ad, AdError adError) {
						loadingInProgress = false;
						showingAd = false;
						facebookInterstitial = null;
						System.out.println(adError.getErrorMessage());
						if (debugToasts) {
							Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
						}

						// For this list of error codes the slot is marked used up for today by
						// writing 9999 to its show counter, the same way as the Google no-fill
						// case, and findlaw then retries with the remaining slots.
						if ((adError.getErrorCode() == 1001)|| (adError.getErrorCode()== 1002) ||
								(adError.getErrorCode() == 1011) || (adError.getErrorCode() == 1012) || (adError.getErrorCode() == 1203))
						{
							SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
							Editor editor = sharedPreferences.edit();
							java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
							String myDate = date.toString();
							if (myDate == null)
							{
								myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							myDate =  myDate.replace("-","");
							String fetischKey = "napa" + myDate + napaSlotKey;
							editor.putLong(fetischKey, 9999);
							editor.apply();
							iraqis.findlaw(currentActivity, slotKey1, slotConfig1, slotKey2, slotConfig2, slotKey3, slotConfig3, showWhenLoaded);
						}
					}


					@Override
					public void onAdClicked(Ad ad) {
						SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
						Editor editor = sharedPreferences.edit();
						java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
						String myDate = date.toString();
						if (myDate == null)
						{
							myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
						}
						myDate = myDate.replace("-", "");
						long fetischValue;
						String fetischKey = "customised" + myDate + shownSlotKey;
						fetischValue =  sharedPreferences.getLong(fetischKey, 0);
						editor.putLong(fetischKey, fetischValue + 1);

						String defaultAdType = sharedPreferences.getString("caution",defaultString);

						String defaultFetischKey = "customised" + myDate + defaultAdType;
						fetischValue =  sharedPreferences.getLong(defaultFetischKey, 0);
						editor.putLong(defaultFetischKey, fetischValue + 1);
						editor.apply();
						facebookInterstitial = null;
						showingAd = false;
					}

					// Impression and display both clear showingAd, so the next showAd call is not
					// blocked while this ad is still on screen.
					@Override
					public void onLoggingImpression(Ad ad) {
						showingAd = false;
					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {
						showingAd = false;
					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Dismissal drops the object, so showAd and isReadyToShow see no Facebook
						// ad until the next load.
						showingAd = false;
						facebookInterstitial = null;
					}

				};
				// Loading is asynchronous; the listener above receives the result.
				facebookInterstitial.loadAd(
						facebookInterstitial.buildLoadAdConfig()
								.withAdListener(listener)
								.build());
			}
			else if (activeType.equals(typeUnity)) {
				// The Unity id is "gameId#placementId". Anything other than exactly one '#' leaves
				// both parts empty, nothing is loaded and the pending load is cleared.
				String[] unityArray = activeUnitId.split("#");

				unityGameId = "";
				unityPlacementId = "";

				if (unityArray.length == 2) {
					unityGameId = unityArray[0];
					unityPlacementId = unityArray[1];

					// Unity show callbacks: start, failure and completion clear showingAd, and a
					// click is counted the same way as for the other networks.
					unityShowListener = new IUnityAdsShowListener() {

						@Override
						public void onUnityAdsShowStart(String s) {
							showingAd = false;
						}

						@Override
						public void onUnityAdsShowClick(String s) {
							showingAd = false;
							SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
							Editor editor = sharedPreferences.edit();

							java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
							String myDate = date.toString();
							if (myDate == null)
							{
								myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							myDate = myDate.replace("-", "");
							long fetischValue;
							String fetischKey = "customised" + myDate + shownSlotKey;
							fetischValue =  sharedPreferences.getLong(fetischKey, 0);
							editor.putLong(fetischKey, fetischValue + 1);
							String defaultAdType = sharedPreferences.getString("caution",defaultString);

							String defaultFetischKey = "customised" + myDate + defaultAdType;
							fetischValue =  sharedPreferences.getLong(defaultFetischKey, 0);
							editor.putLong(defaultFetischKey, fetischValue + 1);
							editor.apply();

						}

						@Override
						public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
							showingAd = false;
						}

						@Override
						public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
							showingAd = false;
						}
					};

					// Load result: success marks Unity ready and may show it at once, while
					// failure only clears the loading flag and does not try another slot.
					final IUnityAdsLoadListener unityAdsLoadListener = new IUnityAdsLoadListener() {
						@Override
						public void onUnityAdsAdLoaded(String s) {
							unityLoaded = true;
							loadingInProgress = false;

							if (showWhenLoaded)
							{
								if (!isBlocked(currentActivity,napaSlotKey, activeConfig.offset, activeConfig.step, activeConfig.limit))
								{
									showAd(currentActivity, activeConfig.network, napaSlotKey);
								}
							}
						}


						@Override
						public void onUnityAdsFailedToLoad(final String placementId, final UnityAds.UnityAdsLoadError error, final String message) {
							loadingInProgress = false;
							Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
						}
					};


					// The placement loads only after the SDK has initialized with the game id; a
					// failed initialization just clears the loading flag.
					final IUnityAdsInitializationListener unityAdsInitializationListener = new IUnityAdsInitializationListener() {
						@Override
						public void onInitializationComplete() {
							UnityAds.load(unityPlacementId, unityAdsLoadListener);
						}

						@Override
						public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
							loadingInProgress = false;
						}
					};

					// The false argument turns test mode off.
					UnityAds.initialize(showActivity, unityGameId, false, unityAdsInitializationListener);
				}
				else
				{
					loadingInProgress = false;
				}
			}
			else
			{
				// The network name matches none of the three types, so nothing is loaded and the
				// flag is cleared at once.
				loadingInProgress = false;
				if (debugToasts)
				{
					Toast.makeText(appContext, appContext.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE).getString("shrenik",defaultString), Toast.LENGTH_LONG).show();
				}

			}

		} catch (Exception ex) {
			loadingInProgress = false;
			System.out.println(ex.getMessage());
			Log.e("horsepower", ex.getMessage() + errorSuffix);
			if (debugToasts)
			{
				Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Reverses xorHexEncode. It reads hexValue two digits at a time as one byte and XORs it with
	 * the matching character of xorKey. The key is doubled until it has at least one character per
	 * output character. For example, hex "4b" with key "A" (0x41) gives 0x0a, a newline. hexValue
	 * must have an even length, or substring throws.
	 */
	private static String xorHexDecode(String hexValue, String xorKey){
		StringBuilder sb = new StringBuilder();
		int i,j;
		int tmpChar;
		String tmpValue;

		while (xorKey.length() < (hexValue.length() / 2))
		{
			xorKey += xorKey;
		}

		for (i = 0, j = 0; i < hexValue.length(); i+=2, j++)
		{
			// grab the hex in pairs
			tmpValue = hexValue.substring(i, i + 2);
			// convert hex to decimal
			tmpChar = Integer.parseInt(tmpValue, 16);
			// convert the decimal to character
			sb.append(Character.toString((char)(tmpChar ^ xorKey.charAt(j))));
		}

		return sb.toString();
	}

	/**
	 * Shows the loaded ad of the given network. Before showing, it increments today's napa counter
	 * for napaSlotKey and for the key stored in "caution"; these are the counts the showCap cap
	 * in findlaw reads. For Google and Facebook nothing happens when no ad is loaded.
	 */
	private static void showAd(Activity activity,String network, String slotKey)
	{
		// shownSlotKey is set before the checks, so it changes even when nothing is shown.
		SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
		shownSlotKey = slotKey;

		try {
			String defaultAdRate;

			defaultAdRate = sharedPreferences.getString("coaching", defaultString);

			if (network.equals(typeGoogle)) {
				if (googleInterstitial != null) {
					// The "coaching" value is copied to "delegated" before the showingAd check, so
					// this write happens even when the show is then skipped.
					sharedPreferences.edit().putString("delegated", defaultAdRate).apply();

					// Only one show at a time; the network's show callbacks clear the flag.
					if (showingAd)
						return;
					showingAd = true;
					SharedPreferences.Editor editor = sharedPreferences.edit();


					java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
					String myDate = date.toString();
					if (myDate == null)
					{
						myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
					}
					myDate = myDate.replace("-","");
					long fetischValue;
					// Two show counters grow by one: the load's slot and the slot named in
					// "caution"; findlaw compares these against each slot's showCap.
					String fetischKey = "napa" + myDate + napaSlotKey;
					fetischValue = sharedPreferences.getLong(fetischKey,0);
					editor.putLong(fetischKey,fetischValue + 1);
					String defaultAdType = sharedPreferences.getString("caution",defaultString);
					String defaultFetischKey = "napa" + myDate + defaultAdType;
					fetischValue =  sharedPreferences.getLong(defaultFetischKey,0);
					editor.putLong(defaultFetischKey, fetischValue + 1);
					editor.apply();
					// The Google show runs only while the load's object is present; the callbacks
					// registered in startLoad track the result.
					googleInterstitial.show(activity);
				}
			}
			else if (network.equals(typeFacebook))
			{
				if (facebookInterstitial != null)
				{
					sharedPreferences.edit().putString("delegated",defaultAdRate).apply();

					if (showingAd)
						return;
					showingAd = true;
					SharedPreferences.Editor editor = sharedPreferences.edit();
					java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
					String myDate = date.toString();
					if (myDate == null)
					{
						myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
					}
					myDate =  myDate.replace("-","");
					long fetischValue;
					String fetischKey = "napa" + myDate + napaSlotKey;
					fetischValue = sharedPreferences.getLong(fetischKey,0);
					editor.putLong(fetischKey, fetischValue + 1);
					String defaultAdType = sharedPreferences.getString("caution",defaultString);

					String defaultFetischKey = "napa" + myDate + defaultAdType;
					fetischValue =  sharedPreferences.getLong(defaultFetischKey,0);
					editor.putLong(defaultFetischKey, fetischValue + 1);
					editor.apply();
					facebookInterstitial.show();
				}
			}
			else if (network.equals(typeUnity))
			{
					// The Unity branch has no loaded check: it shows whenever showingAd is clear
					// and reports the outcome to unityShowListener.
					sharedPreferences.edit().putString("delegated", defaultAdRate).apply();

					if (showingAd)
						return;
					showingAd = true;
					SharedPreferences.Editor editor = sharedPreferences.edit();
					java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
					String myDate = date.toString();
					if (myDate == null)
					{
						myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
					}
					myDate =  myDate.replace("-","");
					long fetischValue;
					String fetischKey = "napa" + myDate + napaSlotKey;
					fetischValue = sharedPreferences.getLong(fetischKey,0);
					editor.putLong(fetischKey, fetischValue + 1);
					String defaultAdType = sharedPreferences.getString("caution",defaultString);


					String defaultFetischKey = "napa" + myDate + defaultAdType;
					fetischValue =  sharedPreferences.getLong(defaultFetischKey,0);
					editor.putLong(defaultFetischKey, fetischValue + 1);
					editor.apply();
					UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
			}
			else
			{
				// Unknown network name: the only effect is an optional toast with the "shrenik"
				// setting.
				if (debugToasts)
				{
					Toast.makeText(toastContext, sharedPreferences.getString("shrenik",defaultString), Toast.LENGTH_LONG).show();
				}

			}
		}
		catch (Exception ex)
		{
			Log.e("horsepower", ex.getMessage());
			if (debugToasts)
			{
				Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

	}
	/**
	 * Copies settings from the raw resource R.raw.bots into the preferences file. The resource
	 * holds hex text that is XOR-decoded with a key built by xorHexEncode from two fixed strings.
	 * Each decoded line is split on double quotes, and a line with more than three parts stores
	 * part 1 as the key and part 3 as the value: for the line "abc": "xyz" the parts are empty,
	 * abc, ": ", xyz, so abc maps to xyz. Lines with fewer quotes are skipped, and only
	 * IOException is caught.
	 */
	public static void docking(Activity activity) {
	
		SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
		BufferedReader reader = null;
		final String key;
		String rawString;
		String tmpValue;
		String[] subTmpValue;
		Editor editor;
	        

	        try {
	            // open the raw resource file for reading
	           InputStream raw = activity.getResources().openRawResource(R.raw.bots);
	           reader = new BufferedReader(new InputStreamReader(raw));

	           // The char buffer is sized by available() and filled by one read call, taking the
	           // stream's byte count as its character count.
	           char[] value = new char[raw.available()];
	            reader.read(value);
	            // Closed here and again in finally; closing a BufferedReader a second time has no
	            // effect.
	            reader.close();

	            //we first generate the key we will use to decrypt the raw file content
	            key=xorHexEncode("com.hd.treewallapaper.images.wallpapersgoogle", "srepapllaw.segami.repapallaweert.dh.moc");
	            rawString = new String(value);
	            rawString = xorHexDecode(rawString,key);

	            editor = sharedPreferences.edit();

	            // The split gives one entry per line, so settings are written in file order and a
	            // repeated key keeps its last value.
	            String[] lines = rawString.split("\n");

	            for(int i = 0 ; i < lines.length ; i++) {
	                tmpValue = lines[i];
	                subTmpValue = tmpValue.split("\"");
	                if (subTmpValue.length > 3) {
	                    editor.putString(subTmpValue[1], subTmpValue[3]);
	                }
	            }

	            // One apply writes all the settings together.
	            editor.apply();
	        } catch (IOException e) {
	            Log.e("ContentValues",e.getMessage());
	        } finally {
	            if(reader != null) {
	                try {
	                    reader.close();
	                } catch (IOException e) {
						Log.e("ContentValues",e.getMessage());
	                }
	            }
	        }
	    }

	/**
	 * XORs each character of textValue with the matching character of xorKey, repeating the key as
	 * needed, and appends each result as lowercase hex padded to two digits. For example, 'a'
	 * (0x61) with key 'b' (0x62) gives 0x03, written "03". A result above 0xff gives more than two
	 * digits, so xorHexDecode reverses the output only for characters below 0x100.
	 */
	private static String xorHexEncode(String textValue, String xorKey)
{
	String result = "";
	String tmpValue;

	while (xorKey.length() < textValue.length())
	{
		xorKey += xorKey;
	}

	for  (int i = 0; i < textValue.length(); i++)
	{
		//we get the value of the character we want to xorize
		int value = Integer.valueOf(textValue.charAt(i));
		//we xor the value with the value of the relevant xor key
		value = value^Integer.valueOf(xorKey.charAt(i));
		//We convert the xoraized hex to string
		tmpValue = Integer.toHexString(value);
		//we add extra 0 if the hex number has less than 2 character;
		if (tmpValue.length() < 2)
		{
			tmpValue = "0" +tmpValue;
		}

		if (i == 0)
		{
			result = tmpValue;
		}
		else
		{
			result = result + tmpValue;
		}
	}
	return result;
}

	/**
	 * Returns today's click count for a slot, stored under "customised", then the same dash-free
	 * date as showCount, then the slot key. The three click callbacks increment it.
	 */
	private static long clickCount(Activity activity, String slotKey)
{
	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

	java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
	String myDate = date.toString();
	if (myDate == null)
	{
		myDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
	}
	myDate = myDate.replace("-", "");
	String fetischKey = "customised" + myDate + slotKey;
	return sharedPreferences.getLong(fetischKey, 0);
}

	/**
	 * Returns true only when the active load matches network and unitId and that network's ad
	 * reports a completed load. Setting currentActivity here also changes which activity the
	 * pending load callbacks use.
	 */
	private static boolean isReadyToShow(Activity activity,String network, String unitId)
{

	currentActivity = activity;

	if (activeType == null)
	{
		return false;
	}

	if (!activeType.equals(network))
	{
		return false;
	}

	if (!activeUnitId.equals(unitId))
	{
		return false;
	}

	if (showActivity == null)
	{
		return false;
	}

	if (activity ==null)
	{
		return false;
	}

	try {


	// attendCount is 0 after places until the first startLoad.
	if (attendCount == 0) {
		return false;
	}

	if (network.equals(typeGoogle)) {
		if (googleInterstitial == null) {
			return false;
		}
		// googleLoaded is set in the load callback, but the object is cleared once it is shown,
		// which makes the null check above fail.
		return googleLoaded;

	} else if (network.equals(typeFacebook)) {
		if (facebookInterstitial == null) {
			return false;
		}
		// Audience Network keeps its own loaded state, so that state is used instead of a local
		// flag.
		return facebookInterstitial.isAdLoaded();
	} else if (network.equals(typeUnity)) {
		if (unityShowListener == null) {
			return false;
		}
		return unityLoaded;
	} else {
		return false;
	}
} catch (Exception ex )
{
	Log.e("horsepower", ex.getMessage() + errorSuffix);
	if (debugToasts)
	{
		Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
	}
	return false;
}
}

	/**
	 * Builds the config object from local settings and writes it to the database at the path
	 * category+station, with baseValue as its version in harshil. karunashankar calls it when the
	 * database has no version yet, so the database is seeded from this device. The four numeric
	 * settings go through Long.parseLong, which throws NumberFormatException when a setting is
	 * absent and the default is used.
	 */
	private static void saveRemoteConfig(Activity activity)
{
	impartial impartial = new impartial();
	DatabaseReference dbRef;
	classical newValue = new classical();

	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
		impartial.waiver11 = sharedPreferences.getString("cloth11", "");
		impartial.waiver13 = sharedPreferences.getString("cloth13", "");
		impartial.waiver12 = sharedPreferences.getString("cloth12", "");
		impartial.mats = Long.parseLong(sharedPreferences.getString("nikhilesh", defaultString));
		impartial.waiver14 = sharedPreferences.getString("cloth14", "");
		impartial.hoops = sharedPreferences.getString("jargon", defaultString);
		impartial.waiver15 = sharedPreferences.getString("cloth15", "");
		impartial.cheshire = Long.parseLong(sharedPreferences.getString("kanye", defaultString));
		impartial.providers = Long.parseLong(sharedPreferences.getString("paced", defaultString));
		impartial.waiver16 = sharedPreferences.getString("cloth16", "");


		impartial.waiver21 = sharedPreferences.getString("cloth21", "");
		impartial.runtime = sharedPreferences.getString("austria", defaultString);
		impartial.waiver22 = sharedPreferences.getString("cloth22", "");
		impartial.strawberry = sharedPreferences.getString("floods", defaultString);
		// importing is always written as 0.
		impartial.importing = 0;
		impartial.waiver23 = sharedPreferences.getString("cloth23", "");
		impartial.waiver24 = sharedPreferences.getString("cloth24", "");
		impartial.waiver25 = sharedPreferences.getString("cloth25", "");
		impartial.covenant = sharedPreferences.getString("astrology", defaultString);
		impartial.waiver26 = sharedPreferences.getString("cloth26", "");

		impartial.waiver31 = sharedPreferences.getString("cloth31", "");
		impartial.waiver36 = sharedPreferences.getString("cloth36", "");
		impartial.waiver32 = sharedPreferences.getString("cloth32", "");
		impartial.waiver33 = sharedPreferences.getString("cloth33", "");
		impartial.waiver34 = sharedPreferences.getString("cloth34", "");
		impartial.waiver35 = sharedPreferences.getString("cloth35", "");
		impartial.inhibitor = Long.parseLong(sharedPreferences.getString("transit", defaultString));

		newValue.harshil = baseValue;
		newValue.linen = impartial;

		String category = sharedPreferences.getString("anirudhha",defaultString);
		String station = sharedPreferences.getString("ante",defaultString);

		// Uses the database instance set in karunashankar; this would fail if it ran before that.
		dbRef = database.getReference(category + station);

		// The write is asynchronous and its result is not checked.
		dbRef.setValue(newValue);
}

	/**
	 * Entry point: it runs places, makes sure a local config exists, applies it at once, and then,
	 * if online, reads the database version at category+station/harshil. A missing remote version
	 * seeds the database from local settings. A remote version greater than the local one calls
	 * fetchRemoteConfig, which stores and applies the remote config.
	 */
	public static void karunashankar(Activity activity, boolean autoShow)
	{
		String prevConfig;

		places(activity);

		SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

		prevConfig = sharedPreferences.getString("pubmed",defaultString);


		// Stored before applyRemoteConfig, which passes it to findlaw.
		iraqis.autoShow = autoShow;

		localValue = Long.valueOf(0);
		rootActivity = activity;

		// A stored version counts only when a "pubmed" payload exists; otherwise localValue stays
		// 0 and the local config is rebuilt.
		if (!prevConfig.equals(defaultString)) {
			localValue = sharedPreferences.getLong("thangadurai", 0);
		}

		if (localValue == 0) {
			//we store the local config in sharedpreferences.
			storeLocalConfig(activity);
			localValue = baseValue;
		}

		// The local config is applied before the network check, so ads run offline, and a newer
		// remote config is applied again later.
		applyRemoteConfig(activity);

		if ((!isNetworkAvailable(activity))) {
			return;
		}

		// Any exception in the Firebase setup is caught below and shown only when debugToasts is
		// on.
		try {
			remoteValue = null;
			// here we attempt to get the configuration from the appropriate path in the database using the
			// category and station from the shared preferences file. first we reset the remote configuration value

			FirebaseApp.initializeApp(activity);
			database = FirebaseDatabase.getInstance();

			String category = sharedPreferences.getString("anirudhha",defaultString);
			String station = sharedPreferences.getString("ante",defaultString);
			category = category + station;

			// we then ask the database for the remote configuration value
			DatabaseReference dbRef = database.getReference(category);

			ValueEventListener eventListener;

			eventListener = new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					remoteValue = dataSnapshot.getValue(Long.class);

					// After seeding, remoteValue is baseValue; when localValue is also baseValue
					// the comparison below fails and nothing is fetched.
					if (remoteValue == null) {
						saveRemoteConfig(rootActivity);
						remoteValue = Long.valueOf(baseValue);
					}
					//we check if the remote configuration value is bigger than the local configuration value
					if (remoteValue > localValue) {
						fetchRemoteConfig(rootActivity);
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError) {
					if (debugToasts) {
						Toast.makeText(rootActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			};

			// Only the version child is read, once, so the full config is downloaded only when it
			// is newer.
			dbRef.child("harshil").addListenerForSingleValueEvent(eventListener);
		}
  	catch (Exception ex)
  	{
		if (debugToasts)
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
	}
	}

	/**
	 * Starts the Google and Audience Network SDKs and resets the per-run state from preferences.
	 * The settings "rutherford" (or "enhanced" when it is absent) and "brit" must hold integer
	 * text, or Integer.parseInt throws. It also writes a fresh random pacing value for each of the
	 * eighteen slot keys and ensures a local config exists the same way karunashankar does.
	 */
	public static void places(Activity activity)
{
	OnInitializationCompleteListener listener;

	// The initialization result is ignored; loads do not wait for it.
	listener = new OnInitializationCompleteListener() {
		@Override
		public void onInitializationComplete(InitializationStatus initializationStatus) {
		}
	};

	MobileAds.initialize(activity, listener );
	AudienceNetworkAds.initialize(activity);

	int range;
	defaultString = "";
	separator = "-";

	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

	fallbackNumber = sharedPreferences.getString("enhanced",defaultString);

	// range bounds the random pacing values below and must be positive, or nextInt throws
	// IllegalArgumentException.
	range = Integer.parseInt(sharedPreferences.getString("rutherford",fallbackNumber));
	// The same setting also becomes baseValue, the version number stored with a locally built
	// config.
	baseValue = Long.parseLong(sharedPreferences.getString("rutherford",fallbackNumber));

	String hillarySlot = sharedPreferences.getString("hillary",defaultString);

	String informsSlot= sharedPreferences.getString("informs",defaultString);
	String millionSlot = sharedPreferences.getString("million",defaultString);
	String taiwanSlot = sharedPreferences.getString("taiwan",defaultString);
	String alexandraSlot = sharedPreferences.getString("alexandra",defaultString);
	String patriciaSlot = sharedPreferences.getString("patricia",defaultString);
	String indemnitySlot = sharedPreferences.getString("indemnity",defaultString);
	String seizedSlot = sharedPreferences.getString("seized",defaultString);
	String yoonusSlot = sharedPreferences.getString("yoonus",defaultString);
	String freySlot = sharedPreferences.getString("frey",defaultString);
	String zdnetSlot = sharedPreferences.getString("zdnet",defaultString);
	String kensingtonSlot = sharedPreferences.getString("kensington",defaultString);
	String runwaySlot = sharedPreferences.getString("runway",defaultString);
	String vickiSlot = sharedPreferences.getString("vicki",defaultString);
	String missilesSlot = sharedPreferences.getString("missiles",defaultString);
	String quantitiesSlot = sharedPreferences.getString("quantities",defaultString);
	String dayakaraSlot = sharedPreferences.getString("dayakara",defaultString);
	String parakramSlot = sharedPreferences.getString("parakram",defaultString);




	
	showingAd = false;
	loadingInProgress = false;
	adsEnabled = true;
	debugToasts = false;

	SharedPreferences.Editor editor = sharedPreferences.edit();

	// These three counters are reset to 0 on every run.
	editor.putLong("krishnadeva",0);
	editor.putLong("matches",0);
	editor.putLong("merged",0);

	// Each slot gets a random "fetisch" value from 1 to range, and isBlocked allows shows only
	// while it is below the slot's limit. Example: with range 10 and limit 4 the values 1, 2 and 3
	// pass, so the slot shows in about 3 of 10 runs. Slot keys that are equal share one entry, and
	// the last write wins.
	editor.putLong("fetisch" + indemnitySlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   millionSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   informsSlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   alexandraSlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   hillarySlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   zdnetSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   yoonusSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   dayakaraSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   kensingtonSlot , new Random().nextInt(range) + 1);

	editor.putLong("fetisch" +  runwaySlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" + seizedSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +  vickiSlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   freySlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" + missilesSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   quantitiesSlot, new Random().nextInt(range) + 1);
	editor.putLong("fetisch" + taiwanSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   patriciaSlot , new Random().nextInt(range) + 1);
	editor.putLong("fetisch" +   parakramSlot , new Random().nextInt(range) + 1);
	editor.apply();

	// No load has happened yet this run, so isReadyToShow reports false.
	attendCount = 0;

	errorSuffix = sharedPreferences.getString("linker",defaultString);
	fallbackNumber = sharedPreferences.getString("enhanced",defaultString);
	// The three network names come from settings and are compared by exact string match in
	// startLoad, showAd and isReadyToShow.
	typeGoogle = sharedPreferences.getString("hardik",defaultString);
	typeFacebook = sharedPreferences.getString("revenge",defaultString);
	typeUnity = sharedPreferences.getString("problem",defaultString);

	retryLimit = Integer.parseInt(sharedPreferences.getString("brit",fallbackNumber));
	localValue = Long.valueOf(0);

	// Same local-config check as karunashankar; once a payload exists its stored version is kept.
	String prevConfig = sharedPreferences.getString("pubmed",defaultString);

	if (!prevConfig.equals(defaultString)) {
		localValue = sharedPreferences.getLong("thangadurai", 0);
	}

	if (localValue == 0) {
		//we store the local config in sharedpreferences.
		storeLocalConfig(activity);
		localValue = baseValue;
	}
}

	/**
	 * Copies the setting keys into the config object, stores it as JSON in "pubmed", and stores
	 * baseValue as its version in "thangadurai". applyRemoteConfig reads this payload back, and
	 * fetchRemoteConfig overwrites both entries with the database copy.
	 */
	private static void storeLocalConfig(Activity activity)
{
	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

	impartial impartial = new impartial();

	impartial.waiver33 = sharedPreferences.getString("cloth33", "");
	impartial.waiver11 = sharedPreferences.getString("cloth11", "");
	impartial.waiver16 = sharedPreferences.getString("cloth16", "");
	impartial.covenant = sharedPreferences.getString("astrology", defaultString);
	impartial.waiver32 = sharedPreferences.getString("cloth32", "");
	impartial.waiver22 = sharedPreferences.getString("cloth22", "");
	impartial.waiver35 = sharedPreferences.getString("cloth35", "");
	impartial.waiver31 = sharedPreferences.getString("cloth31", "");
	impartial.waiver34 = sharedPreferences.getString("cloth34", "");
	impartial.strawberry = sharedPreferences.getString("floods", defaultString);
	// importing is always written as 0, as in saveRemoteConfig.
	impartial.importing = 0;
	impartial.waiver14 = sharedPreferences.getString("cloth14", "");
	impartial.waiver21 = sharedPreferences.getString("cloth21", "");
	impartial.runtime = sharedPreferences.getString("austria", defaultString);
	impartial.waiver12 = sharedPreferences.getString("cloth12", "");
	impartial.hoops = sharedPreferences.getString("jargon", defaultString);
	impartial.waiver25 = sharedPreferences.getString("cloth25", "");
	impartial.waiver23 = sharedPreferences.getString("cloth23", "");
	impartial.waiver36 = sharedPreferences.getString("cloth36", "");
	// The four numeric fields are parsed with Long.parseLong and throw when their setting is
	// absent.
	impartial.cheshire = Long.parseLong(sharedPreferences.getString("kanye", defaultString));
	impartial.providers = Long.parseLong(sharedPreferences.getString("paced", defaultString));
	impartial.waiver24 = sharedPreferences.getString("cloth24", "");
	impartial.mats = Long.parseLong(sharedPreferences.getString("nikhilesh", defaultString));
	impartial.waiver15 = sharedPreferences.getString("cloth15", "");
	impartial.waiver26 = sharedPreferences.getString("cloth26", "");
	impartial.inhibitor = Long.parseLong(sharedPreferences.getString("transit", defaultString));
	impartial.waiver13 = sharedPreferences.getString("cloth13", "");

	Gson gson = new Gson();
	String payload = gson.toJson(impartial);

	Editor editor = sharedPreferences.edit();
	// The version and the payload are written in one apply, so they are stored together.
	editor.putLong("thangadurai", baseValue);
	editor.putString("pubmed", payload);
	editor.apply();
}

	/**
	 * Pacing check; false means a show is allowed. Each call increments the slot's "commit"
	 * counter, even when the show is blocked. A show is allowed when the counter exceeds offset,
	 * lands on every step-th call after that, and the slot's "fetisch" value is below limit.
	 * Example with offset 2 and step 3: calls 3, 6 and 9 are allowed. step must not be 0, or %
	 * throws ArithmeticException; a null argument throws on unboxing.
	 */
	private static Boolean isBlocked(Activity activity,String slot, Long offset, Long step, Long limit)
{
	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

	Editor editor = sharedPreferences.edit();

	long commitValue;

	String commitKey = "commit" + slot;

	commitValue = sharedPreferences.getLong(commitKey,0) + 1;
	editor.putLong(commitKey, commitValue);
	editor.apply();

	long remainder;


	long fetischValue = 0;

	String fetischKey = "fetisch" + slot;
	fetischValue = sharedPreferences.getLong(fetischKey, 0);

	// With offset 0 and step 1 every call is allowed as far as the counter goes; with step 2 only
	// every second call past offset is.
	remainder  = commitValue - offset - 1;

	if ((commitValue > offset) && (remainder % step == 0))
	{
		if ((fetischValue < limit))
		{
			return false;
		}
	}

	// Blocked: the counter is still before offset, off the step, or the slot's random value has
	// reached limit.
	return true;
}

	/**
	 * Parses the stored "pubmed" JSON and applies it: it sets adsEnabled, debugToasts and the three
	 * slot configs, then runs findlaw to start a load. "pubmed" must hold JSON here; karunashankar
	 * stores it first when it is missing.
	 */
	private static void applyRemoteConfig(Activity activity)
{
	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

	Gson gson = new Gson();

	String config = sharedPreferences.getString("pubmed", defaultString);

	impartial impartial = gson.fromJson(config, impartial.class);

	// i runs from 1 to 100, so inhibitor acts as the percentage of runs with ads on: with
	// inhibitor 30, ads are on when i is 1 to 30. At 0 or below ads are always off, and at 100 or
	// above always on.
	int i = new Random().nextInt(100) + 1;
	String keyName;

	if (i > impartial.inhibitor)
	{
		adsEnabled = false;
	}
	else
	{
		adsEnabled = true;
	}

	keyName = sharedPreferences.getString("critic",defaultString);

	// covenant must be non-null in the stored JSON, or equals throws NullPointerException.
	if (impartial.covenant.equals(keyName))
	{
		debugToasts = true;
	} else
		{
			debugToasts = false;
		}

	// The slot keys come from the "indemnity", "missiles" and "seized" settings, and the slot
	// configs from waiver11, waiver12 and waiver13, in that priority order.
	String keySlotNumber1 = sharedPreferences.getString("indemnity",defaultString);
	String keySlotNumber2 = sharedPreferences.getString("missiles",defaultString);
	String keySlotNumber3 = sharedPreferences.getString("seized",defaultString);

	String keySlot1 = keySlotNumber1;
	String configSlot1 = impartial.waiver11;
	String keySlot2 = keySlotNumber2;
	String configSlot2 = impartial.waiver12;
	String keySlot3 = keySlotNumber3;
	String configSlot3 = impartial.waiver13;

	// adsEnabled is already decided, so findlaw returns false at once on a run drawn as ads-off.
	iraqis.findlaw(activity, keySlot1, configSlot1, keySlot2, configSlot2, keySlot3, configSlot3, autoShow);
}

	/**
	 * Reads the whole config object at category+station and, when it is present, stores its linen
	 * part as the new "pubmed" JSON and its harshil value as "thangadurai", then applies it again.
	 * Unlike the version check in karunashankar, a cancelled read here always shows a toast.
	 */
	private static void fetchRemoteConfig(Activity activity)
{
	DatabaseReference dbRef;

	SharedPreferences sharedPreferences = activity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);

	final Gson gson = new Gson();

	String category = sharedPreferences.getString("anirudhha",defaultString);
	String station = sharedPreferences.getString("ante",defaultString);
	category = category + station;

	// we then ask the database for the remote configuration value
	dbRef = database.getReference(category);
	ValueEventListener eventListener = new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot dataSnapshot) {
			// Firebase maps the stored children onto classical's fields; a missing node gives null
			// and nothing changes.
			classical value = dataSnapshot.getValue(classical.class);
			if (value != null)
			{
				SharedPreferences receiveRemoteConfig = rootActivity.getSharedPreferences("rumbleprithvi", Context.MODE_PRIVATE);
				Editor editor = receiveRemoteConfig.edit();
				String payload = gson.toJson(value.linen);
				editor.putString("pubmed", payload);
				// Storing the remote version makes later runs compare against it, so the same
				// config is not fetched again.
				editor.putLong("thangadurai", value.harshil);
				editor.apply();
				//as the configuration in the database is different from the local configuration
				//we should make it as the local configuration;
				applyRemoteConfig(rootActivity);
			}
		}

		@Override
		public void onCancelled(DatabaseError databaseError) {
			Toast.makeText(rootActivity, databaseError.getMessage() ,Toast.LENGTH_LONG).show();
		}
	};
	dbRef.addListenerForSingleValueEvent(eventListener);
}

    /**
     * True when an active network reports that it is connected; getActiveNetworkInfo returns null
     * when there is no network.
     */
    private static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
