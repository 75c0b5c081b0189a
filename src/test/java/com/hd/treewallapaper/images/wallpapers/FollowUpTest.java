/*
 * Tests the screen lessons that the gallery wesley opens after a wallpaper is set, and the detail
 * screen ujwalujjala that it can open. Every visit goes through open(): click the set button, pick
 * the home option in the dialog, then build whatever activity the gallery started. Visits share
 * preferences with the gallery and with each other, so the mode cycle, today's show count, the
 * review flag "tuesdays" and the "delegated" marker carry over from one visit to the next. Links
 * are checked by reading the next started intent, which tapSecondary returns after clicking
 * dayanidhi.
 */
package com.hd.treewallapaper.images.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowUpTest {
    /** Sets the home wallpaper, after which the gallery opens the follow-up screen. */
    private static ActivityController<lessons> open(wesley gallery) {
        gallery.findViewById(R.id.hepatitis).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.joanna).performClick();
        // follow throws an AssertionError unless the gallery's last start was for lessons, so each
        // visit also checks that setting a wallpaper opened the screen.
        return Host.follow(lessons.class);
    }

    private static lessons visit(wesley gallery) {
        return open(gallery).get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent tapSecondary(lessons screen) {
        screen.findViewById(R.id.dayanidhi).performClick();
        // nextStarted idles the main looper before reading, so starts that were posted are seen.
        // It returns null when nothing was started.
        return Host.nextStarted();
    }

    /** Lets the store app (the "zurich" package) handle the store link for a package. */
    private static ComponentName storeHandles(String pkg) {
        // The resolve entry belongs to the package stored under "zurich" and is registered for a
        // VIEW intent on the "typekey" prefix plus the package. The package manager then reports
        // that this app handles that exact link.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = Host.pref("zurich");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(Host.pref("typekey") + pkg));
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(link, info);
        // The returned component lets a test compare it with the component of the intent that was
        // started.
        return new ComponentName(Host.pref("zurich"), "StoreActivity");
    }

    @Test
    public void theModeFollowsTheVisitCounterWithTheConfigTexts() {
        wesley gallery = Host.start();
        // Visits one to four expect these message keys. The fourth repeats the first, so the modes
        // cycle every three visits.
        String[] messages = {"pilgrim", "titans", "hacking", "pilgrim"};
        for (int visit = 0; visit < messages.length; visit++) {
            lessons screen = visit(gallery);
            assertEquals(Host.pref("pussy"), text(screen, R.id.avenue));
            assertEquals(Host.pref("mojo"), text(screen, R.id.concerning));
            assertEquals(Host.pref(messages[visit]), text(screen, R.id.tusharsuvra));
            assertEquals(Host.pref("luxembourg"), text(screen, R.id.dayanidhi));
            // Only the "pilgrim" (review) mode shows kapil. bouncing is hidden only on the fourth
            // visit, even though the first visit is also in review mode.
            boolean review = messages[visit].equals("pilgrim");
            assertEquals(review ? View.VISIBLE : View.GONE, screen.findViewById(R.id.kapil).getVisibility());
            assertEquals(visit == 3 ? View.GONE : View.VISIBLE, screen.findViewById(R.id.bouncing).getVisibility());
        }
    }

    @Test
    public void withAdsOffAndNoReviewYetEveryVisitAsksForAReview() {
        wesley gallery = Host.start();
        visit(gallery);
        // Turning ads off after the first visit makes the second visit ask for a review again,
        // where it would otherwise be "titans". bouncing is hidden in that case.
        iraqis.adsEnabled = false;
        lessons second = visit(gallery);
        assertEquals(Host.pref("pilgrim"), text(second, R.id.tusharsuvra));
        assertEquals(View.GONE, second.findViewById(R.id.bouncing).getVisibility());
    }

    @Test
    public void afterFourShowsTodayOrAReviewThePrimaryActionAndDetailAlternate() {
        wesley gallery = Host.start();
        // Today's count for the "caution" key uses the same "napa" + date + slot key form as the
        // ad tests.
        String todaysShows = "napa" + Host.today() + Host.pref("caution");
        // With four shows today, even the first visit skips the review and alternates between
        // titans and hacking.
        Host.prefs().edit().putLong(todaysShows, 4).apply();
        assertEquals(Host.pref("titans"), text(visit(gallery), R.id.tusharsuvra));
        assertEquals(Host.pref("hacking"), text(visit(gallery), R.id.tusharsuvra));

        // No shows today but a review already done (tuesdays = 1) also starts the cycle at titans.
        Host.prefs().edit().putLong(todaysShows, 0).putLong("tuesdays", 1).apply();
        assertEquals(Host.pref("titans"), text(visit(gallery), R.id.tusharsuvra));
    }

    @Test
    public void thePrimaryActionOpensTheDigitsOnlyLinkWithItsPrefix() {
        wesley gallery = Host.start();
        visit(gallery);
        // The second visit is in titans mode. Its action opens the "onto" prefix plus the stored
        // "austria" value and writes the "prem" value into "delegated".
        Intent opened = tapSecondary(visit(gallery));
        assertEquals(Uri.parse(Host.pref("onto") + Host.pref("austria")), opened.getData());
        assertEquals(Host.pref("prem"), Host.pref("delegated"));
    }

    @Test
    public void aLinkThatIsNotDigitsOnlyGetsTheOtherPrefix() {
        wesley gallery = Host.start();
        visit(gallery);
        lessons screen = visit(gallery);
        // The value is changed after the screen has opened, so the link is built when the button
        // is clicked. Letters in it switch the prefix to "idris".
        Host.prefs().edit().putString("austria", "SomeStudio").apply();
        assertEquals(Uri.parse(Host.pref("idris") + "SomeStudio"), tapSecondary(screen).getData());
    }

    @Test
    public void aReviewWithoutThePlayStoreFallsBackToTheWebLinkAndTurnsToBack() {
        // The first visit is in review mode, and no Play Store package is installed here.
        lessons screen = visit(Host.start());
        Intent opened = tapSecondary(screen);
        assertEquals(1, Host.prefs().getLong("tuesdays", 0));
        // Without the store, the review opens the web link: the "sheds" prefix plus this app's
        // package name, and the flag under "tuesdays" becomes 1.
        assertEquals(Uri.parse(Host.pref("sheds") + screen.getPackageName()), opened.getData());
        assertNull(Host.nextStarted());
        // After the fallback, bouncing reads BACK and is shown, the action and message are hidden,
        // and tapping BACK finishes the screen.
        assertEquals("BACK", text(screen, R.id.bouncing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bouncing).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.dayanidhi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tusharsuvra).getVisibility());

        screen.findViewById(R.id.bouncing).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theReviewRunsWhereThePlayStoreIsAndLinksOpenInTheStoreAppWhereItHandlesThem() {
        wesley gallery = Host.start();
        // A package named com.android.vending counts as the Play Store, so the review runs in
        // place and tapSecondary sees no started activity.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(Host.app().getPackageManager()).installPackage(store);
        lessons screen = visit(gallery);
        assertNull(tapSecondary(screen));

        ComponentName storeApp = storeHandles("some.app");
        // With storeHandles registered for "some.app", discounted targets the store app's
        // component directly and adds FLAG_ACTIVITY_NEW_TASK.
        screen.discounted(screen, "some.app");
        Intent opened = Host.nextStarted();
        assertEquals(storeApp, opened.getComponent());
        assertEquals(Uri.parse(Host.pref("typekey") + "some.app"), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Registering the "additions" link makes the detail screen's first image open in the store
        // app too.
        storeHandles(Host.pref("additions"));
        ActivityController<ujwalujjala> detail = Robolectric.buildActivity(ujwalujjala.class).setup();
        detail.get().findViewById(R.id.hereford).performClick();
        assertEquals(storeApp, Host.nextStarted().getComponent());
    }

    @Test
    public void exitClosesAndTheOpenButtonShowsAnAdOrCloses() {
        wesley gallery = Host.start();
        lessons first = visit(gallery);
        first.findViewById(R.id.lakewood).performClick();
        assertTrue(first.isFinishing());

        lessons second = visit(gallery);
        // With ads on, bouncing shows an ad on the "runway" slot and leaves the screen open. With
        // ads off, the same button finishes it.
        second.findViewById(R.id.bouncing).performClick();
        assertFalse(second.isFinishing());
        assertEquals(1, Host.shows(second, "runway"));

        iraqis.adsEnabled = false;
        second.findViewById(R.id.bouncing).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void comingBackFromOneOfItsOwnTargetsClosesItOtherwiseItStays() {
        wesley gallery = Host.start();
        // Each of the three values, written to "delegated" while the screen is paused, makes it
        // finish on resume. Each round opens a new visit from the same gallery.
        for (String target : new String[] {"prem", "clauses", "coaching"}) {
            ActivityController<lessons> screen = open(gallery).pause();
            Host.prefs().edit().putString("delegated", Host.pref(target)).apply();
            assertTrue(target, screen.resume().get().isFinishing());
        }
        // A pause and resume with no target written during the pause leaves the screen open.
        assertFalse(open(gallery).pause().resume().get().isFinishing());
    }

    @Test
    public void theDetailScreenShowsTheConfigTextsOpensEachLinkAndCloses() {
        wesley gallery = Host.start();
        visit(gallery);
        visit(gallery);
        // The third visit is in hacking mode, whose action opens the detail screen and writes the
        // "clauses" value into "delegated".
        lessons third = visit(gallery);
        third.findViewById(R.id.dayanidhi).performClick();
        ujwalujjala detail = Host.follow(ujwalujjala.class).get();
        assertEquals(Host.pref("clauses"), Host.pref("delegated"));

        assertEquals(Host.pref("scholastic"), text(detail, R.id.therefore));
        assertEquals(Host.pref("developers"), text(detail, R.id.shripati));
        assertEquals(Host.pref("digestive"), text(detail, R.id.cans));
        assertEquals(Host.pref("glossaries"), text(detail, R.id.compliance));
        assertEquals(Host.pref("chickens"), text(detail, R.id.ulagan));
        // The two arrays run in parallel. Clicking each image must open the "sheds" prefix plus
        // the link stored under the key at the same index.
        int[] images = {R.id.hereford, R.id.fetish, R.id.sullivan, R.id.registrar, R.id.feels, R.id.tubes, R.id.mack, R.id.brazil};
        String[] links = {"additions", "terri", "space", "amitiyoti", "west", "travelers", "brief", "asphalt"};
        for (int i = 0; i < images.length; i++) {
            detail.findViewById(images[i]).performClick();
            assertEquals(Uri.parse(Host.pref("sheds") + Host.pref(links[i])), Host.nextStarted().getData());
        }
        detail.findViewById(R.id.client).performClick();
        assertTrue(detail.isFinishing());

        // The same third visit can open the detail screen again after the first detail screen has
        // finished.
        third.findViewById(R.id.dayanidhi).performClick();
        ujwalujjala again = Host.follow(ujwalujjala.class).get();
        // The back control is reached as the first child of client's parent, and clicking it
        // finishes the detail screen just as client does.
        View back = ((ViewGroup) again.findViewById(R.id.client).getParent()).getChildAt(0);
        back.performClick();
        assertTrue(again.isFinishing());
    }
}
