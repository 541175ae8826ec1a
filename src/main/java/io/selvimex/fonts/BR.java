package io.selvimex.fonts;

/**
 * Ids of the layout variables, as the databinding compiler would number them.
 */
public class BR {
    public static final int _all = 0;
    public static final int actions = 1;
    public static final int carouselListener = 2;
    public static final int contentModel = 3;
    public static final int lifecycleOwner = 4;
    public static final int videoModel = 5;
}
