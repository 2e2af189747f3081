package pt.ixvilix.app.data;

// Holds a list object together with the type of view meant to inflate it, plus optional extra data,
// so a list adapter can tell which kind of view to inflate.
public class ItemWrapper {
    public int type;
    /**
     * obj and extra stay null when a shorter constructor is used.
     */
    public Object obj;
    public Object extra;

    public ItemWrapper(int type)
    {
        this.type = type;
    }

    public ItemWrapper(int type, Object obj)
    {
        this.type = type;
        this.obj = obj;
    }

    public ItemWrapper(int type, Object obj, Object extra)
    {
        this.type = type;
        this.obj = obj;
        this.extra = extra;
    }
}
