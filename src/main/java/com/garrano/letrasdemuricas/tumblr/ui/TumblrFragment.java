/*
 * Fetches a Tumblr blog's photo posts and shows them in a two-column grid; tapping a photo sets it
 * as the system wallpaper. The fragment's data is the blog name, which becomes the host part of
 * the read API URL. A background task downloads the response and extracts the JSON object. It then
 * downloads and decodes the image at each post's photo-url-500 field, one after another, before
 * anything is shown. The grid's adapter holds the bitmaps themselves, which is why the click
 * handler casts the item straight to Bitmap.
 */
package com.garrano.letrasdemuricas.tumblr.ui;

import android.app.Fragment;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.garrano.letrasdemuricas.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class TumblrFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GridView grid = new GridView(getActivity());
        grid.setNumColumns(2);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            try {
                WallpaperManager.getInstance(getActivity()).setBitmap((Bitmap) parent.getItemAtPosition(position));
            } catch (IOException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        final String url = "http://" + getArguments().getString(MainActivity.FRAGMENT_DATA)
                + ".tumblr.com/api/read/json?type=photo";
        new AsyncTask<Void, Void, List<Bitmap>>() {
            @Override
            protected List<Bitmap> doInBackground(Void... params) {
                try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token.
                    String body = scanner.useDelimiter("\\A").next();
                    // Keeps only the span from the first '{' to the last '}', so text around the
                    // JSON object is dropped. For example, "x = {...};" becomes "{...}".
                    JSONArray posts = new JSONObject(body.substring(body.indexOf('{'), body.lastIndexOf('}') + 1))
                            .getJSONArray("posts");
                    List<Bitmap> photos = new ArrayList<>();
                    for (int i = 0; i < posts.length(); i++) {
                        URL photo = new URL(posts.getJSONObject(i).getString("photo-url-500"));
                        try (InputStream in = photo.openStream()) {
                            // If any single photo download fails, the outer catch ends the whole
                            // task with null.
                            photos.add(BitmapFactory.decodeStream(in));
                        }
                    }
                    return photos;
                } catch (Exception e) {
                    // Any failure, whether network, JSON or a missing field, reaches onPostExecute
                    // as null.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<Bitmap> photos) {
                // The fragment may have been removed during the download, and then getActivity()
                // would be null.
                if (!isAdded()) return;
                if (photos == null) {
                    Toast.makeText(getActivity(), "Could not load", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Layout resource 0 is never inflated, because getView builds a fresh ImageView
                // for each cell.
                grid.setAdapter(new ArrayAdapter<Bitmap>(getActivity(), 0, photos) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ImageView view = new ImageView(getContext());
                        view.setImageBitmap(getItem(position));
                        return view;
                    }
                });
            }
        }.execute();
        return grid;
    }
}
