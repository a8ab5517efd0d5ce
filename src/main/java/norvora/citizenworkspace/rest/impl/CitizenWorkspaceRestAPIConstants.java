package norvora.citizenworkspace.rest.impl;

/**
 * Class for Citizen Workspace REST API constants.
 * 
 */
public abstract class CitizenWorkspaceRestAPIConstants {

  // Payments related constants
  /**
   * Next payment type constant
   */
  public static final String kNextPaymentType = "next";

  /**
   * Last payment type constant
   */
  public static final String kLastPaymentType = "last";

  // Generic paging constants
  /**
   * Current page constant
   */
  public static final String kCurrentPage = "current";

  /**
   * Next page constant
   */
  public static final String kNextPage = "next";

  /**
   * Previous page constant
   */
  public static final String kPreviousPage = "previous";

  /**
   * Message Image Path
   */
  public static final String kMessageImagePath = "/ua/icons/";

  /**
   * PNG content type
   */
  public static final String kContentTypePNG = "image/png";

  /**
   * JPG content type
   */
  public static final String kContentTypeJPG = "image/jpg";

  /**
   * Action names used by the add and edit requests.
   */
  public static final String kAddAction = "add";

  public static final String kEditAction = "edit";

  // Message functions

  /**
   * Participant message action type
   */
  public static final String kParticipantMessageActionConst = "PMT1008";

  /**
   * No particpant message type
   */
  public static final String kParticipantMessageNoMessageConst = "PMT2000";

  /**
   * Appeal particpant message type
   */
  public static final String kParticipantMessageAppealConst = "PMT30000";

  /**
   * System particpant message type
   */
  public static final String kParticipantMessageSystemConst = "PMT2001";

  /**
   *  particpant message verification type
   */
  public static final String kParticipantMessageVerificationConst = "PMT2002";

  /**
   * Meeting particpant message type
   */
  public static final String kParticipantMessageMeetingConst = "PMT2003";

  /**
   * Payment particpant message type
   */
  public static final String kParticipantMessagePaymentConst = "PMT2004";

  /**
   * Application particpant message type
   */
  public static final String kParticipantMessageApplicationConst = "PMT2005";
}
