/*
 * Robolectric tests that drive MainActivity through its drawer and check what each fragment shows.
 * Each test starts a python3 server script with the JVM's http.proxyPort property, waits for its
 * first output byte, then builds the activity; tearDown kills the server. Helpers select drawer
 * entries by label, idle the main looper so fragment transactions commit, and poll until
 * background tasks deliver results. Expected titles, messages and URLs come from the script's
 * responses and the test resources.
 */
package com.garrano.letrasdemuricas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.app.WallpaperManager;
import android.media.MediaPlayer;
import android.preference.Preference;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrano.letrasdemuricas.media.M3UParser;
import com.garrano.letrasdemuricas.media.PLSParser;
import com.garrano.letrasdemusicas.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Process server;
    private MainActivity activity;
    private ListView drawer;

    @Before
    public void setUp() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server.py", System.getProperty("http.proxyPort")).start();
        // read() blocks until the process writes something, so the activity and its first fetch
        // wait for it.
        server.getInputStream().read();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer);
    }

    @After
    public void tearDown() {
        server.destroy();
    }

    private Fragment shown() {
        // Fragment commits are posted to the main looper. Idling runs them so findFragmentById
        // sees the new fragment.
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment pick(String title) {
        for (int i = 0; i < drawer.getCount(); i++) {
            // Clicks every entry whose label matches, so with duplicate labels the last match ends
            // up shown.
            if (((NavItem) drawer.getItemAtPosition(i)).getText().equals(title)) drawer.performItemClick(null, i, i);
        }
        return shown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with a 25 ms sleep, about 5 s in all. Each round idles the looper
        // so results posted back by AsyncTask get delivered. The final assertTrue fails the test
        // on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<Object> titles(Fragment fragment) throws InterruptedException {
        ListFragment list = (ListFragment) fragment;
        // Waits only for the success path; after a failed fetch the adapter stays null and this
        // would time out.
        await(() -> list.getListAdapter() != null);
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getListAdapter().getCount(); i++) titles.add(list.getListAdapter().getItem(i));
        return titles;
    }

    @Test
    public void startsWithConfigsDrawerAndHomesFeed() throws Exception {
        assertEquals(Config.configuration().size(), drawer.getCount());
        // Position 0 must be a SECTION header.
        assertFalse(drawer.getAdapter().isEnabled(0));
        // "Home" is the label of the first ITEM, which onCreate selects automatically.
        assertEquals("Home", activity.getTitle());
        assertEquals(List.of("Bem-vindos", "Pedidos"), titles(shown()));
    }

    @Test
    public void categoryEntryListsOnlyThatCategory() throws Exception {
        assertEquals(List.of("En mi mundo", "Habla si puedes"), titles(pick("Violetta")));
    }

    @Test
    public void unreachableFeedShowsMessage() throws Exception {
        server.destroy();
        // Waiting for the process to exit makes sure the fetch finds nothing listening.
        server.waitFor();
        ListView list = ((ListFragment) pick("Aline Barros")).getListView();
        await(() -> list.getEmptyView() != null);
        assertEquals("Could not load", ((TextView) list.getEmptyView()).getText().toString());
    }

    @Test
    public void favouriteShowsInFavoritesUntilSettingsClearsIt() throws Exception {
        // Loads the posts first so the click at row 0 finds a post.
        titles(shown());
        ((ListFragment) shown()).getListView().performItemClick(null, 0, 0);
        AlertDialog post = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Letras novas toda semana.", shadowOf(post).getMessage().toString().trim());
        post.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The saved post is now read back from preferences rather than fetched.
        assertEquals(List.of("Bem-vindos"), titles(pick("Favorites")));

        Preference clear = ((SettingsFragment) pick("Settings")).findPreference("clear_favorites");
        // Calls the listener directly instead of clicking the preference's view.
        clear.getOnPreferenceClickListener().onPreferenceClick(clear);
        assertEquals(List.of(), titles(pick("Favorites")));
    }

    @Test
    public void radioPlaysConfigsStreamUntilStop() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer as it is created, so the test can inspect the one play() makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The shadow player prepares only sources it has media info for. Here the duration is
        // 60000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://streaming.radionomy.com/ViolettaRadio"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Button button = (Button) pick("Violetta Radio").getView();

        button.performClick();
        // Covers both the playlist resolution and the asynchronous prepare before playback starts.
        await(() -> players.size() == 1 && players.get(0).isPlaying());
        button.performClick();
        // The END state shows the second click released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void playlistsListTheirStreamsInOrderThenThemselves() {
        String pls = getClass().getResource("/radio.pls").toString();
        // A .pls resource yields its two stream URLs followed by its own URL. A .m3u path that
        // does not exist yields just the input URL.
        assertEquals(List.of("http://a.example/1", "http://a.example/2", pls), new PLSParser().getRawUrl(pls));
        assertEquals(List.of("file:/no/radio.m3u"), new M3UParser().getRawUrl("file:/no/radio.m3u"));
    }

    @Test
    public void wallpaperEntryShowsBlogsPhotosAndSetsTheTappedOne() throws Exception {
        GridView grid = (GridView) pick("1# Violetta").getView();
        // Waits until the task has filled the grid with the blog's two photos.
        await(() -> grid.getCount() == 2);
        grid.performItemClick(null, 1, 1);
        // Compares the top-left pixel of the system wallpaper with the colour expected for the
        // tapped photo.
        assertEquals(0xffe91e63, shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
    }
}
