/*
 * Static helpers for view visibility codes, state and token names, string building, inflation and
 * signed backend calls. The visibility, work-state, network-type, JSON-token and adapter-change
 * helpers map small integer codes to numbers or names. The three journey methods share one path:
 * serialise the body with JourneyUtils.toJson2, sign it in buildAuthorizeUrl with
 * RequestSigner.DEFAULT and the account's comms key, build the call in createApiCall, then enqueue
 * it. Each call is enqueued with a callback that receives the error holder and the result holders.
 */
package app.work;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import proto.PreconditionsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;

import retrofit2.Call;

import api.ImkaApi;

import app.billing.RequestSigner;

import app.api.callback.RequestFactory;

import sink.StringSink;

public abstract class WorkUtils {

  public static int visibilityToState(int i) {
    // Maps View.VISIBLE (0) to 2, INVISIBLE (4) to 4 and GONE (8) to 3, the codes
    // getVisibilityName reads; any other value throws.
    if (i == 0) {
      return 2;
    }
    if (i == 4) {
      return 4;
    }
    if (i == 8) {
      return 3;
    }
    throw new IllegalArgumentException(WorkUtils.concatWithInt("Unknown visibility ", i));
  }

  public static LayoutInflater getInflater(ViewGroup recyclerView, String str) {
    // The parent is null-checked under the name str before its context supplies the inflater.
    PreconditionsUtil.checkNotNullParam(recyclerView, str);
    return LayoutInflater.from(recyclerView.getContext());
  }

  public static View inflateView(ViewGroup recyclerView, String str, int i, ViewGroup root, boolean attachToRoot) {
    PreconditionsUtil.checkNotNullParam(recyclerView, str);
    return LayoutInflater.from(recyclerView.getContext()).inflate(i, root, attachToRoot);
  }

  // Reads from items at the position counted back from the size of list.
  public static Object getFromEnd(ArrayList list, int i, ArrayList items) {
    // With a list of size 5 and i of 1 this reads index 4 of items; i of 0 reads index 5.
    return items.get(list.size() - i);
  }

  public static String concatWithInt(String str, int i) {
    // Java concatenation writes a null argument as "null", here and in the helpers below.
    return str + i;
  }

  public static String concatWithIntAndSuffix(String str, int i, String suffix) {
    return str + i + suffix;
  }

  public static String concatWithLong(String str, long value) {
    return str + value;
  }

  public static String concat(String str, String suffix) {
    return str + suffix;
  }

  public static String concat3(String str, String middle, String suffix) {
    return str + middle + suffix;
  }

  public static String buildAuthorizeUrl(AuthorizeApplication authorizeApplication, RequestSigner requestSigner, RequestName requestName, String str, String key) {
    String cardId = String.valueOf(authorizeApplication.getCardId());
    // The card id is turned into text and combined with the request name and str; the result is
    // whatever sign returns for that text under key.
    String request = requestSigner.composeRequest(requestName, cardId, str);
    return requestSigner.sign(key, request);
  }

  public static String buildAuthorizeUrlChecked(AuthorizeApplication authorizeApplication, String str, String message, RequestSigner requestSigner, RequestName requestName, String payload, String key) {
    String cardId = String.valueOf(authorizeApplication.getCardId());
    // Str is only null-checked with message; payload, not str, is what gets signed.
    PreconditionsUtil.checkNotNullWithSuffix(str, message);
    return requestSigner.sign(key, requestSigner.composeRequest(requestName, cardId, payload));
  }

  public static StringBuilder newStringBuilder(String str) {
    return new StringBuilder().append(str);
  }

