/*
 * Serializes a MessageLiteType event by writing its logEventKey, eventCount and
 * inferenceDurationStats fields through the encoder context. Each field has its own
 * FieldDescriptor, built once in a static initializer from a named builder and a TypedValueHolder
 * built with 11 whose value is the field's number, 1 to 3. The shared INSTANCE can then encode any
 * number of events, reusing the same three descriptors.
 */
package app.vision;

import app.camera.TypedValueHolder;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

import java.io.IOException;

public final class InferenceEventEncoder3 implements ObjectEncoder {
  public static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();
  public static final FieldDescriptor LOG_EVENT_KEY_DESCRIPTOR;
  public static final FieldDescriptor EVENT_COUNT_DESCRIPTOR;
  public static final FieldDescriptor INFERENCE_DURATION_STATS_DESCRIPTOR;

  static {
    FieldDescriptorBuilder logEventKey = FieldDescriptor.builder("logEventKey");
    TypedValueHolder logEventKeyTag = new TypedValueHolder(11);
    logEventKeyTag.value = 1;
    // Unlike the chained schemas, each field here becomes a stored descriptor of its own, so
    // encode can refer to it by name.
    LOG_EVENT_KEY_DESCRIPTOR = CalendarUtils.buildDescriptor(logEventKeyTag, logEventKey);
    FieldDescriptorBuilder eventCount = FieldDescriptor.builder("eventCount");
    TypedValueHolder eventCountTag = new TypedValueHolder(11);
    eventCountTag.value = 2;
    EVENT_COUNT_DESCRIPTOR = CalendarUtils.buildDescriptor(eventCountTag, eventCount);
    FieldDescriptorBuilder inferenceDurationStats =
        FieldDescriptor.builder("inferenceDurationStats");
    TypedValueHolder inferenceDurationStatsTag = new TypedValueHolder(11);
    inferenceDurationStatsTag.value = 3;
    INFERENCE_DURATION_STATS_DESCRIPTOR =
        CalendarUtils.buildDescriptor(inferenceDurationStatsTag, inferenceDurationStats);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Any object of another type fails this cast with ClassCastException before anything is
    // written.
    MessageLiteType telemetryEvent = (MessageLiteType) obj;
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    // The fields are written in number order, 1 to 3. Any IOException from the context propagates
    // to the caller, as encode declares.
    ec.add(LOG_EVENT_KEY_DESCRIPTOR, telemetryEvent.logEventKey);
    ec.add(EVENT_COUNT_DESCRIPTOR, telemetryEvent.eventCount);
    ec.add(
        INFERENCE_DURATION_STATS_DESCRIPTOR,
        telemetryEvent.inferenceDurationStats);
  }
}
