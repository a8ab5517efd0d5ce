package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Possible code values for an application withdrawal reason
 */ 
public final class UAWithdrawalReason  extends Struct<UAWithdrawalReason>{

  /**
  * Valid Withdrawal Request Reason Code
  */
  @DomainDefinitionAnnotation(main="WITHDRAWAL_REQUEST_REASON_CODE", mandatory=false, base="CODETABLE_CODE")
  public String withdrawalReason = "";

  //Serialization version
  private static final long serialVersionUID = -1726826593L;
}
