package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;

/**
 * XML data and the list of application form details.
 */
public final class ApplyOnlinePageDetails extends
  norvora.util.type.struct.Struct<ApplyOnlinePageDetails> {

  /**
   * XML data.
   */
  @DomainDefinitionAnnotation(main = "CW_APPLY_PAGE_XML_DATA", mandatory = false, base = "CW_APPLY_PAGE_XML_DATA")
  public String xmlData = "";

  /**
   * List of application form details.
   */
  public final ValueList<ApplicationFormDetails> detailsList = new ValueList<ApplicationFormDetails>(
    ApplicationFormDetails.class);

  /**
   * Fixed serialization version. detailsList is final, so callers add to the existing list instead
   * of replacing it; it starts empty, not null.
   */
  private static final long serialVersionUID = -795050494L;
}
