package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure defining a composite key used to uniquely identify referral record.
 *
 */
public final class ReferralKey extends Struct<ReferralKey> {

  /** Referral ID. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long referralID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 999795048L;

}
