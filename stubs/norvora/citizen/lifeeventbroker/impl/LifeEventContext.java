// Stand-in for a life event context: how a life event type is offered (texts, image, consent, script,
// rule set, motivation, remote systems in LifeEventContextRemoteSystem) (table LifeEventContext).
package norvora.citizen.lifeeventbroker.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.advisor.impl.Image;
import norvora.citizenworkspace.motivations.impl.MotivationType;
import norvora.citizenworkspace.motivations.impl.MotivationTypeDAO;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.EvidenceMappingConfiguration;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.util.impl.IEGScriptInformation;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventContext extends RowEntity {

  public LifeEventContext(Map<String, Object> row) {
    super("LifeEventContext", "lifeEventContextID", row);
  }

  public LifeEventType getRelatedLifeEventType() {
    return new LifeEventTypeDAO().get(lng("lifeEventTypeID"));
  }

  public LIFEEVENTSCONTEXTTYPEEntry getContextType() {
    return LIFEEVENTSCONTEXTTYPEEntry.get(str("contextType"));
  }

  public LocalizableText getName() {
    return new LocalizableText(str("name"));
  }

  public LocalizableText getDescription() {
    return new LocalizableText(str("description"));
  }

  public LocalizableText getAdditionalInfo() {
    return new LocalizableText(str("additionalInfo"));
  }

  public LocalizableText getLaunchDescription() {
    return new LocalizableText(str("launchDescription"));
  }

  public LocalizableText getSubmissionText() {
    return new LocalizableText(str("submissionText"));
  }

  public Image getImage() {
    return Image.of(lng("imageID"));
  }

  public Short getPopularity() {
    return (short) lng("popularity");
  }

  public boolean isCitizenConsentEnabledInd() {
    return bool("citizenConsentEnabledInd");
  }

  public boolean isCitizenConsentOneChoiceEnabledInd() {
    return bool("citizenConsentOneChoiceEnabledInd");
  }

  /** The evidence context name the data hub prepopulates from. */
  public String getContextName() {
    return str("contextName");
  }

  public String getRuleSetName() {
    return str("ruleSetName");
  }

  public boolean isMotivationRuleSet() {
    return bool("motivationRuleSetInd");
  }

  /** The script the citizen answers, or null. */
  public IEGScriptInformation getIEGScript() throws AppException, InformationalException {
    return str("iegScriptID").isEmpty() ? null : new IEGScriptInformation(str("iegScriptID"));
  }

  /** The portal's own motivation type record, or null. */
  public MotivationType getMotivationType() {
    return lng("motivationTypeID") == 0 ? null
      : GuiceWrapper.getInjector().getInstance(MotivationTypeDAO.class).get(lng("motivationTypeID"));
  }

  public List<RemoteSystem> getRelatedRemoteSystems() throws AppException, InformationalException {
    List<RemoteSystem> list = new ArrayList<>();
    RemoteSystemDAO dao = GuiceWrapper.getInjector().getInstance(RemoteSystemDAO.class);
    for (Map<String, Object> r : Rows.list("SELECT remoteSystemID FROM LifeEventContextRemoteSystem"
      + " WHERE lifeEventContextID=? ORDER BY remoteSystemID", getID())) {
      list.add(dao.get(Rows.lng(r, "remoteSystemID")));
    }
    return list;
  }

  /** The active evidence mapping of the context in force on the date, or null. */
  public EvidenceMappingConfiguration getActiveMappingAtDate(Date date) throws AppException, InformationalException {
    return first(EvidenceMappingConfiguration::new, "SELECT * FROM EvidenceMappingConfiguration"
      + " WHERE lifeEventContextID=? AND recordStatus=? AND (startDate IS NULL OR startDate<=?)"
      + " AND (endDate IS NULL OR endDate>=?) ORDER BY startDate DESC", getID(), RECORDSTATUS.NORMAL, date, date);
  }
}
