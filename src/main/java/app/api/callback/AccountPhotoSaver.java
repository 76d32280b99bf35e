/*
 * Stores an account photo downloaded through Retrofit. When the reply is an image, it decodes the
 * bytes to a bitmap, writes the bitmap to a file, launches memory and disk cache clearing, and
 * hands the account with the new photo path back to the account store. The reply's ETag is then
 * kept in shared preferences under the request name. create and invoke follow the usual
 * suspend-lambda pattern, and any throwable inside the body is rethrown unchanged.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.dispatch2.AppDispatchers;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.ui.PostJourneyBlock;
import app.ui.PostJourneyBlock;
import app.ui.UiUtils;
import app.vision.GeneralUtils;
import app.vision.CoroutineLauncher;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import android.text.TextUtils;

import kotlin.Unit;

import okhttp3.ResponseBody;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.enum_.RequestName;

import retrofit2.Response;

public final class AccountPhotoSaver extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Response<ResponseBody> $response;
    public final AccountDao $accountStore;
    public final Context $context;
    public final SharedPreferences $preferences;
    /**
     * The enum's name is the preferences key under which the ETag is saved.
     */
    public final RequestName $requestName;

    public AccountPhotoSaver(
            final Response<ResponseBody> response,
            final AccountDao accountStore,
            final Context context,
            final SharedPreferences sharedPreferences,
            final RequestName requestName,
            final Continuation<Object> continuation) {
        super(1, continuation);

        this.$response = response;
        this.$accountStore = accountStore;
        this.$context = context;
        this.$preferences = sharedPreferences;
        this.$requestName = requestName;
    }

    @Override
    public final Continuation create(final Continuation<?> continuation) {
        // Copies every captured value into a new instance tied to the given continuation.
        return new AccountPhotoSaver(this.$response, this.$accountStore, this.$context, this.$preferences, this.$requestName, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        AccountPhotoSaver saver = (AccountPhotoSaver) create(continuation);
        saver.invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is dropped, so callers always get Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        try {
            // Rethrows a failed resume value before any header is read.
            GeneralUtils.throwIfFailed(obj);

            // Read before the content-type check but used only inside it.
            final String header = this.$response.headers().get("ETag");
            // The header must start with the image type prefix, checked null-safely. Any other or
            // missing content type skips every step below, including the ETag write.
            if (String.valueOf(this.$response.headers().get("Content-Type")).startsWith("image/")) {
                // The store is cast to AccountDao2, so an AccountDao of any other kind fails with
                // a ClassCastException that the catch rethrows.
                Account account = ((AccountDao2) this.$accountStore).getAccount();
                ResponseBody body = this.$response.body();
                byte[] f;
                if (body != null) {
                    // bytes() reads the whole body into memory and can throw an IOException.
                    f = body.bytes();
                } else {
                    f = null;
                }
                if (f != null) {
                    final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(f, 0, f.length);
                    final String file = UiUtils.saveImageToFile(
                            this.$context,
                            decodeByteArray, "account_photo"
                    );
                    // Memory cache clearing runs on the main dispatcher and disk cache clearing on
                    // IO. Neither launch is awaited, so the photo path is set before either
                    // finishes.
                    final ClearMemoryCacheSuspend clearMemoryCacheSuspend = new ClearMemoryCacheSuspend(this.$context, null);
                    CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(clearMemoryCacheSuspend, null), 3);
                    final ClearDiskCacheSuspend clearDiskCacheSuspend = new ClearDiskCacheSuspend(this.$context, null);
                    CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.IO), null, new PostJourneyBlock(clearDiskCacheSuspend, null), 3);
                    if (account != null) {
                        account.setPhoto(file);
                    }
                } else if (account != null) {
                    account.setPhoto(null);
                }
                // Runs only when the store returned an account. A null account still lets the ETag
                // be saved below.
                if (account != null) {
                    ((AccountDao2) this.$accountStore).deleteAccount(account);
                }
                // isEmpty treats null and empty alike, so a missing ETag leaves any stored value
                // untouched.
                if (!TextUtils.isEmpty(header)) {
                    this.$preferences.edit().putString(this.$requestName.name(), header).apply();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions such as the IOException from bytes() propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
