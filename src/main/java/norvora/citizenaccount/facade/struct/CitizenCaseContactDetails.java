package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Shows the details for the Citizen Case Contact.
 *
 */
public final class CitizenCaseContactDetails
  extends
    norvora.util.type.struct.Struct<CitizenCaseContactDetails> {

  /** The XML with the Citizen Case details. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_CASE_LIST_XML",
    mandatory = false,
    base = "CITIZEN_CASE_LIST_XML")
  public String citizenCases = "";

  /**
   * Java serialization checks this value. citizenCases holds XML text and defaults to "". An empty
   * string means no case data and must not be handed to an XML parser as a document.
   */
  private static final long serialVersionUID = -1726826593L;

}
