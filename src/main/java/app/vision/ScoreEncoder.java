/*
 * Provides a shared ObjectEncoder singleton whose schema has two fields, scoreType numbered 1 and
 * score numbered 2. It is built during class initialization from TypedValueHolders built with 11
 * and one nextDescriptor step.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class ScoreEncoder implements ObjectEncoder {
  public static final ScoreEncoder INSTANCE = new ScoreEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder scoreType = FieldDescriptor.builder("scoreType");
    TypedValueHolder scoreTypeTag = new TypedValueHolder(11);
    scoreTypeTag.value = 1;
    FieldDescriptorBuilder score =
        CalendarUtils.nextDescriptor(scoreTypeTag, scoreType, "score");
    TypedValueHolder scoreTag = new TypedValueHolder(11);
    scoreTag.value = 2;
    // finishDescriptor receives the holder and builder of score, the field returned by the single
    // chaining step.
    CalendarUtils.finishDescriptor(scoreTag, score);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
