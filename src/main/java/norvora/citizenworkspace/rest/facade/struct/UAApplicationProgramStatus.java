package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure that defines the status of a submitted application program.
 */
public final class UAApplicationProgramStatus extends Struct<UAApplicationProgramStatus> {

  /**
   * The status code of the program application.
   */
  public String status = "";

  /**
   * Whether the program application can be withdrawn.
   */
  public boolean canBeWithdrawn = false;

  /**
   * Whether a withdrawal request is open.
   */
  public boolean hasPendingWithdrawalRequest = false;

  /**
   * The program status shown while a withdrawal request is open, else empty.
   */
  public String withdrawalRequestStatusMessage = "";

  /**
   * Serialization version of this struct. Change it when a field change means earlier serialized
   * forms can no longer be read.
   */
  private static final long serialVersionUID = 1L;
}
