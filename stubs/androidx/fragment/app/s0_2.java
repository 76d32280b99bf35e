// Stands in for androidx.fragment.app.FragmentPagerAdapter under its R8 name: b() is getCount(), c(i) getPageTitle(i).
package androidx.fragment.app;

public abstract class s0_2 extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public s0_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract int b();

    public CharSequence c(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return c(position);
    }
}
