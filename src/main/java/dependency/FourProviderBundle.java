package dependency;

import android.content.SharedPreferences;

import app.planner.repository.PlannerOrganizerStore;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;

/**
 * A repository provider of the graph over four providers (the graph builds it under this name;
 * written from its call there); kind picks the repository. Kind 3: the planner settings'
 * PlannerOrganizerStore (organizers, operators, the application and preferences), built anew on
 * every call from the providers in its constructor's order.
 */
public final class FourProviderBundle implements xg.a_2 {
    public final xg.a_2 first, second, third, fourth;
    public final int kind;

    public FourProviderBundle(xg.a_2 first, xg.a_2 second, xg.a_2 third, xg.a_2 fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 3:
                return new PlannerOrganizerStore((OrganizatorDao) first.get(), (AuthorizeApplicationDao) second.get(),
                        (SharedPreferences) third.get(), (OperatorDao3) fourth.get());
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}
