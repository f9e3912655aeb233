package com.garrano.letrasdemuricas;

/**
 * Activities that host the navigation drawer must implement the
 * {@link NavDrawerCallback} interface
 * to handle interaction events.
 */
public interface NavDrawerCallback {
    /**
     * Method in the Activity for communication,
     * Drawer -> Activity
     *
     * @param position select position item
     * @param item     selected item
     */
    public void onNavigationDrawerItemSelected(int position, NavItem item);

}
