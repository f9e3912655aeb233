/*
 * Reuses WordpressFragment's post list and dialog, but feeds it posts saved on the device instead
 * of fetched ones. Favourites live as one JSON array string under the key "favorites", in a
 * private preferences file of the same name. add re-reads the array, appends the post and rewrites
 * the string; clear removes the key.
 */
package com.garrano.letrasdemuricas.fav.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrano.letrasdemuricas.wordpress.ui.WordpressFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavFragment extends WordpressFragment {

    private static final String FAVORITES = "favorites";

    @Override
    protected void load() {
        setEmptyText("No favourites yet");
        showPosts(favorites(getActivity()));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FAVORITES, Context.MODE_PRIVATE);
    }

    private static JSONArray favorites(Context context) {
        try {
            // A missing key yields "[]", an empty array. Unparsable stored text also falls back to
            // empty.
            return new JSONArray(preferences(context).getString(FAVORITES, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static void add(Context context, JSONObject post) {
        preferences(context).edit().putString(FAVORITES, favorites(context).put(post).toString()).apply();
    }

    public static void clear(Context context) {
        preferences(context).edit().remove(FAVORITES).apply();
    }
}
