// Stand-in for the core DOMInstructionList struct.
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMInstructionList extends Struct<DOMInstructionList> {

  private static final long serialVersionUID = 1L;

  public ArrayList<DOMInstruction> instructions = new ArrayList<>();
  public Money total_amount = Money.kZeroMoney;
}
