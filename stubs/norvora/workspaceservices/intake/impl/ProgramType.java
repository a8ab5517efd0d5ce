// Stand-in for the program type configuration record (table ProgramType).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseconfiguration.impl.ProductDAO;
import norvora.piwrapper.impl.Row;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.util.impl.RowEntity;

public class ProgramType extends RowEntity {

  public ProgramType(Map<String, Object> row) {
    super("ProgramType", "programTypeID", row);
  }

  public LocalizableText name() {
    return new LocalizableText(str("name"));
  }

  public LocalizableText description() {
    return new LocalizableText(str("description"));
  }

  public LocalizableText summary() {
    return new LocalizableText(str("summary"));
  }

  public LocalizableText localOffice() {
    return new LocalizableText(str("localOffice"));
  }

  public String getUrl() {
    return str("url");
  }

  public String getIcon() {
    return str("icon");
  }

  public String getProgramTypeReference() {
    return str("programTypeReference");
  }

  public boolean getMultipleAppIndicator() {
    return bool("multipleAppIndicator");
  }

  public boolean getLocalOfficeIndicator() {
    return bool("localOfficeIndicator");
  }

  public long getDefaultLocationID() {
    return lng("defaultLocationID");
  }

  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get(str("recordStatus"));
  }

  /** The product chosen for the program; a product of id 0 when none is. */
  public Product getProduct() {
    return lng("productID") == 0 ? Row.ref(Product::new, 0L)
      : GuiceWrapper.getInjector().getInstance(ProductDAO.class).get(lng("productID"));
  }

  /** The first active online application type linked to this program, or null. */
  public IntakeApplicationType getOnlineIntakeApplicationType() {
    return first(IntakeApplicationType::new, "SELECT t.* FROM IntakeApplicationType t JOIN ApplicationTypeProgramLink l"
      + " ON l.intakeApplicationTypeID=t.intakeApplicationTypeID WHERE l.programTypeID=? AND l.recordStatus=?"
      + " AND t.recordStatus=? AND t.applicationChannel=? ORDER BY l.displayOrder, t.intakeApplicationTypeID",
      getID(), RECORDSTATUS.NORMAL, RECORDSTATUS.NORMAL, ApplicationChannelEntry.ONLINE.getCode());
  }
}
