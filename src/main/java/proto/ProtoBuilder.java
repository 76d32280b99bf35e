/*
 * Starts a SchemaFactory from the default instance of one of many message types. The constructor
 * overload called picks the type, and for the int-taking overloads so does the numeric code
 * passed.
 */
package proto;

public final class ProtoBuilder extends SchemaFactory {
    // The type code selects which message's default instance the builder starts from.
    public ProtoBuilder(final int n) {
        // Codes 1 to 6 pick their matching types in order. Any other value, for example 0 or 7,
        // fails every test and uses FloatStringMessage.
        super((n == 1) ? ActivityKeyTwentySix.getDefaultInstance() : ((n == 2) ? ActivityKeyTwentyFive.getDefaultInstance() : ((n == 3) ? ActivityKeyTen.getDefaultInstance() : ((n == 4) ? ActivityKeyTwentyTwo.getDefaultInstance() : ((n == 5) ? ParserMessage.getDefaultInstance() : ((n == 6) ? ActivityKeyNine.getDefaultInstance() : FloatStringMessage.getDefaultInstance()))))));
    }
    
    public ProtoBuilder(final int n, final ExtensionFour extensionFour) {
        // Only n decides here: 16 gives ActivityKeyEleven and every other value gives
        // ActivityKeyNineteen.
        super((n == 16) ? ActivityKeyEleven.getDefaultInstance() : ActivityKeyNineteen.getDefaultInstance());
    }
    
    public ProtoBuilder(final int n, final Object o) {
        // Code 13 gives ActivityKeyTwenty and 14 gives ActivityKeyTwentyFour; any other value
        // gives ActivityKeyTwentyOne.
        super((n == 13) ? ActivityKeyTwenty.getDefaultInstance() : ((n == 14) ? ActivityKeyTwentyFour.getDefaultInstance() : ActivityKeyTwentyOne.getDefaultInstance()));
    }
    
    public ProtoBuilder(final int n, final ExtensionMarker extensionMarker) {
        // 19 selects ActivityKeyFour; all other codes select ActivityKeyTwelve.
        super((n == 19) ? ActivityKeyFour.getDefaultInstance() : ActivityKeyTwelve.getDefaultInstance());
    }
    
    public ProtoBuilder(final int n, final ViewUtils viewUtils) {
        // 26 selects ProtoMessageThree; any other code selects ProtoMessageFour.
        super((n == 26) ? ProtoMessageThree.getDefaultInstance() : ProtoMessageFour.getDefaultInstance());
    }
    
    /**
     * In the single-argument overloads, the argument's declared type alone fixes the message. This
     * one always starts from ActivityKeyFive.
     */
    public ProtoBuilder(final Object o) {
        super(ActivityKeyFive.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionSix extensionSix) {
        super(ActivityKeyEight.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionThree extensionThree) {
        super(SubMessageOne.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionTwo extensionTwo) {
        super(ExtraMessageTwo.getDefaultInstance());
    }
    
    public ProtoBuilder() {
        super(AnalysisMessage.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionFive extensionFive) {
        super(ExtraMessageThree.getDefaultInstance());
    }
    
    public ProtoBuilder(final int n, final int m) {
        // 9 is tested before 8, giving ActivityKeyEighteen and ActivityKeyTwentySeven
        // respectively. Any other n, for example 10, gives ActivityKeyTwentyEight.
        super((n == 9) ? ActivityKeyEighteen.getDefaultInstance() : ((n == 8) ? ActivityKeyTwentySeven.getDefaultInstance() : ActivityKeyTwentyEight.getDefaultInstance()));
    }
    
    public ProtoBuilder(final ExtensionSeven extensionSeven) {
        super(ExtraMessageFour.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionEight extensionEight) {
        super(SubMessage.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionNine extensionNine) {
        super(ActivityKeySixteen.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionTen extensionTen) {
        super(ExtraMessageFive.getDefaultInstance());
    }
    
    public ProtoBuilder(final ExtensionOne extensionOne) {
        super(ExtraMessageSix.getDefaultInstance());
    }
}
