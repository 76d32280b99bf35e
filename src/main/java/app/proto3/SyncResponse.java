/*
 * Response message with scalar, string, byte, list and nested-message fields, plus a default
 * instance registered when the class loads. n creates instances, returns the default, answers code
 * 5 with a SyncRequestBuilder and tracks an initialized byte. The nested getters substitute a
 * default when a field is null, the two enum-style int getters turn a zero result into 1, and each
 * has method tests one bit of bitField0. setItem writes an entry into items, replacing the list
 * first when needed.
 */
package app.proto3;

import app.vision.ContextDefaults;
import app.proto2.b0_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.o1_2;
import app.proto2.p0_2;
import app.proto2.p1_2;
import app.proto2.t0_2;
import app.proto2.u0_2;
import proto.ApiHelpers;

/** Response container for synchronization. */
public final class SyncResponse extends o0_2 implements
    i1_2 {

  public SyncResponse(){}

  private static final SyncResponse DEFAULT_INSTANCE;
  public static SyncResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SyncResponse defaultInstance = new SyncResponse();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(SyncResponse.class, defaultInstance);
  }

  private byte memoizedIsInitialized = 2;

  @Override
  public final Object n(
      o0_2 argument,
      int method) {
    // Dispatches on the message runtime's operation code.
    switch(method) {
      case 1: {
        return memoizedIsInitialized;
      }
      case 3: {
        // The table holds ItemTypeVerifier and KindVerifier, whose tests use the same nextCode and
        // resolve calls as getVersionCode and getCount, and it names SyncEntry.class twice.
        return new p1_2(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            ItemTypeVerifier.INSTANCE,
            "",
            "",
            "",
            KindVerifier.INSTANCE,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            SyncEntry.class,
            "",
            "",
            SyncEntry.class,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
          });
      }
      case 4: {
        return new SyncResponse();
      }
      case 5: {
        return new SyncRequestBuilder();
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        memoizedIsInitialized = (argument == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  private int bitField0;

  private int versionCode;

  private int count;

  private SyncBatch batch;

  private SyncTrace footer;

  private SyncNote note;

  private SyncSettings metadata;

  private SyncStats summary;

  private ha.t_2 header;

  private b0_2 payload;

  private String name;

  private FavouriteTicketConverters details;

  private double ratio;

  private t0_2 options;

  private String label;

  private ProfileInfo profile;

  private ContactInfo contact;

  private EventRecord event;

  private u0_2 items;

  private boolean enabled;

  private u0_2 tags;

  private b0_2 signature;

  private CursorColumns status;

  {
    // signature receives the same b0_2.g object as payload, and enabled starts true instead of
    // Java's default false.
    items = o1_2.t;
    options = p0_2.t;
    label = "";
    tags = o1_2.t;
    enabled = true;
    payload = b0_2.g;
    name = "";
    signature = payload;
  }

  /**
   * The b field of the list, cast to ha.w_2, decides whether newlist.f(capacity) replaces the list
   * before the write. The capacity is 10 for an empty list and twice the size otherwise, so three
   * entries give 6. A list of any other type fails the cast with ClassCastException, and index is
   * passed to set unchanged.
   */
  public static void setItem(SyncResponse modified, int index, SyncEntry entry) {
    @SuppressWarnings("unchecked")
    u0_2 newlist = modified.items;
    // Copies the list into a larger mutable one before writing when it is not modifiable.
    if (!((ha.w_2) newlist).b) {
      int size = newlist.size();
      modified.items =
          newlist.f(size == 0 ? 10 : (size + size));
    }
    modified.items.set(index, entry);
  }


  public final b0_2 getPayload() {
    return payload;
  }

  public final String getName() {
    return name;
  }

  public final u0_2 getItemsList() {
    return items;
  }

  /**
   * The has methods each test one bit of bitField0, from 32 for hasFlagA up to 8192 for hasFlagB.
   * For example, bitField0 = 4096 | 32 makes only hasTimestamp and hasFlagA true.
   */
  public final boolean hasTimestamp() {
    return (bitField0 & 4096) != 0;
  }

  public final boolean hasFlagA() {
    return (bitField0 & 32) != 0;
  }

  public final boolean hasFlagB() {
    return (bitField0 & 8192) != 0;
  }

  public final boolean hasFlagC() {
    return (bitField0 & 64) != 0;
  }

    public final boolean hasFlagD() {
    return (bitField0 & 2048) != 0;
  }

  public final boolean hasFlagE() {
    return (bitField0 & 128) != 0;
  }

  public final boolean hasFlagF() {
    return (bitField0 & 256) != 0;
  }

  public final boolean hasFlagG() {
    return (bitField0 & 1024) != 0;
  }

  public final boolean hasFlagH() {
    return (bitField0 & 512) != 0;
  }

  /**
   * nextCode maps the stored number, and a zero result is reported as 1, so this getter never
   * returns 0.
   */
  public final int getVersionCode() {
    int ret = ApiHelpers.nextCode(versionCode);
    if (ret == 0) {
      ret = 1;
    }return ret;
  }

  /**
   * Same fallback as getVersionCode but through ContextDefaults.resolve, so a stored count that
   * resolves to 0 reads as 1.
   */
  public final int getCount() {
    int ret = ContextDefaults.resolve(count);
    if (ret == 0) {
      ret = 1;
    }return ret;
  }

  /**
   * Counts the entries in items, the list that getItemsList returns.
   */
  public final int getItemsCount() {
    return items.size();
  }

  /**
   * A null header falls back to the result of ha.t_2.p().
   */
  public final ha.t_2 getHeader() {
    ha.t_2 mdd = header;
    return mdd == null ? ha.t_2.p() : mdd;
  }

  /**
   * This getter and the nested getters after it return the field's default instance whenever the
   * field is null; profile, contact and event use the getDefaultProfile, getDefaultContact and
   * getDefaultEvent methods.
   */
  public final SyncTrace getFooter() {
    SyncTrace ret = footer;
    return ret == null ? SyncTrace.getDefaultInstance() : ret;
  }

  public final FavouriteTicketConverters getDetails() {
    FavouriteTicketConverters details = this.details;
    return details == null ? FavouriteTicketConverters.getDefaultInstance() : details;
  }

  public final CursorColumns getStatus() {
    CursorColumns ret = status;
    return ret == null ? CursorColumns.getDefaultInstance() : ret;
  }

  public final SyncStats getSummary() {
    SyncStats locstats = this.summary;
    return locstats == null ? SyncStats.getDefaultInstance() : locstats;
  }

  public final SyncSettings getMetadata() {
    SyncSettings ret = metadata;
    return ret == null ? SyncSettings.getDefaultInstance() : ret;
  }

  public final ProfileInfo getProfile() {
    ProfileInfo ret = profile;
    return ret == null ?  ProfileInfo.getDefaultProfile(): ret;
  }

  public final ContactInfo getContact() {
    ContactInfo ret = contact;
    return ret == null ? ContactInfo.getDefaultContact() : ret;
  }

  public final EventRecord getEvent() {
    EventRecord mdd = event;
    return mdd == null ? EventRecord.getDefaultEvent() : mdd;
  }
}
