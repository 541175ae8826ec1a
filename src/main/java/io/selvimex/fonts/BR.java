package io.selvimex.fonts;

/**
 * The layout variable ids that the databinding compiler would generate; written by hand here,
 * with the ids the bindings notify.
 */
public class BR {
    public static final int _all = 0;
    public static final int actions = 1;
    public static final int carouselListener = 5;
    public static final int contentModel = 11;
    public static final int videoModel = 12;
    public static final int lifecycleOwner = 22;
}
