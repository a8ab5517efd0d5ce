package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An application form page request.
 */
public final class UAApplicationFormPageRequest extends Struct<UAApplicationFormPageRequest> {

  /**
   * The id of the currently applied for application
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The target page to be accessed.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PARAMETER", mandatory = false,
                                    base = "PAGE_PARAMETER")
  public String page = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The identifier of the current page.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long page_id = 0L;

  /**
   * Record identifier to be accessed or used for operation if any.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PARAMETER", mandatory = false,
                                    base = "PAGE_PARAMETER")
  public String record_id = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The unique record identifier used to reference from which record the
   * request originated if any.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PARAMETER", mandatory = false,
                                    base = "PAGE_PARAMETER")
  public String parent_id = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The name of the application form action.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PARAMETER", mandatory = false,
                                    base = "PAGE_PARAMETER")
  public String action = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * section identifier to be accessed or used for operation if any.
   */
  @DomainDefinitionAnnotation(main = "IEG_FULL_PAGE_ID", mandatory = false,
                                    base = "IEG_FULL_PAGE_ID")
  public String section_id = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The identifiers record_id, parent_id and section_id are strings, unlike the numeric page_id;
   * each defaults to empty, which stands for "none" where the field comments say "if any". Only
   * page_id and application_form_id default to 0.
   */
  private static final long serialVersionUID = -1400780599L;
}
