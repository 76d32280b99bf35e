// Stands in for androidx.viewpager2.widget.ViewPager2.PageTransformer under its R8 name.
package androidx.viewpager2.widget;

public interface m_2 extends ViewPager2.PageTransformer {
}
