/*
 * Wraps a single motivation ID as a key; the long defaults to 0L when not set.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationKey
  extends norvora.util.type.struct.Struct<MotivationKey> {

  /**
   * Motivation ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long motivationID = 0L;

  private static final long serialVersionUID = 999795048L;
}
