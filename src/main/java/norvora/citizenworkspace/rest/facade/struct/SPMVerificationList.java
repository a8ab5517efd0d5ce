/*
 * Wraps a list of SPMVerification entries in a data field. The field is final, so one list
 * instance serves for the whole life of the object.
 */
package norvora.citizenworkspace.rest.facade.struct;

/**
 * A list of verifications
 *
 */
public final class SPMVerificationList extends norvora.util.type.struct.Struct<SPMVerificationList>{

  private static final long serialVersionUID = 320454695L;



  /**
   * SPM Verification
   */
 public final norvora.util.type.ValueList<SPMVerification> data = new norvora.util.type.ValueList<>(SPMVerification.class);


}
