/*
 * Immutable description of one drawer entry. It holds a label, an icon resource, a type (SECTION,
 * ITEM or EXTRA), the fragment class to show and a data string for that fragment.
 */
package com.garrano.letrasdemuricas;

import android.app.Fragment;

public class NavItem {
    public static final int SECTION = 0;
    public static final int ITEM = 1;
    public static final int EXTRA = 2;

    private final String text;
    private final int drawable;
    private final int type;
    private final Class<? extends Fragment> fragment;
    private final String data;

    public NavItem(String text, int type) {
        // Icon 0 shows no drawable in the drawer row. Fragment and data stay null, so such an
        // entry is not meant to be selected, because selection calls getFragment().getName().
        this(text, 0, type, null, null);
    }

    public NavItem(String text, int drawable, int type, Class<? extends Fragment> fragment, String data) {
        this.text = text;
        this.drawable = drawable;
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public String getData() {
        return data;
    }
}
