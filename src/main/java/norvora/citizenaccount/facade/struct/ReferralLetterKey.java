package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure defining a composite key used to uniquely identify a referral letter.
 *
 */
public final class ReferralLetterKey extends Struct<ReferralLetterKey> {

  /** Referral ID. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long referralID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 999795048L;

}
