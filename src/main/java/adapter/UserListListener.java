package adapter;

import pl.bralenor.mka.imka.entity.profile.User;

/**
 * What the users grid calls when a user's tile is tapped.
 */
public interface UserListListener {
    void onClickUser(User user);
}
