/*
 * Subclasses ni_2 by passing one message default instance to its constructor. Most overloads are
 * chosen purely by the static type of a tag argument that is never read. The int-taking overloads
 * either ignore the value, compare it against one code, or switch over codes 3 to 15. StyleMessage
 * relies on the code-23 ArgOne overload to get its builder.
 */
package proto;

public final class TypeSelector extends ni_2 {
  public TypeSelector(HandshakeArg tag) {
    super(Handshake.getDefaultInstance());
  }

  public TypeSelector(StringEnumArg tag) {
    super(StringEnumMessage.getDefaultInstance());
  }

  public TypeSelector(TextArg tag) {
    super(TextMessage.getDefaultInstance());
  }

  public TypeSelector(ColorArg tag) {
    super(ColorMessage.getDefaultInstance());
  }

  public TypeSelector(ValueArg tag) {
    super(ValueMessage.getDefaultInstance());
  }

  public TypeSelector(GroupArg tag) {
    super(GroupMessage.getDefaultInstance());
  }

  public TypeSelector(FlagArg tag) {
    super(FlagMessage.getDefaultInstance());
  }

  public TypeSelector(Object tag) {
    super(ExtraMessage.getDefaultInstance());
  }

  public TypeSelector() {
    super(FirstMessage.getDefaultInstance());
  }

  /**
   * The int is ignored, so this always uses SecondMessage.
   */
  public TypeSelector(int i) {
    super(SecondMessage.getDefaultInstance());
  }

  /**
   * i=23 yields StyleMessage's default and any other i yields NoneMessage's; the tag is never
   * read.
   */
  public TypeSelector(int i, ArgOne tag) {
    super(i != 23 ? NoneMessage.getDefaultInstance() : StyleMessage.getDefaultInstance());
  }

  /**
   * Code 21 selects PlainMessage and anything else selects EmptyMessage.
   */
  public TypeSelector(int i, ArgTwo tag) {
    super(i != 21 ? EmptyMessage.getDefaultInstance() : PlainMessage.getDefaultInstance());
  }

  /**
   * Code 17 selects ObjectMessage and anything else OtherMessage. A tag whose type has no narrower
   * (int, X) overload lands here.
   */
  public TypeSelector(int i, Object tag) {
    super(i != 17 ? OtherMessage.getDefaultInstance() : ObjectMessage.getDefaultInstance());
  }

  /**
   * Codes 3 through 15 each map to one message, so i=7 gives LongMessage. Values outside that
   * range, such as 2 or 16, fall to DefaultMessage, and the second int is ignored.
   */
  public TypeSelector(int i, int unused) {
    super(switch (i) {
      case 3 -> BytesMessage.getDefaultInstance();
      case 4 -> ItemListMessage.getDefaultInstance();
      case 5 -> Endpoints.getDefaultInstance();
      case 6 -> ListMessage.getDefaultInstance();
      case 7 -> LongMessage.getDefaultInstance();
      case 8 -> MapMessage.getDefaultInstance();
      case 9 -> ShortMessage.getDefaultInstance();
      case 10 -> SetMessage.getDefaultInstance();
      case 11 -> ProtoMessageFour.getDefaultInstance();
      case 12 -> QueueMessage.getDefaultInstance();
      case 13 -> TaggedMessage.getDefaultInstance();
      case 14 -> StackMessage.getDefaultInstance();
      case 15 -> TreeMessage.getDefaultInstance();
      default -> DefaultMessage.getDefaultInstance();
    });
  }
}
