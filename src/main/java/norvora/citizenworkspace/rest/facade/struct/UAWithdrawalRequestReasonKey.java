package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * UAWithdrawalRequestReasonKey
 */
public final class UAWithdrawalRequestReasonKey extends Struct<UAWithdrawalRequestReasonKey> {

  /*******************************************************************************
   * Withdrawal request application reason - application identifier
   ******************************************************************************/
  @DomainDefinitionAnnotation(
    main="INTERNAL_ID",
    mandatory=false,
    base="INTERNAL_ID")
  public long application_id = 0L;

  /*******************************************************************************
   * Withdrawal request application reason - application program identifier
   ******************************************************************************/
  @DomainDefinitionAnnotation(
    main="INTERNAL_ID",
    mandatory=false,
    base="INTERNAL_ID")
  public long application_program_id = 0L;

  //Serialization version
  private static final long serialVersionUID = -1666718318L;
}
