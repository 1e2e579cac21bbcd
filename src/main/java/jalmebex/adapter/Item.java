/*
 * Holds one list entry's display name, file name and type, with an optional list of nested child
 * entries.
 */
package jalmebex.adapter;

import java.util.List;

public class Item {

    // 0 for a top-level entry, 1 for its child
    public int type;
    public String showName;
    public String fileName;
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String fileName) {
        this.type = type;
        this.showName = showName;
        this.fileName = fileName;
    }
}
