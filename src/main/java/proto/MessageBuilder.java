/*
 * Maps each constructor overload to one message default instance, which it hands to the
 * SchemaFactory superclass. In most overloads the argument only selects the overload and its value
 * is never read. In the two-argument forms the int field is passed to one of two static helpers,
 * which choose among five defaults. The no-argument form uses the SessionMessage default.
 */
package proto;

public final class MessageBuilder extends SchemaFactory {
  public MessageBuilder(final int field, final int arg) {
    super(newFactory(field));
  }

  /**
   * Overload choice decides the helper: new MessageBuilder(12, "x") reaches newInstance and yields
   * HeaderMessage, while new MessageBuilder(12, 0) reaches newFactory and yields UnderlayMessage.
   */
  public MessageBuilder(final int field, final Object arg) {
    super(newInstance(field));
  }

  public MessageBuilder() {
    super(SessionMessage.getDefaultInstance());
  }

  /**
   * Reached by int and by types that widen to int, and the value is ignored; an Integer variable
   * binds to the Object overload instead, because Java matches by subtyping before unboxing, so it
   * yields RecordMessage.
   */
  public MessageBuilder(final int arg) {
    super(TextWidget.getDefaultInstance());
  }

  public MessageBuilder(final LayoutTag arg) {
    super(LayoutMessage.getDefaultInstance());
  }

  public MessageBuilder(final BoundsTag arg) {
    super(BoundsMessage.getDefaultInstance());
  }

  public MessageBuilder(final ColorTag arg) {
    super(ColorMessage.getDefaultInstance());
  }

  public MessageBuilder(final ShadowTag arg) {
    super(ShadowMessage.getDefaultInstance());
  }

  public MessageBuilder(final PaddingTag arg) {
    super(PaddingMessage.getDefaultInstance());
  }

  public MessageBuilder(final MarginTag arg) {
    super(MarginMessage.getDefaultInstance());
  }

  public MessageBuilder(final BorderTag arg) {
    super(BorderMessage.getDefaultInstance());
  }

  public MessageBuilder(final SpacingTag arg) {
    super(SpacingMessage.getDefaultInstance());
  }

  public MessageBuilder(final ImageTag arg) {
    super(ImageMessage.getDefaultInstance());
  }

  public MessageBuilder(final IconTag arg) {
    super(IconMessage.getDefaultInstance());
  }

  public MessageBuilder(final LabelTag arg) {
    super(LabelMessage.getDefaultInstance());
  }

  public MessageBuilder(final FontTag arg) {
    super(FontMessage.getDefaultInstance());
  }

  public MessageBuilder(final StyleTag arg) {
    super(StyleMessage.getDefaultInstance());
  }

  public MessageBuilder(final ThemeTag arg) {
    super(ThemeMessage.getDefaultInstance());
  }

  public MessageBuilder(final AnimationTag arg) {
    super(AnimationMessage.getDefaultInstance());
  }

  public MessageBuilder(final TransitionTag arg) {
    super(TransitionMessage.getDefaultInstance());
  }

  public MessageBuilder(final OffsetTag arg) {
    super(OffsetMessage.getDefaultInstance());
  }

  public MessageBuilder(final AlignmentTag arg) {
    super(AlignmentMessage.getDefaultInstance());
  }

  public MessageBuilder(final GravityTag arg) {
    super(GravityMessage.getDefaultInstance());
  }

  public MessageBuilder(final VisibilityTag arg) {
    super(VisibilityMessage.getDefaultInstance());
  }

  public MessageBuilder(final OpacityTag arg) {
    super(OpacityMessage.getDefaultInstance());
  }

  public MessageBuilder(final ButtonTag arg) {
    super(ButtonMessage.getDefaultInstance());
  }

  public MessageBuilder(final AbstractBaseEight arg) {
    super(IntFloatMessage.getDefaultInstance());
  }

  /**
   * Catches any reference argument that no more specific overload accepts, such as a String, and
   * always yields the RecordMessage default.
   */
  public MessageBuilder(final Object record) {
    super(RecordMessage.getDefaultInstance());
  }

  // Picks the default instance for the two-int constructor.
  private static GeneratedMessageLite newFactory(final int field) {
    // Only 9 selects OverlayMessage; any other value, such as 8 or 10, falls through to
    // UnderlayMessage.
    if (field != 9) {
      return UnderlayMessage.getDefaultInstance();
    }

    return OverlayMessage.getDefaultInstance();
  }

  // Picks the default instance for the int-and-object constructor.
  private static GeneratedMessageLite newInstance(final int field) {
    // 12 gives HeaderMessage and 13 gives FooterMessage; every other value, negatives included,
    // gives BodyMessage.
    if (field == 12) {
      return HeaderMessage.getDefaultInstance();
    } else if (field == 13) {
      return FooterMessage.getDefaultInstance();
    }

    return BodyMessage.getDefaultInstance();
  }
}
