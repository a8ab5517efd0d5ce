package norvora.citizenworkspace.appeals.impl;

/**
 * Constants file for the appeals package
 */
public class AppealConst {

  /**
   * Datastore Entity Name
   */
  public static final String kAppealMetaData = "Metadata";

  /**
   * Entity type name used to look up and create the person children of the appeal root entity.
   */
  public static final String kPerson = "Person";

  /**
   * Determines if there are multiple candidates for primary appellant
   */
  public static final String kHasMultipleCandidates = "hasMultipleCandidates";

}
