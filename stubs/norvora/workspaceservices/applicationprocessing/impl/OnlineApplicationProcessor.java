// Stand-in for the processor of online intake applications: records the application and one program
// application per program chosen in the data store, links a motivation of the player session (if any)
// and raises SendApplicationEvents.
package norvora.workspaceservices.applicationprocessing.impl;

import com.google.inject.Inject;
import java.util.Map;
import norvora.datastore.impl.Datastore;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.EventDispatcher;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.MotivationIntakeApplicationLinkHelper;
import norvora.workspaceservices.intake.impl.SendApplicationEvents;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.Rows;

public class OnlineApplicationProcessor {

  @Inject
  private MotivationIntakeApplicationLinkHelper motivationLinkHelper;

  @Inject
  private EventDispatcher<SendApplicationEvents> sendApplicationEvents;

  public IntakeApplication submitIntakeApplication(SubmissionInformation input, String userName)
    throws AppException, InformationalException {
    return submitIntakeApplication(input, userName, TransactionInfo.getProgramLocale());
  }

  public IntakeApplication submitIntakeApplication(SubmissionInformation input, String userName, String locale)
    throws AppException, InformationalException {
    Datastore datastore = DatastoreHelper.openDatastore(input.getSchemaName());
    DateTime now = DateTime.getCurrentDateTime();
    long id = UniqueID.nextUniqueID();
    Map<String, Object> row = Rows.newRow();
    row.put("intakeApplicationID", id);
    row.put("intakeApplicationTypeID", DatastoreHelper.getIntakeApplicationType(input.getRootEntityID(), datastore)
      .getID());
    row.put("reference", "IA" + id);
    row.put("rootEntityID", input.getRootEntityID());
    row.put("schemaName", input.getSchemaName());
    row.put("status", IntakeApplicationStatusEntry.PENDING.getCode());
    row.put("submittedDateTime", now);
    row.put("enteredByUser", userName);
    row.put("locale", locale);
    IntakeApplication application = new IntakeApplication(row);
    application.insert();
    for (Long programID : DatastoreHelper.listIntakeProgramIDs(input.getRootEntityID(), datastore)) {
      Map<String, Object> program = Rows.newRow();
      program.put("intakeApplicationID", id);
      program.put("programTypeID", programID);
      program.put("status", IntakeProgramApplicationStatusEntry.PENDING.getCode());
      program.put("submittedDateTime", now);
      new IntakeProgramApplication(program).insert();
    }
    if (input.getSessionID() != 0) {
      motivationLinkHelper.associateIntakeWithMotivationIfRequired(application, input);
    }
    sendApplicationEvents.getInstance().applicationSubmitted(application);
    return application;
  }
}
