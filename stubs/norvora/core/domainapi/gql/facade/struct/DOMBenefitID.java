// Stand-in for the core DOMBenefitID struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.struct.Struct;

public class DOMBenefitID extends Struct<DOMBenefitID> {

  private static final long serialVersionUID = 1L;

  public long benefit_id;
}
