// The case of w0_2.invoke()'s switch (kind) for the profiles pager, written from its caller
// (ProfileFragment observes its view model's profiles through w0_2 kind 10); it goes into
// w0_2.java with ProfileFragment.

// ---- imports ----
import app.ui.adapter.MultiTypeAdapter;
import app.users.ProfileFragment;

// ---- invoke switch cases ----
            case 10: {
                // The profiles read from the table replace the pager's rows.
                MultiTypeAdapter adapter = ((ProfileFragment) target).profileItemAdapter;
                adapter.entries.clear();
                if (value != null) {
                    adapter.entries.addAll((List) value);
                }
                adapter.d();
                return Unit.INSTANCE;
            }
