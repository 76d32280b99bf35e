/*
 * Gathers named int constants for style, font and query attributes so other code can refer to each
 * one by name instead of a literal number.
 */
package app.ui.ids;

/**
 * Each field is a static final int set by a constant expression, so javac copies its value into
 * every class that uses it; changing a value needs those classes recompiled.
 */
public abstract class AttrIds {

    public static final int alpha = 2130968623;

    public static final int font = 2130969156;

    public static final int fontProviderAuthority = 2130969158;

    public static final int fontProviderCerts = 2130969159;

    public static final int fontProviderFetchStrategy = 2130969160;

    public static final int fontProviderFetchTimeout = 2130969161;

    public static final int fontProviderPackage = 2130969162;

    public static final int fontProviderQuery = 2130969163;

    public static final int fontProviderSystemFontFamily = 2130969164;

    public static final int fontStyle = 2130969165;

    public static final int fontVariationSettings = 2130969166;

    public static final int fontWeight = 2130969167;

    public static final int lStar = 2130969267;

    public static final int nestedScrollViewStyle = 2130969531;

    public static final int queryPatterns = 2130969595;

    public static final int shortcutMatchRequired = 2130969652;

    public static final int ttcIndex = 2130969929;
}
