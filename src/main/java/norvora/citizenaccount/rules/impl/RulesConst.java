package norvora.citizenaccount.rules.impl;

/**
 * Constants for use with Rules.
 */
public class RulesConst {

  /** The rule set name for citizen campaigns. */
  public static final String kCitizenCampaignCoreRuleSetName = "CoreCitizenCampaignRuleset";

  /** The rule class used to track attributes associated with a campaign. */
  public static final String kCitizenCampaignCoreRuleClassName = "CitizenCampaignAdmin";

  /** The rule class used to track attributes associated with campaign advice. */
  public static final String kAbstractCampaignAdviceItemRuleClass = "AbstractCampaignAdviceItem";

  /** The name of the rule attribute which contains the name of the campaign. */
  public static final String nameRuleAttribute = "name";

  /** The name of the rule attribute which contains the date and time at which campaign advice expires. */
  public static final String expiryDateTimeRuleAttribute = "expiryDateTime";

  /** The name of the rule attribute which contains the ID of the campaign icon. */
  public static final String imageIDRuleAttribute = "imageID";

}
