// Stand-in for the core DOMBenefitGQL facade factory.
package norvora.core.domainapi.gql.facade.fact;

import norvora.core.domainapi.gql.facade.intf.DOMBenefitGQL;

public final class DOMBenefitGQLFactory {

  private DOMBenefitGQLFactory() {
  }

  public static DOMBenefitGQL newInstance() {
    return new DOMBenefitGQL() {
    };
  }
}
