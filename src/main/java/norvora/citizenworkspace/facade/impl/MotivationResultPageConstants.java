/*
 * Holds the fixed names shared by the result page builders. These are element and attribute names
 * written into the results page XML, style values and page href names. Under the data access
 * heading are the names read from the motivation result document. Several names are case-sensitive
 * twins, such as categoryID read from input and categoryid written to output.
 */
package norvora.citizenworkspace.facade.impl;

class MotivationResultPageConstants {

    public final static String kEligibilityResult = "root";
    public final static String kMotivation = "motivation";
    public final static String kContext = "context";
    public final static String kSummary = "summarypanel";
    public final static String kHouseholdMembers = "householdmembers";
    public final static String kHouseholdMemberTooltip = "householdmembertooltip";
    public final static String kPersons = "persons";
    public final static String kPerson = "person";
    public final static String kToolTip = "tooltip";
    public final static String kMyItems = "myitems";
    /**
     * The name results is used both for the outer content panel element and for each category
     * panel's results element.
     */
    public final static String kPageXMLResults = "results";
    public final static String kPageXMLCategory = "category";
    public final static String kPageXMLCategories = "categories";
    public final static String kPageXMLMember = "member";
    public final static String kPageXMLMembers = "members";
    public final static String kPageXMLResult = "result";
    public final static String kStyle="style";
    public final static String kText="summaryText";

    /**
     * These values are set as the style attribute of generated elements: the outer results element
     * gets the content panel style and each category gets the category panel style.
     */
    public final static String kEligibilityResultsStyle = "cw-eligibility-results-content-panel";
    public final static String kCategoryPanelStyle = "cw-eligibility-results-category-panel";
    public final static String kContextBarStyle = "cw-eligibility-results-context-panel";
    public final static String kSummaryPanelStyle = "cw-eligibility-results-summary-panel";
    public final static String kCategoryId = "categoryid";
    /**
     * Same string as kEntityIsPrimary. This one names the attribute written on a category panel;
     * the other names the attribute read from the source Category.
     */
    public final static String kIsPrimary = "isPrimary";

    /**
     * Shares the value result with kPageXMLResult; the result builder uses this one for each
     * program entry element.
     */
    public final static String kEligibilityResultsResult = "result";
    public final static String kProgramID = "programid";
    public final static String kMotivationID = "motivationid";
    /**
     * The name title is used both for a category panel's heading and for each action's title
     * element.
     */
    public final static String kTitle = "title";
    public final static String kHelp = "help";
    public final static String kStatus = "status";
    public final static String kDescription = "description";
    public final static String kContentPane = "contentpane";
    public final static String kHelpMeDecide = "helpMeDecide";
    public final static String kActions = "actions";
    public final static String kAction = "action";
    public final static String kActionId = "actionid";
    public final static String kParam = "param";
    public final static String kURL = "url";
    public final static String kName = "name";
    public final static String kValue = "value";
    public final static String kHref = "href";
    public final static String kGender =  "gender";
    public final static String kAge =  "age";
    public final static String kDateOfBirth = "dateOfBirth";

    // hrefs
    public final static String kResultActionHref = "CitizenWorkspace_eligibilityResultActions";
    /**
     * kTooltipHref and kFamilyMemberTooltipHref hold the same page name.
     */
    public final static String kSummaryPaneHref = "CitizenWorkspace_hcrMotivationSummary";
    public final static String kTooltipHref = "CitizenWorkspace_houseHoldMembersTooltip";
    public final static String kFamilyMemberTooltipHref = "CitizenWorkspace_houseHoldMembersTooltip";

    public final static String kMyItemsTooltopHref = "CitizenWorkspace_myItemsTooltip";
    public final static String kMyItemsCount = "count";

   //Data access constants
   public final static String kResults = "Results";
   /**
    * These match the capitalized element names of the motivation result document. Category and
    * Result are the levels the category and result builders walk.
    */
   public final static String kCategory = "Category";
   public final static String kResult = "Result";
   public final static String kMember = "Member";
   public final static String kEntityPerson = "Person";
   public final static String kPersonID = "personID";
   public final static String kEligibleMembers = "EligibleMembers";
   public final static String kId = "id";
   public final static String kEntityCategoryId = "categoryID";
   public final static String kEntityIsPrimary = "isPrimary";
   public final static String kEntityResultId = "resultID";
   public final static String kDatastoreContext = "Context";
   public final static String kDatastoreSummary = "Summary";
   public final static String kDatastoreHouseholdMembers = "HouseholdMembers";
   public final static String kFirstName = "firstName";
   public final static String kIconMember = "iconMember";
   public final static String kIconMemberHighContrasrt = "iconMemberHighContrast";
   public final static String kIconStatus = "iconStatus";
   /**
    * Optional attribute on a Result; when it is present, its value replaces the program
    * description as the result's description text.
    */
   public final static String kresultDescription = "resultDescription";
   public final static String kInformationals = "informationals";
   public final static String kInformational = "informational";
}
