/*
 * Subclasses oi_2 by passing one message default instance to its constructor, chosen by the
 * constructor overload the caller reaches. The tag arguments are never read; only their declared
 * types pick the overload, so a null cast to the tag type is enough to select one. The int-taking
 * overloads either ignore their value or compare it against fixed codes.
 */
package proto;

import holder.ProtoHolder;
import app.injection2.PaymentUtils;

public final class InstanceSelector extends oi_2 {
  /**
   * Only the first int matters: i=3 gives ObserverAdapter, i=4 gives ObserverAdapterTwo, and any
   * other value, such as 0 or 5, gives JourneyClickHandler. The second int is ignored.
   */
  public InstanceSelector(int i, int unused) {
    super(i != 3 ? i != 4 ? JourneyClickHandler.getDefaultInstance() : ObserverAdapterTwo.getDefaultInstance() : ObserverAdapter.getDefaultInstance());
  }

  public InstanceSelector() {
    super(OperatorClickListener.getDefaultInstance());
  }

  /**
   * The int is ignored, so every call passes ButtonClickHandler's default instance.
   */
  public InstanceSelector(int i) {
    super(ButtonClickHandler.getDefaultInstance());
  }

  public InstanceSelector(PaymentUtils tag) {
    super(ProfileMessage.getDefaultInstance());
  }

  public InstanceSelector(ParcelHolder tag) {
    super(MessageHolder.getDefaultInstance());
  }

  public InstanceSelector(RecordTag tag) {
    super(RecordMessage.getDefaultInstance());
  }

  public InstanceSelector(FavouriteTicketConverters tag) {
    super(WalletDao.getDefaultInstance());
  }

  public InstanceSelector(CursorColumns tag) {
    super(StyleHolder.getDefaultInstance());
  }

  public InstanceSelector(Sized tag) {
    super(TextHolder.getDefaultInstance());
  }

  public InstanceSelector(VersionHolder tag) {
    super(ShadowHolder.getDefaultInstance());
  }

  public InstanceSelector(WaitingPaymentParkingHolder tag) {
    super(ParkingHolder.getDefaultInstance());
  }

  public InstanceSelector(ReceiptHolder tag) {
    super(BoolMessage.getDefaultInstance());
  }

  public InstanceSelector(SecondPinDialog tag) {
    super(ActivityKeyFifteen.getDefaultInstance());
  }

  public InstanceSelector(OnBoardingHolder tag) {
    super(ProtoHolder.getDefaultInstance());
  }

  public InstanceSelector(TripHolder tag) {
    super(ActivityKeySeven.getDefaultInstance());
  }

  /**
   * Object-typed fallback: a reference argument whose type matches no narrower overload resolves
   * here, and Config's default instance is used.
   */
  public InstanceSelector(Object tag) {
    super(Config.getDefaultInstance());
  }
}
