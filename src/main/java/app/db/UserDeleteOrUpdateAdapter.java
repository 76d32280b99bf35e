/*
 * Binds User objects to the delete or update SQL that createQuery selects by mode. bind casts the
 * object and delegates to bindUser. For a delete, bindUser binds only the id. For an update, it
 * fills eight placeholders in the column order of the UPDATE and reuses the id for the WHERE
 * clause. Discounts are written as Gson JSON, and freeTravel goes through the IntegerListConverter
 * taken from the UserDao2 passed in.
 */
package app.db;

import java.util.List;

import app.converters.discounts.DiscountListConverter;
import converters.IntegerListConverter;
import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;
import pl.bralenor.mka.imka.entity.profile.User;

import com.google.gson.Gson;

// Mode 0 deletes a user row, any other mode updates it.
public final class UserDeleteOrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int mode;
    /**
     * Supplies the converters for updates. bindUser dereferences it, so a null DAO fails on the
     * first update bind.
     */
    public final UserDao2 userDao;

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (mode) {
            case 0:
                bindUser(statement, (User) obj);
                return;
            default:
                bindUser(statement, (User) obj);
                return;
        }
    }

    public final void bindUser(androidx.sqlite.db.SupportSQLiteStatement statement, User user) {
        switch (mode) {
            case 0:
                // A delete binds the id to its lone placeholder.
                statement.bindLong(1, user.getId());
                return;
            default:
                statement.bindLong(1, user.getId());
                if (user.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.getName());
                }
                if (user.getPicture() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.getPicture());
                }
                // true is stored as 1, false as 0 and null as NULL, which is what the master = 1
                // filter in getMasterUser matches.
                Integer master = user.getMaster() == null ? null : Integer.valueOf(user.getMaster().booleanValue() ? 1 : 0);
                if (master == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, master.intValue());
                }
                DiscountListConverter converters = userDao.converters;
                final List<ProfileUserSocialGroup> discounts = user.getDiscounts();
                converters.getClass();
                // A missing or empty discount list is stored as an empty string.
                String discountsValue;
                if (discounts != null && !discounts.isEmpty()) {
                    // Gson turns the list into a JSON array of the groups' fields. UserDao2 reads
                    // this column back with DiscountListConverter.deserialize.
                    discountsValue = new Gson().toJson(discounts);
                } else {
                    discountsValue = "";
                }
                if (discountsValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, discountsValue);
                }
                if (user.getPictureType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, user.getPictureType().intValue());
                }
                IntegerListConverter listConverter = userDao.listConverter;
                final List<Integer> freeTravel = user.getFreeTravel();
                listConverter.getClass();
                // A null result from serialize is bound as NULL rather than as text.
                String freeTravelValue = IntegerListConverter.serialize(freeTravel);
                if (freeTravelValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, freeTravelValue);
                }
                // Placeholder 8 is the WHERE id and equals placeholder 1, so the matched row keeps
                // its id.
                statement.bindLong(8, user.getId());
                return;
        }
    }

    public UserDeleteOrUpdateAdapter(UserDao2 userDao, DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
        this.userDao = userDao;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `user` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation abort this statement and undo its changes.
                return "UPDATE OR ABORT `user` SET `id` = ?,`name` = ?,`picture` = ?,`master` = ?,`discounts` = ?,`pictureType` = ?,`freeTravel` = ? WHERE `id` = ?";
        }
    }
}
