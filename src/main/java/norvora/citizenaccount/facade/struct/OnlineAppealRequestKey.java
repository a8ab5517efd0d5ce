package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains ID of online appeal request.
 *
 */
public final class OnlineAppealRequestKey
  extends Struct<OnlineAppealRequestKey> {

  /** ID of online appeal request. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long onlineAppealRequestID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 999795048L;

}
