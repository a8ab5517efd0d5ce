/*
 * Describes one activity: its name and id, a frequency pattern, the owner's and the provider's
 * full names, a referral letter flag, a preformatted period string, an activity type code and
 * start and end dates. UAActivityList collects these.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * General type defining general attributes of an activity.
 *
 */
public final class UAActivity extends norvora.util.type.struct.Struct<UAActivity>{

  private static final long serialVersionUID = -1387882926L;

  @DomainDefinitionAnnotation(main = "NAME", mandatory = false, base = "NAME")
  public String name="";

  /**
   * Defaults to 0L. UAActivityAttachmentKey has a field with the same name and the same
   * INTERNAL_ID domain.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long activity_id=0L;

  @DomainDefinitionAnnotation(main = "FREQUENCY_PATTERN", mandatory = false, base = "FREQUENCY_PATTERN")
  public String frequency="";

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String ownerFullName="";

  /**
   * A primitive boolean under the indicator domain, so it reads false until set.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean hasReferralLetter=false;

  /**
   * Holds the period as text. startDate and endDate below hold it as dates, and no code here links
   * the two forms, so each has to be set on its own.
   */
  @DomainDefinitionAnnotation(main = "FORMATTED_PERIOD_STRING", mandatory = false, base = "FORMATTED_PERIOD_STRING")
  public String formattedPeriodString="";

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String providerName="";

  /**
   * A code-table code under the CITIZEN_ACTIVITY_TYPE domain, empty by default.
   */
  @DomainDefinitionAnnotation(main = "CITIZEN_ACTIVITY_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String activity_type="";

  /**
   * startDate and endDate both start at Date.kZeroDate.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date startDate=norvora.util.type.Date.kZeroDate;

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date endDate=norvora.util.type.Date.kZeroDate;


}
