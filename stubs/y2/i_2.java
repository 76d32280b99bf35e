// Stands in for androidx.viewpager.widget.ViewPager.OnPageChangeListener under its R8 name, its callbacks under their short names.
package y2;

public interface i_2 extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /** onPageScrollStateChanged(state) */
    void b(int state);

    /** onPageSelected(position) */
    void c(int position);

    /** onPageScrolled(position, positionOffset, positionOffsetPixels) without the pixels */
    void d(int position, float positionOffset);

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }

    @Override
    default void onPageSelected(int position) {
        c(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        d(position, positionOffset);
    }
}
