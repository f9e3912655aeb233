/*
 * Builds a navigation drawer from the list that Config.configuration() returns, and swaps the
 * fragment in the container whenever an entry is picked. Selecting an entry creates that entry's
 * fragment class by name, hands it the entry's data string under FRAGMENT_DATA, and sets the
 * activity title. On a fresh start the first ITEM entry is selected automatically. After
 * recreation the fragment manager restores the earlier fragment instead.
 */
package com.garrano.letrasdemuricas;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrano.letrasdemusicas.R;

import java.util.List;

public class MainActivity extends Activity implements NavDrawerCallback {

    /** The argument that holds a fragment's data string. */
    public static final String FRAGMENT_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final List<NavItem> items = Config.configuration();
        ListView drawer = findViewById(R.id.drawer);
        drawer.setAdapter(new ArrayAdapter<NavItem>(this, android.R.layout.simple_list_item_1, items) {
            @Override
            public boolean isEnabled(int position) {
                // SECTION entries act as non-clickable headers, so clicks reach the listener only
                // for other types.
                return getItem(position).getType() != NavItem.SECTION;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The simple_list_item_1 root is a TextView, so the cast holds. The text is set
                // explicitly because the default adapter would show toString().
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getText());
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getDrawable(), 0, 0, 0);
                return view;
            }
        });
        drawer.setOnItemClickListener((parent, view, position, id) ->
                onNavigationDrawerItemSelected(position, items.get(position)));

        // On recreation a replace here would discard the fragment the system just restored.
        if (savedInstanceState == null) {
            int home = 0;
            while (items.get(home).getType() != NavItem.ITEM) home++;
            onNavigationDrawerItemSelected(home, items.get(home));
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, NavItem item) {
        Bundle args = new Bundle();
        args.putString(FRAGMENT_DATA, item.getData());
        Fragment fragment = Fragment.instantiate(this, item.getFragment().getName(), args);
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setTitle(item.getText());
    }
}
