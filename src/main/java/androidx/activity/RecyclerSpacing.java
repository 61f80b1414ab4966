package androidx.activity;

/**
 * Grid spacings from the server config: a null ad slot comes before every this many items.
 */
public final class RecyclerSpacing {
    /**
     * StartupLoader sets this and the next field. Each is 0 until a config has been read.
     */
    public static int allCategoryRecycler;
    public static int imageActivityRecycler;
    public static int saveActivityRecyclerViewpager;
}
