package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * UAWithdrawalRequestReasonList
 */
public final class UAWithdrawalRequestReasonList extends Struct<UAWithdrawalRequestReasonList> {

  /*******************************************************************************
   * List of UAWithdrawalRequestReason Struct
   ******************************************************************************/
  public final ValueList<UAWithdrawalRequestReason> data = new ValueList<>(UAWithdrawalRequestReason.class);

  //Serialization version
  private static final long serialVersionUID = -1554036893L;
}
