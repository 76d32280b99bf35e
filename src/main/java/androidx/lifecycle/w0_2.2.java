// The cases of w0_2.invoke()'s switch (kind) for the profile screens' lists, written from their
// callers (ProfileFragment and UsersListFragment observe their view models' tables through
// w0_2 kinds 10 and 11); they go into w0_2.java with ProfileFragment and UsersListFragment.

// ---- imports ----
import adapter.UserListAdapter;
import app.ui.adapter.MultiTypeAdapter;
import app.users.ProfileFragment;
import app.users.UsersListFragment;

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
            case 11: {
                // The users read from the table replace the grid's tiles.
                UserListAdapter adapter = ((UsersListFragment) target).adapter;
                adapter.setUsers(value != null ? (List) value : java.util.Collections.emptyList());
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
