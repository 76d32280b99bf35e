/*
 * Request made from the builder's id, work spec and tags.
 */
package app.work;

public final class OverwritingMergerRequest extends DiscountInteraction {
  public OverwritingMergerRequest(OverwritingMergerBuilder builder) {
    super(builder.id, builder.workSpec, builder.tags);
  }
}
