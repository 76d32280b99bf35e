/*
 * Orders ProfileUserSocialGroup items by a delegate comparator and breaks ties by id in descending
 * order. Order 0 and every other value take the same path.
 */
package app.profile.vm;

import app.repository.ItemComparator;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;

public final class SocialGroupComparator implements Comparator {
    public final Comparator delegate;
    public final int order;

    @Override
    public final int compare(Object a, Object b) {
        switch (this.order) {
            case 0: {
                int n = this.delegate.compare(a, b);
                // The arguments are swapped to get descending ids. For tied items with ids 3 and
                // 5, compareValues(5, 3) is positive, so id 5 sorts first.
                return n == 0 ? ComparisonsKt.compareValues(((ProfileUserSocialGroup)b).getId(), ((ProfileUserSocialGroup)a).getId()) : n;
            }
        }
        int n = this.delegate.compare(a, b);
        return n == 0 ? ComparisonsKt.compareValues(((ProfileUserSocialGroup)b).getId(), ((ProfileUserSocialGroup)a).getId()) : n;
    }

    public SocialGroupComparator(ItemComparator itemComparator, int index) {
        this.order = index;
        this.delegate = itemComparator;
    }
}
