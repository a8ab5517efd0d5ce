/*
 * Describes one file attached to a verification: its link and attachment identifiers, when it was
 * received and by whom, its file name, a verification item name code and a review status code.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * A reference to the attached file
 *
 */
public final class SPMProvidedFile extends norvora.util.type.struct.Struct<SPMProvidedFile>{

  private static final long serialVersionUID = -1019628304L;

  /**
   * linkId and fileId are separate identifiers with different domains. fileId shares the
   * ATTACHMENT_ID domain with SPMVerificationFileLinkCreation.fileId.
   */
  @DomainDefinitionAnnotation(main = "VERIFICATION_ATTACHMENT_LINK_ID", mandatory = false, base = "INTERNAL_ID")
  public long linkId=0L;

  @DomainDefinitionAnnotation(main = "ATTACHMENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long fileId=0L;

  /**
   * Starts at Date.kZeroDate rather than null.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date receivedDate=norvora.util.type.Date.kZeroDate;

  @DomainDefinitionAnnotation(main = "FILE_NAME", mandatory = false, base = "FILE_NAME")
  public String fileName="";

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String addedBy="";

  @DomainDefinitionAnnotation(main = "VERIFICATION_ITEM_NAME", mandatory = false, base = "CODETABLE_CODE")
  public String name="";

  /**
   * reviewStatus and name are code-table codes. Both start as empty strings.
   */
  @DomainDefinitionAnnotation(main = "DOCUMENT_REVIEW_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String reviewStatus="";


}
