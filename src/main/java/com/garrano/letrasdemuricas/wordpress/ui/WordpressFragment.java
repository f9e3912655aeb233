/*
 * Lists posts from a WordPress JSON API endpoint built from the fragment's data. Tapping a post
 * shows its title and HTML content in a dialog, with a button that saves it as a favourite. load
 * runs once the view exists, fetches on a background thread and passes the posts array to
 * showPosts. showPosts stores that array so a clicked row position maps back to its post.
 * Subclasses override load to supply posts from elsewhere and reuse showPosts and the dialog.
 */
package com.garrano.letrasdemuricas.wordpress.ui;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garrano.letrasdemuricas.MainActivity;
import com.garrano.letrasdemuricas.fav.ui.FavFragment;
import com.garrano.letrasdemusicas.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the posts of a WordPress JSON API. Its data is "URL" or "URL,category".
 */
public class WordpressFragment extends ListFragment {

    /**
     * Kept in the same order as the adapter's titles, so a row position indexes into it directly.
     */
    private JSONArray posts;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    protected void load() {
        // A limit of 2 keeps any later commas inside the category. "BASE,news" gives
        // "BASEget_category_posts/?slug=news", and "BASE" alone gives "BASEget_recent_posts/". The
        // base is joined directly, so it must end with a slash.
        String[] data = getArguments().getString(MainActivity.FRAGMENT_DATA).split(",", 2);
        final String url = data.length > 1
                ? data[0] + "get_category_posts/?slug=" + data[1]
                : data[0] + "get_recent_posts/";

        new AsyncTask<Void, Void, JSONArray>() {
            @Override
            protected JSONArray doInBackground(Void... params) {
                try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8")) {
                    return new JSONObject(body.useDelimiter("\\A").next()).getJSONArray("posts");
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONArray result) {
                if (!isAdded()) return;
                if (result == null) {
                    setEmptyText("Could not load");
                    // A null adapter drops any rows shown before.
                    setListAdapter(null);
                } else {
                    showPosts(result);
                }
            }
        }.execute();
    }

    protected void showPosts(JSONArray posts) {
        this.posts = posts;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            // A post without a title gets an empty row label from optString.
            titles.add(posts.optJSONObject(i).optString("title"));
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The whole post object is captured, so the favourite that gets saved keeps its content as
        // well as its title.
        final JSONObject post = posts.optJSONObject(position);
        new AlertDialog.Builder(getActivity())
                .setTitle(post.optString("title"))
                .setMessage(Html.fromHtml(post.optString("content")))
                .setPositiveButton("Add to favourites", (dialog, which) -> FavFragment.add(getActivity(), post))
                .show();
    }
}
