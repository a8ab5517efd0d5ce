// Stand-in for the core DOMPaymentGQL facade factory.
package norvora.core.domainapi.gql.facade.fact;

import norvora.core.domainapi.gql.facade.intf.DOMPaymentGQL;

public final class DOMPaymentGQLFactory {

  private DOMPaymentGQLFactory() {
  }

  public static DOMPaymentGQL newInstance() {
    return new DOMPaymentGQL() {
    };
  }
}
