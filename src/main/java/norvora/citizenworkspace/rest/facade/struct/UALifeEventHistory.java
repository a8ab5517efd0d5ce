/*
 * Records one submitted life event: its id, submission date, localizable name and state code,
 * remote systems text, form id, image key and alt text, and whether it has an answer script or a
 * recommendations rule set. The date starts at Date.kZeroDate and the other fields at empty, zero
 * or false. Lists of these entries are carried by UAListLifeEventHistory.data.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/* Structure representing a submitted life event */
public final class UALifeEventHistory extends Struct<UALifeEventHistory> {

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long lifeEventId;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date submittedDate = Date.kZeroDate;

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String lifeEventName = "";

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean hasAnswerScript;

  /**
   * remoteSystems is one localizable text string, not a list of UALifeEventRemoteSystem entries.
   */
  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String remoteSystems = "";

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean hasRecommendationsRuleSet;

  /**
   * An INTERNAL_ID long that is 0 when no form id has been set.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long formId;

  /**
   * lifeEventStateCode is typed by the LOCALIZABLE_TEXT domain rather than by a code table domain.
   */
  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String lifeEventStateCode = "";

  @DomainDefinitionAnnotation(
    main = "KEY_NAME",
    mandatory = false,
    base = "KEY_NAME")
  public String imageName = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String imageAltText = "";

  private static final long serialVersionUID = -74760400L;

}
