package app.storage;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;

/**
 * Room DAO of authorize_application_table (the activation row); AuthorizeApplicationDao2 is its
 * implementation.
 */
public interface AuthorizeApplicationDao {
    AuthorizeApplication getApplication(int id);
}
