/*
 * Tests the app's ad configuration and ad slots under Robolectric. Each test starts the launcher
 * screen through Host, reads the config that start stored in shared preferences, and calls
 * iraqis.chidananda or iraqis.findlaw with config rows or with rows built by hand. Remote config
 * lives in the Firebase Realtime Database at a path built from two preference values: remote()
 * reads it once, and putRemote() writes a version and a body there. Daily show and click counts
 * sit under keys made of a prefix, today's date and the slot key, so a test can preset them to
 * reach a cap.
 */
package com.hd.treewallapaper.images.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    /**
     * Serves as the unit in hand-built rows that are expected to load and show; the failed-load
     * test uses "not-a-unit" in its place.
     */
    private static final String GOOD_GOOGLE_UNIT = "ca-app-pub-0000000000000000/2";

    /**
     * Parses the JSON stored under "pubmed" into a new impartial on each call, so changing the
     * returned object never changes what is stored.
     */
    private static impartial stored() {
        return new Gson().fromJson(Host.pref("pubmed"), impartial.class);
    }

    /**
     * For example, row("20,3,100,0,1,1", "hardik", u) gives "20,3,100,0,1,1,<value of hardik>,u";
     * the network field is the stored preference value, not the key passed in.
     */
    private static String row(String limits, String networkName, String unit) {
        return limits + "," + Host.pref(networkName) + "," + unit;
    }

    private static String configPath() {
        return Host.pref("anirudhha") + Host.pref("ante");
    }

    private static classical remote() {
        // The listener writes into a one-element array because a local captured by an anonymous
        // class must be effectively final.
        classical[] found = new classical[1];
        FirebaseDatabase.getInstance().getReference(configPath()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                found[0] = dataSnapshot.getValue(classical.class);
            }

            // On a cancelled read the slot stays null, and so does the result.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The slot is read straight after the listener is registered, so the result is null unless
        // the listener has already run by then.
        return found[0];
    }

    /**
     * Replaces whatever record is at the path with the given version in harshil and the given body
     * in linen.
     */
    private static void putRemote(long version, impartial body) {
        classical record = new classical();
        record.harshil = version;
        record.linen = body;
        FirebaseDatabase.getInstance().getReference(configPath()).setValue(record);
    }

    /** The database outlives a test, as a server outlives the app: leave it as a first start finds it. */
    @After
    public void removeTheRemoteConfig() {
        // Writing null removes the value at the path.
        FirebaseDatabase.getInstance().getReference(configPath()).setValue(null);
    }

    @Test
    public void aStartWithNoRemoteVersionUploadsTheLocalConfig() {
        Host.start();
        // Clearing after the first start makes sure the second start finds no remote version.
        FirebaseDatabase.getInstance().getReference(configPath()).setValue(null);
        Host.start();

        classical uploaded = remote();
        // The uploaded version must equal the local one stored under "thangadurai", and its body
        // must serialise to the stored config JSON.
        assertEquals(Host.prefs().getLong("thangadurai", 0), uploaded.harshil);
        assertEquals(Host.pref("pubmed"), new Gson().toJson(uploaded.linen));
    }

    @Test
    public void onlyAHigherRemoteVersionIsFetchedStoredAndApplied() {
        Host.start();
        long local = Host.prefs().getLong("thangadurai", 0);
        impartial adsOff = stored();
        // adsOff is a fresh parse, so setting inhibitor to 0 here leaves the stored config at its
        // own value until a start applies a remote copy.
        adsOff.inhibitor = 0;

        // A remote version equal to the local one is ignored: the stored inhibitor stays 100 and
        // ads stay on.
        putRemote(local, adsOff);
        Host.start();
        assertEquals(100, stored().inhibitor);
        assertTrue(iraqis.adsEnabled);

        // One above the local version is enough for the start to take the remote version, store
        // inhibitor 0 and turn ads off.
        putRemote(local + 1, adsOff);
        Host.start();
        assertEquals(local + 1, Host.prefs().getLong("thangadurai", 0));
        assertEquals(0, stored().inhibitor);
        assertFalse(iraqis.adsEnabled);
    }

    @Test
    public void aShowFromTheGalleryIsCountedForItsSlotAndTheDay() {
        wesley screen = Host.start();
        impartial config = stored();
        // One show through the three config slots must count once for the first slot and once for
        // the "caution" key. It must also copy the "coaching" value into "delegated".
        assertTrue(iraqis.chidananda(screen, Host.pref("indemnity"), config.waiver11,
                Host.pref("missiles"), config.waiver12, Host.pref("seized"), config.waiver13));
        assertEquals(1, Host.shows(screen, "indemnity"));
        assertEquals(1, Host.shows(screen, "caution"));
        assertEquals(Host.pref("coaching"), Host.pref("delegated"));
    }

    @Test
    public void theFirstSlotUnderItsShowAndClickCapsIsLoadedAndShown() {
        wesley screen = Host.start();
        impartial config = stored();
        String[] keys = {Host.pref("indemnity"), Host.pref("missiles"), Host.pref("seized")};
        String[] rows = {config.waiver11, config.waiver12, config.waiver13};

        // Presets today's show count of the first slot to its showCap, so findlaw passes over that
        // slot and shows the second.
        Host.prefs().edit().putLong("napa" + Host.today() + keys[0], new beastality(rows[0]).showCap).apply();
        assertTrue(iraqis.findlaw(screen, keys[0], rows[0], keys[1], rows[1], keys[2], rows[2], true));
        assertEquals(1, iraqis.showCount(screen, keys[1]));

        // Reaching the second slot's clickCap also bars it, so the third slot is shown next.
        Host.prefs().edit().putLong("customised" + Host.today() + keys[1], new beastality(rows[1]).clickCap).apply();
        assertTrue(iraqis.findlaw(screen, keys[0], rows[0], keys[1], rows[1], keys[2], rows[2], true));
        assertEquals(1, iraqis.showCount(screen, keys[2]));

        Host.prefs().edit().putLong("napa" + Host.today() + keys[2], new beastality(rows[2]).showCap).apply();
        // Once all three slots are capped, findlaw returns false, and the "caution" total stays at
        // the two earlier shows.
        assertFalse(iraqis.findlaw(screen, keys[0], rows[0], keys[1], rows[1], keys[2], rows[2], true));
        assertEquals(2, Host.shows(screen, "caution"));
    }

    @Test
    public void pacingShowsEveryStepthAskAfterTheOffsetOnlyBelowTheLimit() {
        wesley screen = Host.start();
        String slot = Host.pref("hillary");
        // The limit drawn at start for this slot is stored under "fetisch" plus the slot key.
        long drawn = Host.prefs().getLong("fetisch" + slot, 0);
        // The third field is drawn + 1, one above the drawn value, so shows are allowed. The
        // fourth and fifth fields are 2 and 3, and over six asks the counts run 0,0,1,1,1,2, with
        // shows on the third and sixth ask.
        String paced = row("20,3," + (drawn + 1) + ",2,3,1", "hardik", GOOD_GOOGLE_UNIT);
        long[] expected = {0, 0, 1, 1, 1, 2};
        for (long shows : expected) {
            iraqis.chidananda(screen, slot, paced, "", null, "", null);
            assertEquals(shows, iraqis.showCount(screen, slot));
        }

        String capped = Host.pref("informs");
        // Here the limit field equals the drawn value, and a limit that is not above the draw lets
        // no show through.
        String atLimit = row("20,3," + Host.prefs().getLong("fetisch" + capped, 0) + ",0,1,1", "hardik", GOOD_GOOGLE_UNIT);
        // Every stored draw is at least 1, so a limit of 1 never lets a show through.
        String belowEveryDraw = row("20,3,1,0,1,1", "hardik", GOOD_GOOGLE_UNIT);
        for (int ask = 0; ask < 3; ask++) {
            iraqis.chidananda(screen, capped, atLimit, "", null, "", null);
            iraqis.chidananda(screen, capped, belowEveryDraw, "", null, "", null);
        }
        // After three asks with each row, the slot has still shown nothing.
        assertEquals(0, iraqis.showCount(screen, capped));
    }

    @Test
    public void aFailedLoadCapsItsSlotForTodayAndTheNextSlotIsLoaded() {
        wesley screen = Host.start();
        impartial config = stored();
        String google = Host.pref("hillary"), facebook = Host.pref("informs"), unity = Host.pref("million");
        // The first two rows carry units that cannot load, so each failure sets its slot's count
        // for today to 9999 and moves on. The third slot, taken from the config, loads and is
        // shown once.
        iraqis.findlaw(screen, google, row("20,3,100,0,1,1", "hardik", "not-a-unit"),
                facebook, row("20,3,100,0,1,1", "revenge", "not-a-placement"), unity, config.waiver13, true);

        assertEquals(9999, iraqis.showCount(screen, google));
        assertEquals(9999, iraqis.showCount(screen, facebook));
        assertEquals(1, iraqis.showCount(screen, unity));
    }

    @Test
    public void aUnityIdWithoutOneHashOrARejectedRowLoadsNothing() {
        wesley screen = Host.start();
        String rejected = Host.pref("hillary"), next = Host.pref("informs");
        // "x" in the first field rejects the row before anything is counted, so the slot stays at
        // 0 and the next slot is shown.
        iraqis.findlaw(screen, rejected, row("x,3,100,0,1,1", "hardik", GOOD_GOOGLE_UNIT),
                next, row("20,3,100,0,1,1", "hardik", GOOD_GOOGLE_UNIT), "", null, true);
        assertEquals(0, iraqis.showCount(screen, rejected));
        assertEquals(1, iraqis.showCount(screen, next));

        // A unit for the "problem" network with no '#' or with two '#' loads nothing. Each unit
        // gets a fresh start, so the first case cannot affect the second.
        for (String unit : new String[] {"1000001", "1000001#a#b"}) {
            String slot = Host.pref("million");
            wesley again = Host.start();
            iraqis.findlaw(again, slot, row("20,3,100,0,1,1", "problem", unit), "", null, "", null, true);
            assertEquals(unit, 0, iraqis.showCount(again, slot));
        }
    }
}
