/*
 * ListFactory variants, each constructor passing one message type's shared default instance to the
 * superclass. Constructors taking an int pick the type from that number through chained
 * conditionals. The others pick it only from their parameter type and ignore the argument, so
 * callers choose one by casting null.
 */
package proto;

import app.injection2.PaymentUtils;

public final class MessageFactory extends ListFactory {
    public MessageFactory(int i) {
        // 1 gives BaseContainer, 2 TabModeListComponent, 3 splitScheduler, and any other value
        // ProtoMessageDefault.
        super(i != 1 ? i != 2 ? i != 3 ? ProtoMessageDefault.getDefaultInstance() : splitScheduler.getDefaultInstance() : TabModeListComponent.getDefaultInstance() : BaseContainer.getDefaultInstance());
    }

    public MessageFactory(int i, int i2) {
        // i2 is unused. The values 6 and 8 to 14 each pick a distinct type, for example 10 gives
        // ListUpdateNotifier, while 7 or any other unlisted value gives OneofMessage.
        super(i != 6 ? i != 8 ? i != 9 ? i != 10 ? i != 11 ? i != 12 ? i != 13 ? i != 14 ? OneofMessage.getDefaultInstance() : ProtoMessageFourteen.getDefaultInstance() : ProtoMessageThirteen.getDefaultInstance() : LanguageScore.getDefaultInstance() : ProtoMessageZero.getDefaultInstance() : ListUpdateNotifier.getDefaultInstance() : ProtoMessageNine.getDefaultInstance() : PageListMessage.getDefaultInstance() : ProtoMessageSix.getDefaultInstance());
    }

    public MessageFactory(int i, Object obj) {
        // 19 to 21 map to ProtoMessageNineteen, LifecycleOwner and LayoutMessage, and anything
        // else gives MetricsMessage; obj is ignored.
        super(i != 19 ? i != 20 ? i != 21 ? MetricsMessage.getDefaultInstance() : LayoutMessage.getDefaultInstance() : LifecycleOwner.getDefaultInstance() : ProtoMessageNineteen.getDefaultInstance());
    }

    public MessageFactory(int i, PaymentUtils paymentUtils) {
        // 24 to 26 map to ProtoMessageTwentyFour through ProtoMessageTwentySix, and other values
        // give ProtoMessageTwentyDefault.
        super(i != 24 ? i != 25 ? i != 26 ? ProtoMessageTwentyDefault.getDefaultInstance() : ProtoMessageTwentySix.getDefaultInstance() : ProtoMessageTwentyFive.getDefaultInstance() : ProtoMessageTwentyFour.getDefaultInstance());
    }

    public MessageFactory() {
        super(ProtoMessageBase.getDefaultInstance());
    }

    public MessageFactory(ClickActionHandler clickActionHandler) {
        super(Serializer.getDefaultInstance());
    }

    public MessageFactory(ClickListener clickListener) {
        super(WaitingPaymentListener.getDefaultInstance());
    }

    public MessageFactory(PaymentMethodHolder paymentMethodHolder) {
        super(FieldReader.getDefaultInstance());
    }

    public MessageFactory(ContextHolder contextHolder) {
        super(ActivityKeyTwentyThree.getDefaultInstance());
    }

    public MessageFactory(StopClickHandler stopClickHandler) {
        super(ProtoMessageEight.getDefaultInstance());
    }

    /**
     * ByteFlagMessage's builder code reaches this constructor by casting null to
     * RalleVexViewModel.
     */
    public MessageFactory(RalleVexViewModel ralleVexViewModel) {
        super(ByteFlagMessage.getDefaultInstance());
    }

    public MessageFactory(DynamicMethodRequest dynamicMethodRequest) {
        super(ProtoMessageSeven.getDefaultInstance());
    }

    public MessageFactory(Object obj) {
        super(ProtoMessageFifteen.getDefaultInstance());
    }
}
