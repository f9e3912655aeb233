/*
 * Shows the preferences from the settings XML resource and makes its "clear_favorites" entry erase
 * every stored favourite through FavFragment.clear.
 */
package com.garrano.letrasdemuricas;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.garrano.letrasdemuricas.fav.ui.FavFragment;
import com.garrano.letrasdemusicas.R;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        findPreference("clear_favorites").setOnPreferenceClickListener(preference -> {
            FavFragment.clear(getActivity());
            // Returning true marks the click as handled.
            return true;
        });
    }
}
