// Stand-in for the core DOMBenefitIDAndLastPaymentInd struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.struct.Struct;

public class DOMBenefitIDAndLastPaymentInd extends Struct<DOMBenefitIDAndLastPaymentInd> {

  private static final long serialVersionUID = 1L;

  public long benefit_id;
  public boolean last_payment_ind;
}
