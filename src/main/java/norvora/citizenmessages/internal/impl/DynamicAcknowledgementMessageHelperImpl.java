package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfigurationDAO;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.impl.ParticipantMessageLink;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.CodeTable;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.List;

/**
 * Messages built here are generated on each call from submitted applications and are not read from
 * the inbox table.
 */
class DynamicAcknowledgementMessageHelperImpl implements
  DynamicAcknowledgementMessageHelper {

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  @Inject
  private ParticipantMessageConfigurationDAO participantMessageConfigurationDAO;

  /**
   * Constructor for the class.
   */
  protected DynamicAcknowledgementMessageHelperImpl() {

    // Injects members by hand so the DAOs are set even when the object is built outside Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createAcknowledgementMessages(
    ParticipantMessages participantMessages)
      throws AppException, InformationalException {

    // Hours per day, used to turn the configured expiry in days into hours for addTime.
    int numHours = 24;

    ConcernRole concernRole = participantMessages.getConcernRole();

    // With no participant, no acknowledgement messages are added at all.
    if (null != concernRole) {

      String username = citizenWorkspaceAccountManager.readAccountBy(concernRole).getUserName();

      List<IntakeApplicationType> typeList =
        intakeApplicationTypeDAO.listActive();

      for (int i = 0; i < typeList.size(); i++) {

        IntakeApplicationType type = typeList.get(i);
        // Applications are looked up by the user name of the concern role's account.
        List<IntakeApplication> applicationList =
          intakeApplicationDAO.listByUsernameAndApplicationType(
            username, type);

        for (int j = 0; j < applicationList.size(); j++) {

          IntakeApplication application = applicationList.get(j);

          DateTime submittedDateTime = application.getSubmittedDateTime();

          // Read once per application; the value is the number of days an acknowledgement stays
          // visible.
          int expiryDays = Configuration.getIntProperty(
            "norvora.citizenaccount.intake.application.acknowledgement.message.expiry.days");

          // A message shows while submission time plus expiry is not before now. For example, with
          // 3 days, a submission at 10:00 on day 1 shows until 10:00 on day 4, since 3 * 24 = 72
          // hours.
          if (!submittedDateTime.addTime(expiryDays * numHours, 0, 0)
            .before(DateTime.getCurrentDateTime())) {

            participantMessages.addMessage(createMessage(application));
          }
        }
      }
    }

  }

  /**
   * Returns the generated Participant Message containing all information about
   * the message to be displayed for the acknowledgment of application
   * submission
   *
   * @param intakeApplication
   *
   * @return participant message containing all message data for acknowledgment
   * of application submission
   * @throws AppException
   * @throws InformationalException
   */
  private ParticipantMessage createMessage(
    IntakeApplication intakeApplication)
      throws AppException, InformationalException {

    final String messageBody = resourceStoreHelper.getPropertyValue(
      "CitizenMessageApplicationAcknowledgment",
      "Application.Message.Body");
    // Built with the APPLICATION type, which the persisted-message helper filters out, so these
    // messages are never duplicated from the inbox table.
    ParticipantMessage participantMessage = new ParticipantMessage(
      ParticipantMessageTypeEntry.APPLICATION, getMessageTitle(),
      messageBody);

    // The display time is the submission time.
    participantMessage
      .setEffectiveDateTime(intakeApplication.getSubmittedDateTime());

    // Adding message link.
    addAcknowledgmentMessageLink(participantMessage);

    // Adding message parameters
    setAcknowledgmentMessageParameters(participantMessage,
      intakeApplication);

    // Adding message image.
    addImage(participantMessage);

    // get the description to be displayed for the effective date/time value.
    participantMessage.setEffectiveDateTimeDescription(resourceStoreHelper
      .getPropertyValue(
        "CitizenMessageApplicationAcknowledgment",
        "EffectiveDate.Description"));

    return participantMessage;
  }

  /**
   * Returns the property value of the title based on the property key defined
   * for the title of the message.
   *
   * @return localised title of the message.
   * @throws AppException
   * @throws InformationalException
   */
  private String getMessageTitle()
      throws AppException, InformationalException {

    return resourceStoreHelper.getPropertyValue(
      "CitizenMessageApplicationAcknowledgment",
      "Application.Message.Title");
  }

  /**
   * Adds an image to the participant message. The image is obtained from the
   * corresponding participant message configuration object.
   *
   * @param participantMessage
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void addImage(ParticipantMessage participantMessage)
      throws AppException, InformationalException {

    // Expects a configuration entry for the APPLICATION type; a missing one would fail while
    // building the message.
    participantMessage.addImage(participantMessageConfigurationDAO
      .readByParticipantMessageType(participantMessage.getType())
      .getImage());
  }

  /**
   * Adds any parameters to the participant message.
   *
   * @param participantMessage
   * @param intakeApplication
   * @throws InformationalException
   * @throws AppException
   */
  private void setAcknowledgmentMessageParameters(
    ParticipantMessage participantMessage,
    IntakeApplication intakeApplication)
      throws InformationalException, AppException {

    // add the application name to the parameters
    participantMessage.addParameter("Application.name",
      intakeApplication.getIntakeApplicationType().name()
        .getValue());

    // add the localised value of the application status to the parameters
    String applicationStatus =
      CodeTable.getOneItemForUserLocale(IntakeApplicationStatusEntry.TABLENAME,
        ((IntakeApplicationStatusEntry) intakeApplication.getLifecycleState())
          .getCode());

    participantMessage.addParameter("Application.status",
      applicationStatus);

    // add the concatenated list of programs for the application
    // to the parameter list.
    participantMessage.addParameter("intake.application.programs",
      getApplicationPrograms(intakeApplication));

    // add the application reference number to the parameter list.
    participantMessage.addParameter("intake.application.refNumber",
      intakeApplication.getReference());
  }

  /**
   * Adds the link for the acknowledgment message add it to the participant
   * message.
   *
   * @param participantMessage
   * @throws AppException
   * @throws InformationalException
   */
  private void addAcknowledgmentMessageLink(
    ParticipantMessage participantMessage)
      throws InformationalException, AppException {

    ParticipantMessageLink link =
      new ParticipantMessageLink(false,
        "CitizenAccount_listMyApplications",
        "applicationFormNameLink");

    participantMessage.addLink(link);
  }

  /**
   * Returns the concatenated list of programs associated with the application
   *
   * @param intakeApplication
   *
   * @return concatenated list of programs associated with the application
   *          object
   */
  private String getApplicationPrograms(
    IntakeApplication intakeApplication) {

    // Joins program names as "A, B and C" style: a comma goes before every name except the first
    // and the last, and " and " goes after the second-last. For three programs A, B, C this yields
    // "A,B and C"; for two, "A and B"; for one, "A"; for none, an empty string.
    StringBuffer intakeProgramBuffer = new StringBuffer();
    List<IntakeProgramApplication> intakeProgramApplicationList =
      intakeApplication.listIntakeProgramApplications();

    int programCount = intakeProgramApplicationList.size();

    for (int i = 0; i < programCount; i++) {

      // The comma is written before the name, so the first name and the one after " and " get
      // none.
      if (i > 0 && i != programCount - 1) {

        intakeProgramBuffer.append(",");
      }

      intakeProgramBuffer.append(intakeProgramApplicationList.get(i)
        .getProgramType().name().getValue());

      // With one program this never matches, so no " and " is added.
      if (i == programCount - 2) {

        intakeProgramBuffer.append(" and ");
      }
    }

    return intakeProgramBuffer.toString();
  }
}
