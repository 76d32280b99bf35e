/*
 * A Retrofit callback whose callbackType picks one of six handlers in each method. Types 0 and 1
 * turn a generic server result into an ErrorMsg. Type 2 wraps transport location details or an
 * error for liveData.i. Type 3 maps a parking-ticket result. Type 4 either maps a JSON error or
 * saves a downloaded attachment and opens it in a viewer. Any other value, including the 5 set by
 * the MainActivity constructor, handles a card response wrapped in LanriTraAndMsgResponse. Every
 * outcome, success or failure, reaches the caller only through the shared liveData field.
 */
package app.api.callback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.c0_2;

import checks.ParamChecks;

import collections.GroupValuesList;

import app.vision.ErrorMsgMapper;
import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.LanriTraAndMsgResponse;
import pl.bralenor.mka.imka.entity.ResponseBodyResult;
import pl.bralenor.mka.imka.response.ErrorMessage;
import pl.bralenor.mka.imka.response.LanriTraResponse;
import pl.bralenor.mka.imka.response.map.GetTransportLocationDetailsResponse;
import pl.bralenor.mka.imka.response.map.TransportLocationDetails;
import pl.bralenor.mka.imka.response.map.TransportLocationDetailsResponseErrorMsg;
import pl.bralenor.mka.imka.response.parkAndRide.GetParkingTicketResponse;
import pl.bralenor.mka.imka.ui.MainActivity;

import proto.PreconditionsUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import text.MatchResultImpl;
import text.StringUtils;

public final class ResponseCallback implements Callback {

    // selects which kind of request this callback handles
    public final int callbackType;
    /**
     * Supplies string resources in every branch; in type 4 it also supplies the storage
     * directories and starts the viewer activity.
     */
    public final Context context;
    public final c0_2 liveData;

    /**
     * Values 0 to 4 have their own branches in both callback methods, and every other value falls
     * through to default.
     */
    public ResponseCallback(Context context, c0_2 liveData, int callbackType) {
        this.callbackType = callbackType;
        this.context = context;
        this.liveData = liveData;
    }

    /**
     * Fixing the type at 5 routes both callback methods into their default branches, the card
     * handling.
     */
    public ResponseCallback(MainActivity activity, c0_2 liveData) {
        this.callbackType = 5;
        this.liveData = liveData;
        this.context = activity;
    }

