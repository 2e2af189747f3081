/*
 * Accumulates rows for a typed list. Each add wraps an object, with an optional extra, in an
 * ItemWrapper tagged with an int type, while addRaw stores objects unwrapped. build returns a copy
 * of the accumulated rows, so a later add or clear does not change a list already handed out.
 */
package pt.ixvilix.app.data;

import java.util.ArrayList;
import java.util.List;

public class DataBuilder {
    private List data;

    /**
     * Created lazily, so clear and build work before any add.
     */
    public List getData(){
        if(data==null){
            data = new ArrayList();
        }
        return data;
    }

    public void addRaw(Object obj){
        getData().add(obj);
    }

    /**
     * An argument whose static type is List picks this overload and adds its elements, not the
     * list itself; add(int, List) likewise wraps each element.
     */
    public void addRaw(List obj){
        getData().addAll(obj);
    }

    public void add(int type){
        getData().add(build(type));
    }

    public void add(int type,Object obj){
        getData().add(build(type,obj));
    }

    public void add(int type,Object obj, Object extra){
        getData().add(build(type, obj, extra));
    }

    public void add(int type,List list)
    {
        for (Object obj :
                list) {
            add(type,obj);
        }
    }

    public void addSameExtra(int type,List list,Object extra)
    {
        for (Object obj :
                list) {
            add(type,obj,extra);
        }
    }

    /**
     * Pairs by index, e.g. list [a,b] with extras [x,y] adds (a,x) then (b,y); the size check runs
     * before anything is added.
     */
    public void add(int type,List list,List list_extra){
        if(list.size() != list_extra.size())
            throw new RuntimeException("Object List and extra list must have the same size");
        for(int i=0;i<list.size();i++)
        {
            Object obj = list.get(i);
            Object extra = list_extra.get(i);
            add(type,obj,extra);
        }
    }

    public void clear()
    {
        getData().clear();
    }

    public List build(){
        ArrayList<Object> temp = new ArrayList<Object>();
        temp.addAll(getData());
        return temp;
    }

    private static ItemWrapper build(int type)
    {
        return new ItemWrapper(type);
    }

    private static ItemWrapper build(int type, Object obj)
    {
        return new ItemWrapper(type, obj);
    }

    private static ItemWrapper build(int type, Object obj, Object extra)
    {
        return new ItemWrapper(type, obj, extra);
    }

}
