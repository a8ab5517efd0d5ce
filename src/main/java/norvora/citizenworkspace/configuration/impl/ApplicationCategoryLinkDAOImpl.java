/*
 * Reads ApplicationCategoryLink rows through a TableAdapter; both queries filter on one foreign
 * key plus the NORMAL recordStatus code and sort by link ID.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.ApplicationCategoryLinkDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;

import java.util.List;

@Singleton
class ApplicationCategoryLinkDAOImpl
  extends StandardDAOImpl<ApplicationCategoryLink, ApplicationCategoryLinkDtls>
  implements ApplicationCategoryLinkDAO {

  /**
   * Static adapter for the ApplicationCategoryLink table, keyed on applicationCategoryLinkID and
   * shared with the superclass.
   */
  private static final TableAdapter<ApplicationCategoryLinkDtls> adapter =
    new TableAdapter<ApplicationCategoryLinkDtls>(ApplicationCategoryLinkDtls.class,
      "ApplicationCategoryLink", "applicationCategoryLinkID");

  protected ApplicationCategoryLinkDAOImpl() {
    super(adapter, ApplicationCategoryLink.class);
  }

  @Override
  public List<ApplicationCategoryLink> searchActiveByApplicationType(
    IntakeApplicationType intakeApplicationType) {
    // The values fill the placeholders in order: the type's ID, then the NORMAL code. Links of
    // type 12 with IDs 40 and 9 come back as 9 then 40.
    return newList(adapter.search(
      "intakeApplicationTypeID = ? AND recordStatus = ? ORDER BY applicationCategoryLinkID",
      intakeApplicationType.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<ApplicationCategoryLink> searchActiveByApplicationCategory(
    ApplicationCategory applicationCategory) {
    // Same pattern keyed on the category's ID; ApplicationCategoryImpl calls this to list its
    // types.
    return newList(adapter.search(
      "applicationCategoryID = ? AND recordStatus = ? ORDER BY applicationCategoryLinkID",
      applicationCategory.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