    /**
     * Types 0, 1, 3 and 4 give the same ErrorMsg to liveData.k, and type 2 wraps that same
     * ErrorMsg for liveData.i. For example, a SocketTimeoutException gives code -2, while an
     * UnknownHostException gives -1. The default branch uses a different string and carries no
     * code.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (callbackType) {
            case 0:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");

                // -2 -> connection timeout error code, -1 -> generic communication error
                int errorCode = t instanceof java.net.SocketTimeoutException ? -2 : -1;

                String errorMessage = context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(errorMessage, "context.getString(R.stri\u2026rver_communication_error)");
                // Only the code and the message change between the ErrorMsg objects built in this
                // class; the trailing constructor arguments are the same in every one of them.
                ErrorMsg errorMsg = new ErrorMsg(errorCode, errorMessage, null, 0, null, false, 60, null);
                liveData.k(errorMsg);

                break;

            case 1:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");

                // -2 -> connection timeout error code, -1 -> generic communication error
                String errorMessage0 = context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(errorMessage0, "context.getString(R.stri\u2026rver_communication_error)");
                ErrorMsg errorMsg1 = new ErrorMsg(t instanceof java.net.SocketTimeoutException ? -2 : -1, errorMessage0, null, 0, null, false, 60, null);
                liveData.k(errorMsg1);

                break;

            case 3:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");

                // -2 -> connection timeout error code, -1 -> generic communication error
                int errorCode1 = t instanceof SocketTimeoutException ? -2 : -1;

                String errorMessage1 = context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(errorMessage1, "context.getString(R.stri\u2026rver_communication_error)");
                ErrorMsg errorMsg2 = new ErrorMsg(errorCode1, errorMessage1, null, 0, null, false, 60, null);
                liveData.k(errorMsg2);

                break;

            case 4:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");

                // -2 -> connection timeout error code, -1 -> generic communication error
                int errorCode2 = t instanceof SocketTimeoutException ? -2 : -1;

                String errorMessage2 = context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(errorMessage2, "context.getString(R.stri\u2026rver_communication_error)");
                ErrorMsg errorMsg3 = new ErrorMsg(errorCode2, errorMessage2, null, 0, null, false, 60, null);
                liveData.k(errorMsg3);

                break;

            case 2:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");

                // -2 -> connection timeout error code, -1 -> generic communication error
                int errorCode3 = t instanceof java.net.SocketTimeoutException ? -2 : -1;

                String errorMessage3 = context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(errorMessage3, "context.getString(R.stri\u2026rver_communication_error)");
                ErrorMsg errorMessage4 = new ErrorMsg(errorCode3, errorMessage3, null, 0, null, false, 60, null);
                // Type 2 delivers through i rather than k, with null details and the error as the
                // payload, matching the error shape used for type 2 in onResponse.
                liveData.i(new TransportLocationDetailsResponseErrorMsg(null, errorMessage4, 1, null));
                break;
            default:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");
                c0_2 liveData = this.liveData;
                String errorMessage5 = context.getString(R.string.error_download_kk_card);

                ErrorMessage errorMessage6 = new ErrorMessage(errorMessage5);
                // The default failure gives no code and uses the card-download error string; the
                // success path in onResponse uses 2 in the same argument position where errors use
                // 1.
                liveData.k(new LanriTraAndMsgResponse(null, errorMessage6, 1, null));
                break;


        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only IOException is caught. It can come from reading the body as a string or bytes, or
        // from writing the file in type 4, and sneakyThrow rethrows it unchanged.
        try {
            switch (callbackType) {
                case 0: {
                    ErrorMsg errorMsg;
                    // The body is cast to JsonElement for deserialization; any other body type throws
                    // ClassCastException, which this try does not catch.
                    if (ParamChecks.areNotNull(call, "call", response, "response") && response.body() != null) {

                        // Gson reads the body tree into the generic Response, whose result
                        // ErrorMsgMapper turns into an ErrorMsg using the context.
                        pl.bralenor.mka.imka.response.Response responseObject = (pl.bralenor.mka.imka.response.Response) new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
                        PreconditionsUtil.checkNotNullWithSuffix(responseObject, "Gson().fromJson(response\u2026(), Response::class.java)");

                        errorMsg = ErrorMsgMapper.toErrorMsg(responseObject.getResult(), context);
                        // A server description replaces the mapper's message only on a nonzero
                        // code. For example, a code of 5 with description "X" ends with message
                        // "X", while a code of 0 keeps the mapper's text even when a description
                        // is present.
                        if (errorMsg.getCode() != 0 && responseObject.getResult().getDescription() != null) {
                            errorMsg.setMsg(responseObject.getResult().getDescription());
                        }
                    } else {
                        // A null call, response or body all end here, with code -1 and the generic
                        // communication error.
                        String errorMessage = context.getString(R.string.server_communication_error);
                        PreconditionsUtil.checkNotNullWithSuffix(errorMessage, "context.getString(R.stri\u2026rver_communication_error)");
                        errorMsg = new ErrorMsg(-1, errorMessage, null, 0, null, false, 60, null);
                    }

                    c0_2 liveData = this.liveData;
                    liveData.k(errorMsg);

                    break;
                }

                case 1: {
                    ErrorMsg errorMsg;
                    // This branch follows exactly the same steps as type 0.
                    if (ParamChecks.areNotNull(call, "call", response, "response") && response.body() != null) {

                        pl.bralenor.mka.imka.response.Response responseObject = (pl.bralenor.mka.imka.response.Response) new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
                        PreconditionsUtil.checkNotNullWithSuffix(responseObject, "Gson().fromJson(response\u2026(), Response::class.java)");

                        errorMsg = ErrorMsgMapper.toErrorMsg(responseObject.getResult(), context);
                        if (errorMsg.getCode() != 0 && responseObject.getResult().getDescription() != null) {
                            errorMsg.setMsg(responseObject.getResult().getDescription());
                        }
                    } else {
                        String errorMessage = context.getString(R.string.server_communication_error);
                        PreconditionsUtil.checkNotNullWithSuffix(errorMessage, "context.getString(R.stri\u2026rver_communication_error)");
                        errorMsg = new ErrorMsg(-1, errorMessage, null, 0, null, false, 60, null);
                    }

                    c0_2 liveData = this.liveData;
                    liveData.k(errorMsg);

                    break;
                }


                case 2: {
                    if (ParamChecks.areNotNull(call, "call", response, "response") && response.body() != null) {

                        // Unlike types 0 and 3, this branch does not check the Gson result against
                        // null before using it.
                        GetTransportLocationDetailsResponse transportLocationDetailsResponse = (GetTransportLocationDetailsResponse) new Gson().fromJson((JsonElement) response.body(), GetTransportLocationDetailsResponse.class);

                        ErrorMsg errorMsgTransport = ErrorMsgMapper.toErrorMsg(transportLocationDetailsResponse.getResult(), context);
                        // Code 0 uses the two-argument constructor to send the details; any other
                        // code sends null details with the error.
                        if (errorMsgTransport.getCode() == 0) {
                            c0_2 liveData = this.liveData;
                            TransportLocationDetails transportLocationDetails = transportLocationDetailsResponse.getData();

                            liveData.i(new TransportLocationDetailsResponseErrorMsg(transportLocationDetails, errorMsgTransport));
                        } else {
                            this.liveData.i(new TransportLocationDetailsResponseErrorMsg(null, errorMsgTransport, 1, null));
                        }
                    } else {
                        String errorMsg = context.getString(R.string.server_communication_error);
                        PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "context.getString(R.stri\u2026rver_communication_error)");
                        ErrorMsg errorMsg1 = new ErrorMsg(-1, errorMsg, null, 0, null, false, 60, null);
                        this.liveData.i(new TransportLocationDetailsResponseErrorMsg(null, errorMsg1, 1, null));
                    }

                    break;
                }

                case 3: {
                    ErrorMsg errorMsg;
                    if (ParamChecks.areNotNull(call, "call", response, "response") && response.body() != null) {

                        GetParkingTicketResponse responseObject = (GetParkingTicketResponse) new Gson().fromJson((JsonElement) response.body(), GetParkingTicketResponse.class);
                        PreconditionsUtil.checkNotNullWithSuffix(responseObject, "Gson().fromJson(response\u2026cketResponse::class.java)");
                        // Type 3 passes the mapper's ErrorMsg on unchanged, without the
                        // description override used by types 0 and 1.
                        ErrorMsg errorMsgParking = ErrorMsgMapper.toErrorMsg(responseObject.getResult(), context);
                        errorMsgParking.getCode();

                        errorMsg = errorMsgParking;
                    } else {
                        String errorString = context.getString(R.string.server_communication_error);
                        PreconditionsUtil.checkNotNullWithSuffix(errorString, "context.getString(R.stri\u2026rver_communication_error)");
                        errorMsg = new ErrorMsg(-1, errorString, null, 0, null, false, 60, null);
                    }

                    c0_2 liveData = this.liveData;
                    liveData.k(errorMsg);
                    break;
                }

                case 4: {
                    ErrorMsg errorMsg2;
                    // Only a null call or response reaches this branch; a null body is handled
                    // further on, inside the header checks.
                    if (!ParamChecks.areNotNull(call, "call", response, "response")) {

                        String response2 = context.getString(R.string.server_communication_error);
                        PreconditionsUtil.checkNotNullWithSuffix(response2, "context.getString(R.stri\u2026rver_communication_error)");
                        errorMsg2 = new ErrorMsg(-1, response2, null, 0, null, false, 60, null);

                    } else {

                        String responseObject = response.headers().get("Content-Type");
                        String hs = response.headers().get("Content-Disposition");

                        // A JSON Content-Type means the server sent a result object rather than a
                        // file. The body is read as a string and parsed as a ResponseBodyResult.
                        if (responseObject != null && StringUtils.startsWith(responseObject, "application/json", false)) {

                            String response1 = null;
                            if (response.body() != null) {

                                ResponseBody response2 = (ResponseBody) response.body();
                                if (response2 != null) {
                                    response1 = response2.string();
                                }
                            }

                            ResponseBodyResult response3 = (ResponseBodyResult) new Gson().fromJson(response1, ResponseBodyResult.class);
                            // When the body is missing, response1 stays null and Gson returns
                            // null, so the fallback -1 message is used.
                            ErrorMsg errorMsg1 = response3 != null ? ErrorMsgMapper.toErrorMsg(response3.getResult(), context) : new ErrorMsg(-1, context.getString(R.string.server_communication_error), null, 0, null, false, 60, null);

                            errorMsg2 = errorMsg1;
                        } else {

                            // A response that is not JSON and has no Content-Disposition header
                            // skips the save and gets the -3 file_download_error message below.
                            if (hs != null) {

                                // A code-0 message with empty text is given to liveData.k before
                                // the file is written, ahead of any later -3 error.
                                this.liveData.k(new ErrorMsg(0, "", null, 0, null, false, 60, null));

                                // Group 1 captures the quoted name. For example, attachment;
                                // filename="ticket.pdf" yields ticket.pdf, while a header without
                                // quotes does not match and leaves the name null.
                                Pattern compile = Pattern.compile("filename=\"([^\"]+)\"");
                                PreconditionsUtil.checkNotNullWithSuffix(compile, "compile(pattern)");
                                Matcher matcher = compile.matcher(hs);
                                PreconditionsUtil.checkNotNullWithSuffix(matcher, "nativePattern.matcher(input)");
                                MatchResultImpl find;
                                if (!matcher.find(0)) {
                                    find = null;
                                } else {
                                    find = new MatchResultImpl(matcher, hs);
                                }
                                String name;
                                if (find != null) {
                                    // the group values list is created on first use
                                    if (find.groupValues == null) {
                                        find.groupValues = new GroupValuesList(find);
                                    }
                                    GroupValuesList groups = find.groupValues;
                                    PreconditionsUtil.checkNotNull(groups);
                                    // The group list holds the whole match at index 0, so index 1
                                    // is read only when the last index is at least 1.
                                    name = (String) (1 <= CollectionsKt.getLastIndex(groups) ? groups.get(1) : null);
                                } else {
                                    name = null;
                                }
                                byte[] byte1 = null;
                                if (response.body() != null) {
                                    ResponseBody responseBody1 = (ResponseBody) response.body();

                                    byte1 = responseBody1.bytes();
                                }
                                PreconditionsUtil.checkNotNull(byte1);

                                // only the last path segment of the server-supplied name is used
                                String filename = new File(String.valueOf(name)).getName();
                                Context context = this.context;
                                // The raw Content-Type header becomes the intent's MIME type; a
                                // missing header becomes the text "null".
                                String mimeType = String.valueOf(responseObject);
                                PreconditionsUtil.checkNotNullParam(context, "context");


                                // The app-specific Downloads directory on external storage is
                                // preferred. getExternalFilesDir returns null when external
                                // storage is unavailable, and then the internal files directory is
                                // used instead.
                                File getExternalFilesDirPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                                if (getExternalFilesDirPath == null) {
                                    getExternalFilesDirPath = context.getFilesDir();
                                }

                                String path = null;
                                if (getExternalFilesDirPath != null) {
                                    path = getExternalFilesDirPath.getPath();
                                }

                                File file = new File(path, filename);
                                // createNewFile returns false when the file already exists. The
                                // stream below is opened with append set to false, so it
                                // overwrites any earlier content either way.
                                file.createNewFile();

                                FileOutputStream stream = new FileOutputStream(file, false);
                                stream.write(byte1);
                                stream.flush();
                                stream.close();

                                // From API 24 the file is shared as a content URI through the
                                // app's FileProvider authority; older versions get a plain file
                                // URI.
                                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, "pl.bralenor.mka.imka.fileprovider", file) : Uri.fromFile(file);
                                Intent intent = new Intent(Intent.ACTION_VIEW);

                                intent.setDataAndType(uri, mimeType);
                                intent.addFlags(1);

                                // When no installed app can view the file, a -3 message follows
                                // the earlier code-0 one.
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    String errorText = context.getString(R.string.file_download_error);
                                    this.liveData.k(new ErrorMsg(-3, errorText, null, 0, null, false, 60, null));
                                }
                                // This return skips the liveData update at the end of the case;
                                // only the earlier code-0 message, plus an error when no viewer
                                // exists, was passed on.
                                return;
                            }


                            c0_2 liveData = this.liveData;
                            String str = context.getString(R.string.file_download_error);
                            PreconditionsUtil.checkNotNullWithSuffix(str, "context.getString(R.string.file_download_error)");
                            liveData.k(new ErrorMsg(-3, str, null, 0, null, false, 60, null));
                            // Returning here means the liveData update at the end of the case does
                            // not run a second time.
                            return;
                        }
                    }

                    c0_2 liveData = this.liveData;
                    liveData.k(errorMsg2);
                    break;
                }

                default: {
                    PreconditionsUtil.checkNotNullParam(call, "call");
                    PreconditionsUtil.checkNotNullParam(response, "response");
                    c0_2 liveData = this.liveData;
                    // The null-body check comes before isSuccessful, so any response without a
                    // body gets the no-permission message.
                    if (response.body() == null) {
                        String str5 = context.getString(R.string.no_permission_for_kk_card);
                        ErrorMessage errorMessage9 = new ErrorMessage(str5);
                        liveData.k(new LanriTraAndMsgResponse(null, errorMessage9, 1, null));
                    } else if (response.isSuccessful()) {
                        Object obj1 = new Gson().fromJson((JsonElement) response.body(), LanriTraResponse.class);
                        PreconditionsUtil.checkNotNullWithSuffix(obj1, "Gson().fromJson(response\u2026CardResponse::class.java)");
                        LanriTraResponse LanriTraResponse = (LanriTraResponse) obj1;
                        // A parsed card with a non-null contract is sent with 2 in the type
                        // position and no error. A card without a contract gets the card-download
                        // error instead.
                        if (LanriTraResponse.getContract() != null) {
                            this.liveData.k(new LanriTraAndMsgResponse(LanriTraResponse, null, 2, null));
                            return;
                        }
                        c0_2 liveData2 = this.liveData;
                        String str6 = context.getString(R.string.error_download_kk_card);

                        ErrorMessage errorMessage7 = new ErrorMessage(str6);
                        liveData2.k(new LanriTraAndMsgResponse(null, errorMessage7, 1, null));
                    } else {
                        c0_2 liveData2 = this.liveData;
                        String str7 = context.getString(R.string.error_download_kk_card);
                        ErrorMessage errorMessage8 = new ErrorMessage(str7);
                        liveData2.k(new LanriTraAndMsgResponse(null, errorMessage8, 1, null));
                    }

                    break;
                }
            }
        } catch (IOException e) {
            // sneakyThrow is declared to return RuntimeException only so that this throw statement
            // compiles; the IOException itself is what propagates.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, since the callback signature declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at run time, so the original exception is
        // thrown without wrapping.
        throw (T) thrown;
    }
}
