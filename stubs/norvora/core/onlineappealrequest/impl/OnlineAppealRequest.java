// Stand-in for the core online appeal request entity (table OnlineAppealRequest): created when a
// citizen starts an appeal script, started with its data store entity, submitted with the primary
// appellant, then marked received when the caseworker task is raised. Changes check versionNo.
package norvora.core.onlineappealrequest.impl;

import norvora.codetable.impl.ONLINEAPPEALREQUESTSTATUSEntry;
import norvora.util.internal.Sql;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.impl.Attachment;
import norvora.piwrapper.impl.AttachmentDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;
import norvora.util.type.struct.Struct;
import norvora.workspaceservices.util.impl.DatastoreHelper;

public class OnlineAppealRequest {

  /** The row of the request. */
  public static final class Dtls extends Struct<Dtls> {

    private static final long serialVersionUID = 1L;

    public long onlineAppealRequestID;
    public long createdBy;
    public long primaryAppellant;
    public String status = "";
    public DateTime submittedDateTime = DateTime.kZeroDateTime;
    public long datastoreID;
    public String datastoreSchema = "";
    public long iegExecutionID;
    public long attachmentID;
    public int versionNo;
  }

  private final Dtls dtls;

  OnlineAppealRequest(Dtls dtls) {
    this.dtls = dtls;
  }

  public Long getID() {
    return dtls.onlineAppealRequestID;
  }

  public int getVersionNo() {
    return dtls.versionNo;
  }

  public ConcernRole getCreatedBy() {
    return new ConcernRoleDAO().get(dtls.createdBy);
  }

  public void setCreatedBy(ConcernRole concernRole) {
    dtls.createdBy = concernRole.getID();
  }

  /** The primary appellant, or null before the request is submitted. */
  public ConcernRole getPrimaryAppellant() {
    return dtls.primaryAppellant == 0 ? null : new ConcernRoleDAO().get(dtls.primaryAppellant);
  }

  public ONLINEAPPEALREQUESTSTATUSEntry getCitizenStatus() {
    return ONLINEAPPEALREQUESTSTATUSEntry.get(dtls.status);
  }

  public DateTime getSubmittedDateTime() {
    return dtls.submittedDateTime;
  }

  public long getIEGExecutionID() {
    return dtls.iegExecutionID;
  }

  public Entity getDatastoreRootEntity() {
    return DatastoreHelper.openDatastore(dtls.datastoreSchema).readEntity(dtls.datastoreID);
  }

  /** The request's document, or null when none is attached. */
  public Attachment getAttachment() {
    return dtls.attachmentID == 0 ? null : new AttachmentDAO().get(dtls.attachmentID);
  }

  /** The link of the page that shows the request's document, or "" when none is attached. */
  public String getDocumentURI(String pageID) throws NoSuchSchemaException {
    return dtls.attachmentID == 0 ? ""
      : pageID + "Page.do?onlineAppealRequestID=" + dtls.onlineAppealRequestID;
  }

  public void insert() throws AppException, InformationalException {
    dtls.onlineAppealRequestID = UniqueID.nextUniqueID();
    dtls.status = ONLINEAPPEALREQUESTSTATUSEntry.INPROGRESS.getCode();
    dtls.versionNo = 1;
    Sql.insert("OnlineAppealRequest", dtls);
  }

  public void start(Entity rootEntity, int versionNo) throws AppException, InformationalException {
    dtls.datastoreID = rootEntity.getUniqueID();
    dtls.datastoreSchema = rootEntity.getDatastore().getSchemaName();
    modify(versionNo);
  }

  public void start(Entity rootEntity, int versionNo, long iegExecutionID)
    throws AppException, InformationalException {
    dtls.iegExecutionID = iegExecutionID;
    start(rootEntity, versionNo);
  }

  public void submit(ConcernRole primaryAppellant, int versionNo)
    throws AppException, InformationalException {
    dtls.primaryAppellant = primaryAppellant.getID();
    dtls.status = ONLINEAPPEALREQUESTSTATUSEntry.SUBMITTED.getCode();
    dtls.submittedDateTime = DateTime.getCurrentDateTime();
    modify(versionNo);
  }

  public void taskRaised(int versionNo) throws AppException, InformationalException {
    dtls.status = ONLINEAPPEALREQUESTSTATUSEntry.RECEIVED.getCode();
    modify(versionNo);
  }

  private void modify(int versionNo) throws AppException {
    if (Sql.update("UPDATE OnlineAppealRequest SET primaryAppellant = ?, status = ?,"
      + " submittedDateTime = ?, datastoreID = ?, datastoreSchema = ?, iegExecutionID = ?,"
      + " versionNo = versionNo + 1 WHERE onlineAppealRequestID = ? AND versionNo = ?",
      dtls.primaryAppellant, dtls.status, dtls.submittedDateTime, dtls.datastoreID,
      dtls.datastoreSchema, dtls.iegExecutionID, dtls.onlineAppealRequestID, versionNo) == 0) {
      throw new AppException(INFRASTRUCTURE.ERR_RECORD_CHANGED).arg("OnlineAppealRequest");
    }
    dtls.versionNo = versionNo + 1;
  }
}
