/*
 * Paging adapter that keeps fragments and their titles in two parallel lists, both appended
 * together by addFragment. The page count is the number of fragments, and a page's title comes
 * from the same position in the titles list. Each constructor only sets kind to a fixed value from
 * 0 to 5 and ignores its second argument. Every kind behaves the same in all the methods.
 */
package app.cico;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s0_2;

import app.checks.ParamChecks;
import app.discount.sheet.ClickActionHandler;
import app.discount.sheet.BaseBottomSheetFragment;
import proto.PreconditionsUtil;

import java.util.ArrayList;

import listeners.ClickListener;

public final class CICOPagerAdapter extends s0_2 {
    public final int kind;
    /**
     * This list and titles stay equal in length only because addFragment appends to both; adding
     * to one directly breaks the index pairing.
     */
    public final ArrayList fragments = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();

    public CICOPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.kind = 0;
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override
    public final CharSequence c(int i) {
        switch (this.kind) {
            case 0:
                Object obj = this.titles.get(i);
                // A null title fails this check instead of being returned as the page title.
                PreconditionsUtil.checkNotNullWithSuffix(obj, "mFragmentTitleList[position]");
                return (CharSequence) obj;
            default:
                Object title = this.titles.get(i);
                PreconditionsUtil.checkNotNullWithSuffix(title, "mFragmentTitleList[position]");
                return (CharSequence) title;
        }
    }

    public final void addFragment(BaseBottomSheetFragment fragment, String title) {
        switch (this.kind) {
            case 0:
                this.fragments.add(fragment);
                this.titles.add(title);
                return;
            default:
                this.fragments.add(fragment);
                this.titles.add(title);
                return;
        }
    }

    /** The page at i is the fragment added i-th. */
    @Override
    public final androidx.fragment.app.Fragment getItem(int i) {
        return (BaseBottomSheetFragment) this.fragments.get(i);
    }

    /**
     * The live list is returned, so changes made through it alter the pages without touching
     * titles.
     */
    public final ArrayList getFragments() {
        switch (this.kind) {
            case 3:
                return this.fragments;
            default:
                return this.fragments;
        }
    }

    public CICOPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        this.kind = 1;
    }

    public CICOPagerAdapter(FragmentManager fragmentManager, Object obj) {
        super(fragmentManager);
        this.kind = 2;
    }

    public CICOPagerAdapter(FragmentManager fragmentManager, ParamChecks paramChecks) {
        super(fragmentManager);
        this.kind = 3;
    }

    public CICOPagerAdapter(FragmentManager fragmentManager, ClickActionHandler clickActionHandler) {
        super(fragmentManager);
        this.kind = 5;
    }

    public CICOPagerAdapter(FragmentManager fragmentManager, ClickListener clickListener) {
        super(fragmentManager);
        this.kind = 4;
    }
}
