/*
 * Builds the ordered list of navigation entries. Each section header, made with NavItem.SECTION,
 * is followed by the entries that sit beneath it. Each entry pairs a label and an icon with a
 * fragment class and a data string for that fragment, so one fragment type serves many entries by
 * changing only that string. Nothing but list order ties an entry to its section, and a fresh list
 * is built on every call.
 */
package com.garrano.letrasdemuricas;

import com.garrano.letrasdemuricas.fav.ui.FavFragment;
import com.garrano.letrasdemuricas.media.ui.MediaFragment;
import com.garrano.letrasdemuricas.tumblr.ui.TumblrFragment;
import com.garrano.letrasdemuricas.wordpress.ui.WordpressFragment;
import com.garrano.letrasdemusicas.R;

import java.util.ArrayList;
import java.util.List;

public class Config {

    /**
     * Creates a new ArrayList on each call, so a caller can change the result without affecting
     * later calls.
     */
    public static List<NavItem> configuration() {

        // sections and items
        final List<NavItem> mSectionsList = new ArrayList<>();

        // Both variables are reused as scratch references; each value is added to the list right
        // after it is built, so reassigning them never drops an entry.
        NavItem section;
        NavItem item;

        // -------------------------------------------------------
        // SECTION: Notifications
        // -------------------------------------------------------
        section = new NavItem("Notificaciones", NavItem.SECTION);
        // Headers use the two-argument constructor, which takes no icon, fragment or data string.
        mSectionsList.add(section);


        // Item 1:
        item = new NavItem("Home", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed1.example/api/");
        // For WordpressFragment entries the data string is the base URL of the feed to load.
        mSectionsList.add(item);




        // -------------------------------------------------------
        // SECTION: Letras
        // -------------------------------------------------------
        section = new NavItem("Letras", NavItem.SECTION);
        mSectionsList.add(section);



        // Item 1:
        item = new NavItem("Violetta", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed2.example/api/,violetta-letras");
        // This data string joins a feed URL and a second value with a comma, unlike the plain URL
        // above; both reach WordpressFragment in that one string.
        mSectionsList.add(item);


        // Item 2:
        item = new NavItem("Martina Stoessel", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed2.example/api/,martina");
        mSectionsList.add(item);




        // Item 3:
        item = new NavItem("Aline Barros", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed3.example/api/" );
        mSectionsList.add(item);


        // Item 4:
        item = new NavItem("Avioes do forro", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed4.example/api/");
        mSectionsList.add(item);

        // Item 5:
        item = new NavItem("Banda Vingadora", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed5.example/api/");
        mSectionsList.add(item);

        // Item 6:
        item = new NavItem("Cumplices de um resgate", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed6.example/api/");
        mSectionsList.add(item);

        // Item 7:
        item = new NavItem("Descendants", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed7.example/api/");
        mSectionsList.add(item);


        // Item 8:
        item = new NavItem("Maiara e Maraisa", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed8.example/api/");
        mSectionsList.add(item);

        // Item 9:
        item = new NavItem("Martina stoessel", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed2.example/api/");
        // Reuses the feed URL from item 2 but without the comma-separated second value.
        mSectionsList.add(item);


        // Item 10:
        item = new NavItem("Paula fernandes", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed9.example/api/");
        mSectionsList.add(item);

        // Item 11:
        item = new NavItem("Soy Luna", R.drawable.ic_details,
                NavItem.ITEM, WordpressFragment.class,
                "http://feed3.example/api/");
        mSectionsList.add(item);

        // -------------------------------------------------------
        // SECTION: Radio
        // -------------------------------------------------------
         section = new NavItem("Radio", NavItem.SECTION);
         // Headers and items share one flat list, so a new section needs its header added first
         // and then its items, in that order.
         mSectionsList.add(section);



        // Item 1:
        item = new NavItem("Violetta Radio", R.drawable.ic_details,
                NavItem.ITEM, MediaFragment.class,
                "http://streaming.radionomy.com/ViolettaRadio");
        // For MediaFragment the data string is a stream address rather than a feed base URL.
        mSectionsList.add(item);




        // -------------------------------------------------------
        // SECTION: papel de parede
        // -------------------------------------------------------
        section = new NavItem("papel de parede", NavItem.SECTION);
        mSectionsList.add(section);

        // Item 1:
        item = new NavItem("1# Violetta", R.drawable.ic_details,
                NavItem.ITEM, TumblrFragment.class,
                "wallpapers1");
        // TumblrFragment entries pass a short name instead of a URL.
        mSectionsList.add(item);

        // Item 2:
        item = new NavItem("2# soyluna", R.drawable.ic_details,
                NavItem.ITEM, TumblrFragment.class,
                "wallpapers2");
        mSectionsList.add(item);

        // Item 3:
        item = new NavItem("3# martina", R.drawable.ic_details,
                NavItem.ITEM, TumblrFragment.class,
                "wallpapers3");
        mSectionsList.add(item);


        // Item 4:
        item = new NavItem("4# larissa manoela", R.drawable.ic_details,
                NavItem.ITEM, TumblrFragment.class,
                "wallpapers4");
        mSectionsList.add(item);

        // Item 5:
        item = new NavItem("5# ?", R.drawable.ic_details,
                NavItem.ITEM, TumblrFragment.class,
                "wallpapers5");
        mSectionsList.add(item);

        // -------------------------------------------------------
        // SECTION: Device
        // -------------------------------------------------------
        section = new NavItem("Device", NavItem.SECTION);
        mSectionsList.add(section);

        // Item 1:
        item = new NavItem("Favorites", R.drawable.ic_action_favorite,
                NavItem.EXTRA, FavFragment.class, null);
        // Device entries use NavItem.EXTRA instead of ITEM and pass null as data, so their
        // fragments receive no data string.
        mSectionsList.add(item);

        // Item 2:
        item = new NavItem("Settings", R.drawable.ic_action_settings,
                NavItem.EXTRA, SettingsFragment.class, null);
        mSectionsList.add(item);

        // Entries come back in the order added: Notificaciones, Letras, Radio, papel de parede,
        // then Device.
        return mSectionsList;
    }

}
