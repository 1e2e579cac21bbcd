/*
 * Seeds the songs table, then prints the show names of category "4" and each of its entries with
 * its file name. It then marks one song as a favourite by show name and prints the favourite show
 * names. insertSongs must run first, or every query returns empty.
 */
package jalmebex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalmebex.adapter.Item;
import jalmebex.sqLite.SongHelper;

/**
 * The library's example: does what a caller holding an Android Context does, under Robolectric.
 * Run with: mvn -q test -Dtest=SongHelperExample
 */
@RunWith(RobolectricTestRunner.class)
public class SongHelperExample {

    @Test
    public void run() {
        SongHelper helper = new SongHelper(RuntimeEnvironment.getApplication());
        helper.insertSongs();

        System.out.println("Category 4: " + helper.getShowNameByCat("4"));
        for (Item item : helper.getItemByCat("4")) {
            System.out.println("  " + item.showName + " -> " + item.fileName);
        }

        // addFavourites matches on the show name, not on the stored file name.
        helper.addFavourites("Sonar");
        System.out.println("Favourites: " + helper.getShowNameByFavourites("1"));
    }
}
