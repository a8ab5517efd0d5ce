package norvora.citizenworkspace.homepagelink.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Home page link detail structure
 */
public final class CWHomePageLinkDtls extends Struct<CWHomePageLinkDtls> {

  /**
   * The unique ID of the home page link.
   */
  public long cwHomePageLinkID = 0;

  /**
   * The type of the home page panel the link is shown in.
   */
  public String panelType = "";

  /**
   * The ID of the link.
   */
  public long linkID = 0;

  /**
   * The text shown with the link.
   */
  public String text = "";

  /**
   * The display order of the link.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Kept at 1 so serialized instances of this struct stay readable while the fields are unchanged.
   */
  private static final long serialVersionUID = 1L;
}
