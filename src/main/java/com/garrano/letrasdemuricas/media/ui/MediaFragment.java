/*
 * Shows a single button that toggles playback of the stream URL given as the fragment's data. Play
 * creates a MediaPlayer at once, then resolves .m3u or .pls playlist URLs to their first entry on
 * a background thread. It then prepares the player asynchronously and starts it once prepared.
 * Stop releases the player and clears the field, and a late background result uses that to know it
 * must give up.
 */
package com.garrano.letrasdemuricas.media.ui;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garrano.letrasdemuricas.MainActivity;
import com.garrano.letrasdemuricas.media.M3UParser;
import com.garrano.letrasdemuricas.media.PLSParser;

import java.io.IOException;

public class MediaFragment extends Fragment {

    private MediaPlayer player;
    private Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        button = new Button(getActivity());
        button.setText("Play");
        button.setOnClickListener(v -> {
            if (player == null) play();
            else stop();
        });
        return button;
    }

    private void play() {
        final String url = getArguments().getString(MainActivity.FRAGMENT_DATA);
        // The local copy lets onPostExecute check whether this player is still the current one.
        final MediaPlayer mediaPlayer = player = new MediaPlayer();
        button.setText("Stop");

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                if (url.endsWith(".m3u")) return new M3UParser().getRawUrl(url).getFirst();
                if (url.endsWith(".pls")) return new PLSParser().getRawUrl(url).getFirst();
                return url;
            }

            @Override
            protected void onPostExecute(String stream) {
                // If stop ran while resolving, this player was released and must not be touched.
                // If play then ran again, the field now holds a newer player.
                if (player != mediaPlayer) return;
                try {
                    mediaPlayer.setDataSource(stream);
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // A rejected data source releases the player and turns the button back to
                    // Play.
                    stop();
                }
            }
        }.execute();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        button.setText("Play");
    }

    @Override
    public void onDestroy() {
        // Releases the player so playback does not outlive the fragment.
        stop();
        super.onDestroy();
    }
}
