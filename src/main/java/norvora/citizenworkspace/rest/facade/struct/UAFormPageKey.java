package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Requested Page of the specified an executing IEG
 */
public final class UAFormPageKey extends Struct<UAFormPageKey> {

  /** The action. */
  @DomainDefinitionAnnotation( main = "IEG_ACTION",
                               mandatory = false,
                               base = "IEG_ACTION" )
  public String action = "";

  /** The page. */
  @DomainDefinitionAnnotation( main = "PAGE_PARAMETER",
                               mandatory = false,
                               base = "PAGE_PARAMETER" )
  public String page = "";

  /** The unique identifier of the executing IEG. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long pageId = 0L;

  /** The parentId. */
  @DomainDefinitionAnnotation( main = "PAGE_PARAMETER",
                               mandatory = false,
                               base = "PAGE_PARAMETER" )
  public String parentId = "";

  /** The recordId. */
  @DomainDefinitionAnnotation( main = "PAGE_PARAMETER",
                               mandatory = false,
                               base = "PAGE_PARAMETER" )
  public String recordId = "";

  /** The sectionId. */
  @DomainDefinitionAnnotation( main = "IEG_FULL_PAGE_ID",
                               mandatory = false,
                               base = "IEG_FULL_PAGE_ID" )
  public String sectionId = "";

  /** The name of the schema containing the scripts. */
  @DomainDefinitionAnnotation( main = "IEG_FILENAME",
                               mandatory = false,
                               base = "IEG_FILENAME" )
  public String schemaName = "";

  /** The executionId. */
  @DomainDefinitionAnnotation( main = "IEG_EXECUTION_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long executionId = 0L;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 1589619182L;
}
