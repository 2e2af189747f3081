/*
 * Pairs an item with the view type the adapter uses to choose its holder, plus an optional extra;
 * unset fields stay null.
 */
package pt.ixvilix.recycler.data;

public class ItemWrapper {
    public int type;

    public Object obj;
    public Object extra;

    public ItemWrapper(int type) {
        this.type = type;
    }

    public ItemWrapper(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public ItemWrapper(int type, Object obj, Object extra) {
        this.type = type;
        this.obj = obj;
        this.extra = extra;
    }
}
