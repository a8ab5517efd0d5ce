package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * UAWithdrawalRequestReason
 */
public final class UAWithdrawalRequestReason extends Struct<UAWithdrawalRequestReason> {

  /*******************************************************************************
   * The reason for withdrawal request.
   ******************************************************************************/
  @DomainDefinitionAnnotation(
    main="WITHDRAWAL_REQUEST_REASON_CODE",
    mandatory=false,
    base="CODETABLE_CODE")
  public String withdrawalReason = "";

  //Serialization version
  private static final long serialVersionUID = -1726826593L;

}
