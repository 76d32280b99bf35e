/*
 * Collects what a crop screen needs when it is constructed: the bitmap from a shared holder, the
 * stored account, the stored application and one result holder.
 */
package crop;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.authorization.AuthorizationRepository;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;

import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;

import app.widgets.BitmapHolder;

public final class CropViewModel extends ViewModel {
    public final AuthorizationRepository repository;
    public final ImkaApi services;
    public final Account account;
    public final AuthorizeApplication authorizeApplication;
    public Bitmap bitmap;
    public boolean busy;
    public final c0_2 pendingResult;
    public final c0_2 result;

    public CropViewModel(AuthorizationRepository repository, ImkaApi httpServices) {
        super();
        this.repository = repository;
        this.services = httpServices;
        // The bitmap is read only once, so giving BitmapHolder a new bitmap later does not update
        // this field.
        bitmap = BitmapHolder.instance.bitmap;
        account = ((AccountDao2) repository.accountDao).getAccount();
        // The casts require the repository's DAOs to be these concrete classes, or construction
        // throws ClassCastException.
        authorizeApplication = ((AuthorizeApplicationDao2) repository.authorizeApplicationDao).getApplication(0);
        pendingResult = new c0_2();
        // Both fields refer to the same object.
        result = pendingResult;
    }
}
