/*
 * None of the constructors keeps or reads its argument. The three int constructors compare the
 * first int with a fixed number to choose between two messages. Callers such as CacheConfig and
 * CacheSettings pass a cast null so that overload resolution reaches the constructor for their own
 * message.
 */
package app.proto;

import proto.MessageBuilder;

// Each constructor's parameter type only selects which message this builder creates.
public final class CacheValueBuilder extends MessageBuilder {
    public CacheValueBuilder(int i) {
        // For example, an i of 1 builds on CacheEntry, while 0, 2 or any other value builds on
        // CacheRecord.
        super(i != 1 ? CacheRecord.getInstance() : CacheEntry.getInstance());
    }

    public CacheValueBuilder(int i, int tag) {
        // tag is ignored; only an i of 6 selects CacheItem, and every other i selects Wrapper.
        super(i != 6 ? Wrapper.getInstance() : CacheItem.getInstance());
    }

    public CacheValueBuilder(int i, Object marker) {
        // marker is ignored; an i of 12 selects CacheState, and any other i selects CacheStatus.
        super(i != 12 ? CacheStatus.getInstance() : CacheState.getInstance());
    }

    public CacheValueBuilder() {
        super(Session.getInstance());
    }

    public CacheValueBuilder(app.work.WorkUtils workUtils) {
        super(LifecycleEntry.getInstance());
    }

    public CacheValueBuilder(AlertSource alertSource) {
        super(Alert.getInstance());
    }

    public CacheValueBuilder(PaymentMethodInteraction interaction) {
        super(WalletDao.getInstance());
    }

    public CacheValueBuilder(Label2 label) {
        super(Holder.getInstance());
    }

    public CacheValueBuilder(EnumVerifier verifier) {
        super(RecordEntry.getInstance());
    }

    public CacheValueBuilder(ConfigEntry config) {
        super(CacheConfig.getInstance());
    }

    public CacheValueBuilder(Options options) {
        super(Config2.getInstance());
    }

    public CacheValueBuilder(Extras extras) {
        super(Request3.getInstance());
    }

    public CacheValueBuilder(ObserverAdapter observer) {
        super(CacheSettings.getInstance());
    }

    public CacheValueBuilder(WaitingPaymentListener listener) {
        super(PendingPayment.getInstance());
    }

    public CacheValueBuilder(Attributes attributes) {
        super(ContentMessage.getDefaultInstance());
    }

    public CacheValueBuilder(Marker holder) {
        super(MarkerInfo.getInstance());
    }

    /**
     * An argument whose static type matches no more specific overload falls through to this
     * constructor and builds on Status2.
     */
    public CacheValueBuilder(Object value) {
        super(Status2.getInstance());
    }
}
