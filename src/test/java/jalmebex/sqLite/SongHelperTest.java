/*
 * Checks SongHelper under Robolectric: seeding, single inserts, category and favourite lookups,
 * the Item entries built per category, reading all rows and deleting. setUp gives each test a new
 * helper. Tests that read get(0) or expect exactly one row assume that the table starts empty.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import jalmebex.adapter.Item;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    SongHelper helper;

    @Before
    public void setUp() {
        helper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertSongsSeedsEveryCategoryAndRepeats() {
        helper.insertSongs();
        // The 120 rows are the four category counts added up (19 + 25 + 59 + 17), and every seeded
        // row has favourite "0".
        assertEquals(120, helper.getAllSongs().size());
        assertEquals(19, helper.getNameByCat("1").size());
        assertEquals(25, helper.getNameByCat("2").size());
        assertEquals(59, helper.getNameByCat("3").size());
        assertEquals(17, helper.getNameByCat("4").size());
        assertEquals(120, helper.getNameByFavourites("0").size());

        helper.insertSongs();
        // A second seeding adds the same rows again and doubles the count to 240, because the
        // table has no unique constraint.
        assertEquals(240, helper.getAllSongs().size());
    }

    @Test
    public void insertDataReturnsRowIdOfReadableRow() {
        long id = helper.insertData(new Songs("bell", "2", "0", "Bell"));
        assertTrue(id > 0);
        Songs song = helper.getAllSongs().get(0);
        // The id read back as text equals the row id that the insert returned.
        assertEquals(String.valueOf(id), song.id);
        assertEquals("bell", song.getName());
    }

    @Test
    public void categoryListsNamesAndShowNames() {
        helper.insertData(new Songs("apex", "4", "0", "Apex"));
        helper.insertData(new Songs("oldcarhorn", "4", "0", "Old Car Horn"));
        helper.insertData(new Songs("timba", "3", "0", "Timba"));
        // Results follow insertion order, and the category filter leaves out timba, which is in
        // "3".
        assertEquals(Arrays.asList("apex", "oldcarhorn"), helper.getNameByCat("4"));
        assertEquals(Arrays.asList("Apex", "Old Car Horn"), helper.getShowNameByCat("4"));
    }

    @Test
    public void itemsCarryShowNameFileAndOneChild() {
        helper.insertData(new Songs("oldcarhorn", "4", "0", "Old Car Horn"));
        List<Item> items = helper.getItemByCat("4");
        assertEquals(1, items.size());
        Item item = items.get(0);
        assertEquals(0, item.type);
        assertEquals("Old Car Horn", item.showName);
        // fileName is the stored name with ".mp3" appended.
        assertEquals("oldcarhorn.mp3", item.fileName);
        // Each top-level entry holds exactly one child that repeats its show name and file name.
        assertEquals(1, item.invisibleChildren.size());
        Item child = item.invisibleChildren.get(0);
        assertEquals(1, child.type);
        assertEquals("Old Car Horn", child.showName);
        assertEquals("oldcarhorn.mp3", child.fileName);
    }

    @Test
    public void favouriteIsMarkedAndUnmarkedByShowName() {
        helper.insertSongs();
        helper.addFavourites("Old Car Horn");
        // addFavourites matched by show name, and the lookup by file name sees the same row.
        assertEquals("1", helper.getFavByName("oldcarhorn"));
        assertEquals("1", helper.getFavByShowName("Old Car Horn"));
        assertEquals("0", helper.getFavByShowName("Apex"));

        helper.removeFavourites("Old Car Horn");
        assertEquals("0", helper.getFavByName("oldcarhorn"));
        assertEquals("0", helper.getFavByShowName("Old Car Horn"));
    }

    @Test
    public void favouritesListNamesAndShowNames() {
        helper.insertSongs();
        helper.addFavourites("Apex");
        helper.addFavourites("Timba");
        // Apex was marked first yet comes second, so list order is not the order of marking.
        assertEquals(Arrays.asList("timba", "apex"), helper.getNameByFavourites("1"));
        assertEquals(Arrays.asList("Timba", "Apex"), helper.getShowNameByFavourites("1"));
        // The 120 seeded rows minus the two marked ones leave 118.
        assertEquals(118, helper.getShowNameByFavourites("0").size());
    }

    @Test
    public void nameIsFoundByShowName() {
        helper.insertSongs();
        assertEquals("oldcarhorn", helper.getNameByShowName("Old Car Horn"));
    }

    @Test
    public void allSongsCarryEveryColumnButShowName() {
        helper.insertData(new Songs("apex", "4", "1", "Apex"));
        List<Songs> songs = helper.getAllSongs();
        assertEquals(1, songs.size());
        Songs song = songs.get(0);
        assertNotNull(song.id);
        assertEquals("apex", song.getName());
        assertEquals("4", song.getCategory());
        assertEquals("1", song.getFavourite());
        // getAllSongs does not fill in showName even though it was stored.
        assertNull(song.getshowName());
    }

    @Test
    public void deleteAllSongsCountsAndEmptiesTable() {
        helper.insertSongs();
        // deleteAllSongs returns the number of deleted rows, here the 120 seeded ones.
        assertEquals(Integer.valueOf(120), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());
    }

    @Test
    public void unknownCategoryOrNameGivesEmptyOrNull() {
        helper.insertSongs();
        assertTrue(helper.getNameByCat("9").isEmpty());
        assertTrue(helper.getShowNameByCat("9").isEmpty());
        assertTrue(helper.getItemByCat("9").isEmpty());
        // Single-value lookups give null when nothing matches, while list lookups give empty
        // lists.
        assertNull(helper.getFavByName("nosuchfile"));
        assertNull(helper.getFavByShowName("No Such Song"));
        assertNull(helper.getNameByShowName("No Such Song"));
    }
}
