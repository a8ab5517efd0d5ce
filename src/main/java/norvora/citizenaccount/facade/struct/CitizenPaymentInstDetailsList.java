package norvora.citizenaccount.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The payments of a citizen.
 */
public final class CitizenPaymentInstDetailsList extends Struct<CitizenPaymentInstDetailsList> {

  /**
   * A list of the payments of the citizen.
   */
  public final ValueList<CitizenPaymentInstrumentDetails> pmtInstrumentDtls =
    new ValueList<CitizenPaymentInstrumentDetails>(CitizenPaymentInstrumentDetails.class);

  /**
   * External payments are added in the order the DAO returns them, latest effective date first.
   */
  private static final long serialVersionUID = 1L;
}
