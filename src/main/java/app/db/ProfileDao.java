package app.db;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.entity.profile.Profile;

/**
 * Room DAO of the profile table; ProfileDao2 is its implementation.
 */
public interface ProfileDao {
    void deleteAll();

    void insertProfiles(List<Profile> profiles);

    ArrayList<Profile> getAllProfiles();
}
