// The cases of GeocodeResultHandler.onGeocode's switch (mode) for screens not yet built (the map
// picker PlannerChooseLocationActivity, mode 0, and the place search PlannerFindLocationExActivity,
// mode 1), unchanged with the imports only they use; each goes back as its screen comes in.

// ---- imports ----
import app.coroutines.MainLaunchBlock;
import app.vision.cb_2;
import app.vision.kb_2;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

// ---- onGeocode switch cases ----
            case 0: {
                PlannerChooseLocationActivity plannerChooseLocationActivity = (PlannerChooseLocationActivity) this.activity;
                int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
                pb_2.k(plannerChooseLocationActivity, "this$0");
                pb_2.k(list, "addresses");
                // The geocoder may report no results; a null address shows the raw coordinates
                Address address = list.isEmpty() ? null : (Address) list.get(0);
                // Only the first result is used. The address, which may be null, goes to
                // ShowAddressCoroutine, which does all the view work; this callback only launches
                // it.
                ShowAddressCoroutine showAddressCoroutine = new ShowAddressCoroutine(address, plannerChooseLocationActivity, null);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = th.c0_2.a;
                cb_2.d(kb_2.a(wh.l_2.a), null, new MainLaunchBlock(showAddressCoroutine, null), 3);
                return;
            }
