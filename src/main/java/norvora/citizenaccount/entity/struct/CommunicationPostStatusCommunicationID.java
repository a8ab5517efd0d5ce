/*
 * Search criteria pairing a communication ID with a post status code, passed to both
 * searchdByConcernRoleIDUsingCommunicationID overloads.
 */
package norvora.citizenaccount.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure for the CommunicationID and CommunicationPostStatus
 * details of the CitizenCommSendByPostTracker.
 */
public final class CommunicationPostStatusCommunicationID extends
  Struct<CommunicationPostStatusCommunicationID> {

  /**
   * Same domain and zero default as the details struct's communicationID.
   */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long communicationID = 0;

  /**
   * Same code-table domain as the details struct's communicationPostStatus.
   */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_POST_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String communicationPostStatus = "";

  private static final long serialVersionUID = 137040931L;

}