  public static StringBuilder buildString(String prefix, int i, String suffix) {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix);
    sb.append(i);
    sb.append(suffix);
    return sb;
  }

  public static StringBuilder buildStringWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix);
    sb.append(first);
    sb.append(middle);
    sb.append(second);
    sb.append(suffix);
    return sb;
  }

  public static List putEmptyLists(HashMap map, Class cls1, List list, Class cls2, Class cls3) {
    // Cls2 and cls3 share the immutable empty list, so adding to them later throws
    // UnsupportedOperationException.
    map.put(cls1, list);
    map.put(cls2, Collections.emptyList());
    map.put(cls3, Collections.emptyList());
    return Collections.emptyList();
  }

  public static Call createApiCall(AuthorizeApplication authorizeApplication, RequestName requestName, String str, String payload, ImkaApi backendApi) {
    // In the journey methods str is the JSON body and payload is the signed value from
    // buildAuthorizeUrl.
    Request request = RequestFactory.buildRequest(requestName, str, String.valueOf(authorizeApplication.getCardId()), payload);
    return RequestFactory.createCall(backendApi, request);
  }

  public static void setDrawableBackground(Context context, Resources resources, int drawableRes, String message, ImageView imageView) {
    // The drawable is resolved against the context's theme and null-checked with message before it
    // is set.
    Drawable drawable = resources.getDrawable(drawableRes, context.getTheme());
    PreconditionsUtil.checkNotNullWithSuffix(drawable, message);
    imageView.setBackground(drawable);
  }

  // Fails whenever a value is present.
  public static void checkIsNull(Object obj) {
    // Throws ClassCastException; a null argument returns normally.
    if (obj != null) {
      throw new ClassCastException();
    }
  }

  public static String getStateName(int i) {
    switch (i) {
      case 1:
        return "ENQUEUED";
      case 2:
        return "RUNNING";
      case 3:
        return "SUCCEEDED";
      case 4:
        return "FAILED";
      case 5:
        return "BLOCKED";
      case 6:
        return "CANCELLED";
      default:
        // Unknown codes throw NullPointerException here, while getStateLabel returns "null" for
        // them.
        throw null;
    }
  }

  public static String getNetworkTypeName(int i) {
    // Codes 1 to 6; any other value gives the text "null".
    switch (i) {
      case 1:
        return "NOT_REQUIRED";
      case 2:
        return "CONNECTED";
      case 3:
        return "UNMETERED";
      case 4:
        return "NOT_ROAMING";
      case 5:
        return "METERED";
      case 6:
        return "TEMPORARILY_UNMETERED";
      default:
        return "null";
    }
  }

  public static String getStateLabel(int i) {
    switch (i) {
      case 1:
        return "ENQUEUED";
      case 2:
        return "RUNNING";
      case 3:
        return "SUCCEEDED";
      case 4:
        return "FAILED";
      case 5:
        return "BLOCKED";
      case 6:
        return "CANCELLED";
      default:
        return "null";
    }
  }

  public static String getJsonTokenName(int tokenType) {
    // Codes 1 to 10; any other value gives the text "null".
    switch (tokenType) {
      case 1:
        return "BEGIN_ARRAY";
      case 2:
        return "END_ARRAY";
      case 3:
        return "BEGIN_OBJECT";
      case 4:
        return "END_OBJECT";
      case 5:
        return "NAME";
      case 6:
        return "STRING";
      case 7:
        return "NUMBER";
      case 8:
        return "BOOLEAN";
      case 9:
        return "NULL";
      case 10:
        return "END_DOCUMENT";
      default:
        return "null";
    }
  }

  public static String getAdapterChangeName(int i) {
    // Code 1 gives NONE, 2 ADDING, 3 REMOVING and anything else "null".
    if (i != 1) {
      return i != 2 ? i != 3 ? "null" : "REMOVING" : "ADDING";
    }
    return "NONE";
  }

  public static String getVisibilityName(int i) {
    // Names the codes produced by visibilityToState, plus 1 for REMOVED.
    if (i == 1) {
      return "REMOVED";
    }
    if (i == 2) {
      return "VISIBLE";
    }
    if (i == 3) {
      return "GONE";
    }
    if (i != 4) {
      return "null";
    }
    return "INVISIBLE";
  }

  public static int getEffectiveVisibility(View view) {
    // A visible view with alpha 0 counts as invisible: alpha 0 with visibility 0 gives 4, while
    // alpha 0 with GONE still gives 3.
    if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
      return 4;
    }
    return visibilityToState(view.getVisibility());
  }

  public static final boolean isFinalState(int i) {
    // True for SUCCEEDED (3), FAILED (4) and CANCELLED (6) as named in getStateName.
    return i == 3 || i == 4 || i == 6;
  }

  public static void checkSerializableNull(Serializable serializable) {
    // Throws ClassCastException for any value; null returns normally.
    if (serializable != null) {
      throw new ClassCastException();
    }
  }

  public static void appendAll(StringSink sink, String first, String second, String third, String fourth) {
    // The four parts go into the sink in argument order.
    sink.append(first);
    sink.append(second);
    sink.append(third);
    sink.append(fourth);
  }

  /**
   * Saves the journey for the account (setJourney, signed like every account call); the reply
   * (ApiCallback kind 15) posts the journey's id to journeyIdLiveData, an error to errorMsg.
   */
  public static void startJourney(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context, androidx.lifecycle.c0_2 errorMsg, pl.bralenor.mka.imka.request.planner.SetJourneyRequest request, androidx.lifecycle.c0_2 journeyIdLiveData) {
    RequestName name = RequestName.setJourney;
    String body = app.wizard.JourneyUtils.toJson2(request);
    // The body is signed first, and the signed value travels with the body into the request.
    createApiCall(authorizeApplication, name, body, buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, name, body, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
        .enqueue(new app.api.callback.ApiCallback(context, errorMsg, journeyIdLiveData, 15));
  }

  /**
   * Ends the journey with the given id (deleteJourney); on success the reply (ApiCallback2 kind 4)
   * clears the stored active journey from preferences and posts the reply to stoppedLiveData.
   */
  public static void stopJourney(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context, androidx.lifecycle.c0_2 errorMsg, pl.bralenor.mka.imka.entity.planner.JourneysActiveId id, android.content.SharedPreferences preferences, androidx.lifecycle.c0_2 stoppedLiveData) {
    RequestName name = RequestName.deleteJourney;
    String body = app.wizard.JourneyUtils.toJson2(id);
    createApiCall(authorizeApplication, name, body, buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, name, body, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
        .enqueue(new app.api.callback.ApiCallback2(context, errorMsg, preferences, stoppedLiveData, 4));
  }

  /**
   * The account's active journeys (getJourneysActive); the reply (ServiceCallback mode 1) stores
   * their ids and loads the first through JourneysActiveWorker.
   */
  public static void loadActiveJourneys(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context, android.content.SharedPreferences preferences, app.location.dao.LocationDaos journeysActiveDao, androidx.lifecycle.c0_2 activeJourneyLiveData, androidx.lifecycle.c0_2 journeysLiveData, androidx.lifecycle.c0_2 errorMsg) {
    RequestName name = RequestName.getJourneysActive;
    // The body is the serialised form of a plain Object, which has no fields.
    String body = app.wizard.JourneyUtils.toJson2(new Object());
    // The request name goes to the callback along with the DAO, API and account it needs to load
    // further data.
    createApiCall(authorizeApplication, name, body, buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, name, body, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
        .enqueue(new app.api.callback.ServiceCallback(context, errorMsg, journeysActiveDao, httpServices, authorizeApplication, preferences, activeJourneyLiveData, name, journeysLiveData));
  }
}
