/*
 * Identifies a result action by a motivation ID and a result reference string.
 */
package norvora.citizenworkspace.facade.struct;

/**
 * Result Action key
 *  
 */
public final class ResultActionKey extends norvora.util.type.struct.Struct<ResultActionKey> {

  public ResultActionKey() {
    motivationID = 0L;
    resultReference = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long motivationID;

  /**
   * resultReference is typed with the PROGRAM_TYPE_REFERENCE domain and defaults to the empty
   * string, so an unset reference is zero-length rather than null.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PROGRAM_TYPE_REFERENCE",
          mandatory = false,
          base = "PROGRAM_TYPE_REFERENCE")
  public String resultReference;
  private static final long serialVersionUID = 137040931L;
}
