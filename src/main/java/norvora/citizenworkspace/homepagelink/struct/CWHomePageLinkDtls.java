package norvora.citizenworkspace.homepagelink.struct;

import norvora.util.type.struct.Struct;

/**
 * Home page link detail structure
 */
public final class CWHomePageLinkDtls extends Struct<CWHomePageLinkDtls> {

  public long cwHomePageLinkID = 0;

  public String panelType = "";

  public long linkID = 0;

  public String text = "";

  public int displayOrder = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
