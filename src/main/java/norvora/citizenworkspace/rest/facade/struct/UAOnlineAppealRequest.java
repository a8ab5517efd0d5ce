/*
 * Holds one online appeal request: appellant name, status code, submission date and request ID,
 * each optional and starting at an empty or zero default. The status is a code table code, not
 * display text, and the date defaults to the zero date rather than null.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Object that represents a Online Appeal Request
 */
public final class UAOnlineAppealRequest extends Struct<UAOnlineAppealRequest> {
  
  /**
   * Primary Appellant name
   */
  @DomainDefinitionAnnotation(main = "PRIMARY_APPELLANT_NAME",
      mandatory = false, base = "PRIMARY_APPELLANT_NAME")
  public String primaryAppellantName = "";
  
  /**
   * Online Appeal Request status
   */
  @DomainDefinitionAnnotation(main = "CZN_ONLINE_APPEAL_REQUEST_STATUS",
    mandatory = false, base = "CW_CODETABLE_CODE")
  public String appealRequestStatus = "";

  /**
   * Appeal Submitted Date
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE",
    mandatory = false, base = "NORVORA_DATE")
  public Date submittedDateTime = Date.kZeroDate;
  
  /**
   * Online Appeal Request ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
      mandatory = false, base = "INTERNAL_ID")
  public long onlineAppealRequestId = 0L;  

  /**
   * Fixed serialization version; changing it stops previously serialized instances from being read
   * back.
   */
  private static final long serialVersionUID = 1957770593L;
}
