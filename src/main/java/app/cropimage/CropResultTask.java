/*
 * Zero-argument task bound to a CropResultActivity, with the mode fixed at construction choosing
 * the action. Mode 0 returns the screen's CropViewModel from the activity's ViewModelProvider.
 * Every other mode runs uploadUserImage and returns Unit.INSTANCE. Inside uploadUserImage, mode 2
 * uploads the cropped bitmap when the view model's busy flag is set and otherwise shows the
 * discard dialog. Every other mode calls cancelAndFinish. The upload encodes the bitmap to a
 * string and puts it in a JSON body under userImage. It then builds the request parameters with
 * WorkUtils.buildAuthorizeUrl and the default RequestSigner, and enqueues the call with a
 * MultiModeCallback. That callback receives the activity, pendingResult, account, bitmap and
 * account DAO.
 */
package app.cropimage;

import app.work.WorkUtils;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import androidx.lifecycle.ViewModelProvider;

import proto.BuildFlags;

import kotlin.jvm.internal.Lambda;

import kh.a_2;

import org.json.JSONException;
import org.json.JSONObject;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.cropImage.CropResultActivity;

import app.ui.UiUtils;

import app.api.callback.MultiModeCallback;

import app.billing.RequestSigner;

import app.storage.AccountDao;

import api.ImkaApi;

import crop.CropViewModel;

import network.NetworkChecker;

import res.ViewIds;

import kotlin.Unit;

public final class CropResultTask extends Lambda implements a_2 {

    public final int mode;
    public final CropResultActivity activity;

    public CropResultTask(CropResultActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0: {
                return (CropViewModel) new ViewModelProvider(
                        activity,
                        activity.getViewModelFactory()).get(CropViewModel.class);
            }
            // Modes 1, 2 and any other non-zero mode all go through uploadUserImage, which
            // switches on mode again to pick the action.
            case 1: {
                uploadUserImage();

                return Unit.INSTANCE;
            }
            case 2: {
                uploadUserImage();

                return Unit.INSTANCE;
            }
            default: {
                uploadUserImage();

                return Unit.INSTANCE;
            }
        }
    }

    public final void uploadUserImage() {
        switch (mode) {
            case 1: {
                CropResultActivity host = activity;
                int flag = CropResultActivity.defaultFlag;

                host.cancelAndFinish();

                return;
            }
            case 2: {
                CropResultActivity host = activity;
                int flag = CropResultActivity.defaultFlag;

                // The upload runs only while busy is set; with it clear, the user gets the discard
                // dialog instead.
                if (host.getViewModel().busy) {
                    // Without a connection nothing is blocked or sent, and the method returns at
                    // once.
                    if (NetworkChecker.checkConnection(host, false, false, 6)) {
                        // The screen is blocked before the bitmap is encoded and the call is
                        // built, so it stays locked for the whole preparation.
                        host.blockUI((RelativeLayout) host.findCachedView(ViewIds.progressbar));

                        CropViewModel viewModel = host.getViewModel();
                        viewModel.getClass();


                        //api call
                        Bitmap bitmap = viewModel.bitmap;
                        // A null bitmap gives a null image, which skips the upload just as a null
                        // account does and falls through to the unblock below.
                        String image = bitmap != null ? UiUtils.encodeBitmapBase64(bitmap, 0.0F) : null;
                        if (image != null) {
                            Account account = viewModel.account;
                            if (account != null) {
                                AuthorizeApplication application = viewModel.authorizeApplication;
                                ImkaApi services = viewModel.services;
                                AccountDao accountDao = viewModel.repository.accountDao;
                                c0_2 pendingResult = viewModel.pendingResult;
                                Bitmap bitmap1 = viewModel.bitmap;

                                BuildFlags.checkNotNullParam(application, "authorizeApplication");
                                BuildFlags.checkNotNullParam(services, "httpServices");
                                BuildFlags.checkNotNullParam(accountDao, "accountDao");
                                BuildFlags.checkNotNullParam(pendingResult, "_errorMsg");

                                // The body is a one-key JSON object holding the encoded image
                                // under userImage; the same string goes into both the signed
                                // parameters and the API call.
                                JSONObject photoJson = new JSONObject();
                                try {
                                    photoJson.put("userImage", image);
                                } catch (JSONException e) {
                                    // JSONObject.put declares a checked JSONException, and rethrow
                                    // lets it escape unwrapped without a throws clause on this
                                    // method.
                                    throw rethrow(e);
                                }

                                String photoJsonString = photoJson.toString();
                                BuildFlags.checkNotNullWithSuffix(photoJsonString, "photoJson.toString()");

                                RequestSigner signer = RequestSigner.defaultInstance;
                                String keyComms = String.valueOf(application.getKeyComms());
                                RequestName setUserImage = RequestName.setUserImage;
                                String parameters = WorkUtils.buildAuthorizeUrl(application, signer, setUserImage, photoJsonString, keyComms);
                                // The call is built from the same application, request name, body
                                // and parameters. Its outcome is handled by a MultiModeCallback
                                // that receives 11 as its last argument.
                                WorkUtils.createApiCall(
                                        application,
                                        setUserImage,
                                        photoJsonString,
                                        parameters,
                                        services).enqueue(
                                        new MultiModeCallback(
                                                host,
                                                pendingResult,
                                                account,
                                                bitmap1,
                                                accountDao, 11));
                                // Returning here skips the unblock below, so the screen stays
                                // blocked after the request is enqueued.
                                return;
                            }
                        }

                        // Nothing was sent, so no reply will unblock the screen.
                        host.unBlockUI((RelativeLayout) host.findCachedView(ViewIds.progressbar));
                        return;
                    }

                    return;
                } else {
                    host.showDiscardDialog();

                    return;
                }
            }
            default: {
                CropResultActivity host = activity;
                int flag = CropResultActivity.defaultFlag;

                host.cancelAndFinish();

                return;
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
