package pt.ixvilix.recycler;

public final class R {
    public static final class styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView = {
                android.R.attr.orientation, android.R.attr.descendantFocusability,
                pt.ixvilix.recycler.R.attr.layoutManager, pt.ixvilix.recycler.R.attr.spanCount,
                pt.ixvilix.recycler.R.attr.reverseLayout, pt.ixvilix.recycler.R.attr.stackFromEnd
        };
    }

    public static final class string {
        public static final int app_name = 2131361901;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131820549;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427460;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131427461;
        public static final int item_touch_helper_swipe_escape_velocity = 2131427462;
    }

    public static final class attr {
        public static final int layoutManager = 2130772279;
        public static final int reverseLayout = 2130772281;
        public static final int spanCount = 2130772280;
        public static final int stackFromEnd = 2130772282;
    }
}
