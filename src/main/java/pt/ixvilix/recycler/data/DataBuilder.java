/*
 * Collects dataset items for RecyclerAdapter, either raw objects or ItemWrapper instances that tag
 * an object with a view type and an optional extra. Every method goes through getData, which
 * creates the list on first use, so the builder needs no setup. getData exposes the live list,
 * while build returns a copy, so later adds or clear do not change lists already handed out.
 */
package pt.ixvilix.recycler.data;

import java.util.ArrayList;
import java.util.List;

public class DataBuilder {

    private List data;

    public List getData() {
        if (data == null) {
            data = new ArrayList();
        }
        return data;
    }

    public void addRaw(Object obj) {
        getData().add(obj);
    }

    public void addRaw(List objects) {
        getData().addAll(objects);
    }

    public void add(int type) {
        getData().add(build(type));
    }

    public void add(int type, Object obj) {
        getData().add(build(type, obj));
    }

    public void add(int type, Object obj, Object extra) {
        getData().add(build(type, obj, extra));
    }

    /**
     * Each element gets its own wrapper with the same type; an empty list adds nothing.
     */
    public void add(int type, List objList) {
        for (Object object : objList)
            add(type, object);
    }

    public void addSameExtra(int type, List objList, Object extra) {
        for (Object object : objList)
            add(type, object, extra);
    }

    /**
     * Objects and extras are paired by index. With 3 objects and 2 extras it throws before adding
     * anything, so no partial pairs are left.
     */
    public void add(int type, List objList, List extraList) {
        if (objList.size() != extraList.size()) {
            throw new RuntimeException("Object List and extra list must have the same size");
        }

        for (int i = 0; i < objList.size(); i++) {
            add(type, objList.get(i), extraList.get(i));
        }
    }

    public void clear() {
        getData().clear();
    }

    public List build() {
        return new ArrayList(getData());
    }

    private static ItemWrapper build(int type) {
        return new ItemWrapper(type);
    }

    private static ItemWrapper build(int type, Object obj) {
        return new ItemWrapper(type, obj);
    }

    private static ItemWrapper build(int type, Object obj, Object extra) {
        return new ItemWrapper(type, obj, extra);
    }
}
