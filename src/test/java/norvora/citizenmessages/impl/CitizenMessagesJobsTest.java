/*
 * Tests citizen messages along three paths. The first is the inbox, read from
 * CitizenMessagesController or the REST message APIs. The second is messages built on request from
 * verifications and intake applications. The third is messages stored by listeners when financial,
 * payment, case, meeting or appeal events are raised. The BeforeAll method seeds message configs,
 * image resources, two products and concern roles 13010 to 13019, all of which except 13012 get a
 * workspace user. Helpers read the inbox both ways, raise events through the Guice set binding for
 * a listener type or through the case event handler, and list the stored message property keys of
 * a concern role.
 */
package norvora.citizenmessages.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Key;
import com.google.inject.util.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import norvora.Db;
import norvora.appeal.impl.OnlineAppealRequestEvents;
import norvora.citizenmessages.listeners.internal.impl.ProductDeliveryCaseEventHandler;
import norvora.citizenworkspace.rest.facade.impl.MessageAPI;
import norvora.citizenworkspace.rest.facade.impl.PaymentMessageAPI;
import norvora.citizenworkspace.rest.facade.impl.UAPublicMessageAPI;
import norvora.citizenworkspace.rest.facade.struct.UAMessage;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessage;
import norvora.citizenworkspace.rest.facade.struct.UAPaymentMessageType;
import norvora.core.impl.EnvVars;
import norvora.core.sl.event.impl.FinancialComponentEvent;
import norvora.core.sl.event.impl.PaymentInstrumentEvent;
import norvora.core.sl.event.impl.PaymentRegenerateEvent;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.FinancialInstructionKey;
import norvora.core.struct.PaymentInstrumentDtls;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.events.PRODUCTDELIVERY;
import norvora.meetings.sl.impl.Meeting;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.util.events.struct.Event;
import norvora.util.events.struct.EventKey;
import norvora.util.exception.AppException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;
import norvora.util.type.Money;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Citizen messages: the inbox, its on-request listeners and the event listeners that keep messages. */
class CitizenMessagesJobsTest {

  @BeforeAll
  static void citizens() throws Exception {
    // Concern role 13012 is inserted here on its own, while the loop below skips index 2 and
    // creates no user for it. The meeting and payment-switch tests rely on that. The Resource rows
    // supply the image names that the message configs and messages refer to.
    Db.sql("INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType) VALUES (13012, 'Carl', 'RL1')",
      "INSERT INTO ParticipantMessageConfig (participantMessageConfigID, messageType, enabled, image) VALUES"
        + " (13040, 'PMT2004', TRUE, 'pay.png'), (13041, 'PMT2003', TRUE, 'pay.png'), (13042, 'PMT2001', TRUE, 'pay.png'),"
        + " (13043, 'PMT30000', TRUE, 'pay.png'), (13044, 'PMT2002', TRUE, 'pay.png'), (13045, 'PMT2005', TRUE, 'pay.png'),"
        + " (13046, 'PMT2000', TRUE, 'pay.png')",
      "INSERT INTO Resource (resourceID, name) VALUES (13080, 'pay.png'), (13081, 'payment.png'), (13082,"
        + " 'payment_cancelled.png'), (13083, 'payment_stopped.png'), (13084, 'payment_restarted.png'), (13085,"
        + " 'meeting_invitation.png'), (13086, 'meeting_update.png'), (13087, 'meeting_cancelled.png')",
      "INSERT INTO Product (productID, name, typeCode) VALUES (13110, 'Cash', 'PRT1'), (13111, 'Food', 'PRT2')");
    // Index i becomes concern role 13010 + i, workspace account 13020 + i and user "j13" + name:
    // for example, index 3 gives 13013, 13023 and j13dora.
    String[] names = {"jane", "bob", null, "dora", "eve", "finn", "gail", "hank", "ivy", "jack"};
    for (int i = 0; i < names.length; i++) {
      if (names[i] != null) {
        long id = 13010 + i;
        Db.update("INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType) VALUES (?, ?, 'RL1')",
          id, names[i]);
        Db.update("INSERT INTO ExternalUser (userName, type) VALUES (?, 'EUT1')", "j13" + names[i]);
        Db.update("INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (?, ?)", id + 10,
          "j13" + names[i]);
        Db.link("j13" + names[i], id);
      }
    }
  }

  /** The concern role's inbox as "type title", leaving out system messages of others. */
  private static List<String> inbox(long concernRoleID) throws Exception {
    List<String> result = new ArrayList<>();
    // The controller and ConcernRoleDAO both come from the Guice injector, and the concern role is
    // loaded by ID. The inbox shown therefore belongs to the role passed, whichever user is
    // selected.
    for (ParticipantMessage m : GuiceWrapper.getInjector().getInstance(CitizenMessagesController.class)
      .getCitizenMessagesForConcern(GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(concernRoleID))) {
      // Messages of every other type are kept, but PMT2001 ones only when titled "J13", so PMT2001
      // entries from outside this file don't change the expected lists.
      if (!"PMT2001".equals(m.getType().getCode()) || m.getTitle().startsWith("J13")) {
        result.add(m.getType().getCode() + " " + m.getTitle());
      }
    }
    return result;
  }

  /** The signed-in user's REST inbox as "title: text (date description)", system messages left out. */
  private static List<String> messages(String user) throws Exception {
    Db.user(user);
    List<String> result = new ArrayList<>();
    // listMessages takes no key. PMT2001 entries are dropped, and each message becomes its title,
    // text and date description.
    for (UAMessage m : new MessageAPI().listMessages().data) {
      if (!"PMT2001".equals(m.messageType)) {
        result.add(m.title + ": " + m.messageText + " (" + m.effectiveDateDescription + ")");
      }
    }
    return result;
  }

  /**
   * A Consumer could not throw the checked exceptions the listener methods declare, so this
   * interface lets the lambdas pass them through.
   */
  private interface Call<T> {
    void on(T listener) throws Exception;
  }

  /** Raises an event to the listeners the Modules bind for it, as the host does. */
  @SuppressWarnings("unchecked")
  private static <T> void raise(Class<T> type, Call<T> call) throws Exception {
    // Types.setOf builds the Set<T> type at runtime, so the key loses its static type and the
    // unchecked cast is needed. Each bound listener receives the call in the set's iteration
    // order.
    for (T listener : (Set<T>) GuiceWrapper.getInjector().getInstance(Key.get(Types.setOf(type)))) {
      call.on(listener);
    }
  }

  private static void legacy(EventKey key, long caseID) throws Exception {
    Event event = new Event();
    event.eventKey = key;
    event.primaryEventData = caseID;
    // The handler is built directly rather than through Guice, and eventRaised is called only when
    // accept returns true for the event.
    ProductDeliveryCaseEventHandler handler = new ProductDeliveryCaseEventHandler();
    if (handler.accept(event)) {
      handler.eventRaised(event);
    }
  }

  private static Object payments(long concernRoleID) throws Exception {
    // Joins the messageProperty of every stored message of the concern role, ordered by relatedID
    // and separated by commas. A single key therefore means exactly one message, and a role with
    // no messages gives SQL NULL.
    return Db.value("SELECT LISTAGG(messageProperty, ',') WITHIN GROUP (ORDER BY relatedID) FROM ParticipantMessage"
      + " WHERE concernRoleID = ?", concernRoleID);
  }

  @Test
  void inboxGathersPersistedExternalAndSystemMessages() throws Exception {
    Db.user("j13jane");
    // Inbox 13011 is read while j13jane is selected, and with nothing stored it holds a single
    // PMT2000 "No messages" entry.
    assertEquals(List.of("PMT2000 No messages"), inbox(13011));
    // The same empty inbox read through REST is an empty list, so the placeholder comes only from
    // the controller.
    assertEquals(List.of(), messages("j13bob"));
    // For concern role 13010 this seeds a stored message from yesterday and an external message on
    // its account 13020, valid from two days ago to two days ahead. It also adds system messages
    // of visibility MV1 and MV2 and case 13100 with two components due in 9 days and one due in
    // 30.
    Db.sql("INSERT INTO ParticipantMessage (participantMessageID, messageType, concernRoleID, titleProperty, messageProperty,"
        + " propertyFileName, createdDateTime) VALUES (13050, 'PMT2004', 13010, 'Message.Title', 'Message.Last.Payment',"
        + " 'CitizenMessageMyPayments', DATEADD('DAY', -1, CURRENT_TIMESTAMP))",
      "INSERT INTO ExternalCitizenMessage (externalCitizenMessageID, citizenWorkspaceAccountID, messageType, messageTitle,"
        + " messageBody, effectiveDate, expiryDate, priority) VALUES (13060, 13020, 'PMT2003', 'Visit', 'Come by',"
        + " DATEADD('DAY', -2, CURRENT_DATE), DATEADD('DAY', 2, CURRENT_DATE), TRUE)",
      "INSERT INTO SystemMessage (systemMessageID, title, message, visibility, effectiveDatetime) VALUES"
        + " (13070, 'J13 public', 'p', 'MV1', DATEADD('DAY', -1, CURRENT_TIMESTAMP)),"
        + " (13071, 'J13 members', 'm', 'MV2', DATEADD('DAY', -1, CURRENT_TIMESTAMP))",
      "INSERT INTO CaseHeader (caseID, caseReference, caseTypeCode, concernRoleID) VALUES (13100, 'C1', 'CT1', 13010)",
      "INSERT INTO ProductDelivery (caseID, productID, productType) VALUES (13100, 13110, 'PRT1')",
      "INSERT INTO FinancialComponent (financialCompID, caseID, concernRoleID, amount, dueDate) VALUES"
        + " (13120, 13100, 13010, 150, DATEADD('DAY', 9, CURRENT_DATE)), (13121, 13100, 13010, 25.5, DATEADD('DAY', 9, CURRENT_DATE)),"
        + " (13122, 13100, 13010, 99, DATEADD('DAY', 30, CURRENT_DATE))");
    Db.user("j13jane");
    // The order is expected to be stored, then external, then system messages, with only the MV2
    // system message present.
    assertEquals(List.of("PMT2004 Payment for {Case.Name}", "PMT2003 Visit",
      "PMT2001 J13 members"), inbox(13010));
    UAPublicMessageAPI publicMessages = new UAPublicMessageAPI();
    // Each of two successive calls returns exactly one "J13" public message, so calling again
    // doesn't change the result.
    for (int call = 0; call < 2; call++) {
      assertEquals(1, publicMessages.listPublicMessages().data.stream().filter(m -> m.title.startsWith("J13")).count());
    }
    // The system messages are deleted by hand once the inbox checks are done.
    Db.sql("DELETE FROM SystemMessage WHERE systemMessageID IN (13070, 13071)");

    Db.user("j13jane");
    UAPaymentMessageType next = new UAPaymentMessageType();
    next.type = "next";
    List<UAPaymentMessage> pay = new PaymentMessageAPI().readPaymentMessages(next).data;
    // Only the components due at the earliest date are summed, 150 + 25.5 = 175.50 due in 9 days,
    // and the component due in 30 days is left out.
    assertEquals("Your next Cash assistance payment of $175.50 is due on "
      + Date.getCurrentDate().addDays(9) + ".", pay.get(0).messageText);
  }

  @Test
  void onlyLinkedUsersReadTheirInbox() {
    Db.user("j13nobody");
    // No user or workspace account was seeded for j13nobody, so listing messages is refused.
    assertThrows(AppException.class, () -> new MessageAPI().listMessages());
  }

  @Test
  void onRequestMessagesFollowTheConcernRoleAskedFor() throws Exception {
    // Concern role 13013 has one client-supplied verification at level VL2 on the data item
    // "Income", with two verification items at levels VL2 and VL1. Application A1 was submitted
    // two days ago with a program application. A2 was submitted eight days ago without one.
    Db.sql("INSERT INTO CaseHeader (caseID, caseTypeCode, concernRoleID, registrationDate) VALUES (13200, 'CT2', 13013, CURRENT_DATE)",
      "INSERT INTO EvidenceDescriptor (evidenceDescriptorID, caseID, participantID) VALUES (13210, 13200, 13013)",
      "INSERT INTO VerifiableDataItem (verifiableDataItemID, name) VALUES (13220, 'Income')",
      "INSERT INTO VerificationRequirement (verificationRequirementID, verifiableDataItemID, clientSupplied,"
        + " verificationLevel) VALUES (13230, 13220, TRUE, 'VL2')",
      "INSERT INTO VDIEDLink (VDIEDLinkID, verifiableDataItemID, evidenceDescriptorID) VALUES (13240, 13220, 13210)",
      "INSERT INTO Verification (verificationID, verificationRequirementID, VDIEDLinkID, verificationStatus, recordStatus)"
        + " VALUES (13250, 13230, 13240, 'VS1', 'RST1')",
      "INSERT INTO VerificationItem (verificationItemID, name, level) VALUES (13260, 'VIN1', 'VL2'), (13261, 'VIN2', 'VL1')",
      "INSERT INTO VerificationItemUtilization (verificationItemUtilizationID, verificationItemID, verifiableDataItemID,"
        + " recordStatus) VALUES (13270, 13260, 13220, 'RST1'), (13271, 13261, 13220, 'RST1')",
      // a bank statement was given, but below the required level
      "INSERT INTO VerificationItemProvided (verificationItemProvidedID, verificationItemUtilizationID, VDIEDLinkID,"
        + " recordStatus) VALUES (13280, 13271, 13240, 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, recordStatus) VALUES (13300, 'Food help', 'RST1')",
      "INSERT INTO IntakeApplication (intakeApplicationID, intakeApplicationTypeID, reference, status, submittedDateTime,"
        + " enteredByUser) VALUES (13310, 13300, 'A1', 'IAS1', DATEADD('DAY', -2, CURRENT_TIMESTAMP), 'j13dora'),"
        + " (13311, 13300, 'A2', 'IAS1', DATEADD('DAY', -8, CURRENT_TIMESTAMP), 'j13dora')",
      "INSERT INTO ProgramType (programTypeID, name, recordStatus) VALUES (13320, 'Food stamps', 'RST1')",
      "INSERT INTO IntakeProgramApplication (intakeProgramApplicationID, intakeApplicationID, programTypeID) VALUES"
        + " (13330, 13310, 13320)");
    List<String> dora = messages("j13dora");
    // Both verification items are named, and only application A1 produces a message.
    assertEquals(List.of("Documents needed: Please send us the following: Pay slip and Bank statement. (Requested on)",
      "Application received: Your Food help application for Food stamps (reference A1) is Pending. (Submitted on)"), dora);
    // a second outstanding verification of the same data item asks for the documents once
    Db.sql("INSERT INTO VerificationRequirement (verificationRequirementID, verifiableDataItemID, clientSupplied,"
        + " verificationLevel) VALUES (13231, 13220, TRUE, 'VL2')",
      "INSERT INTO Verification (verificationID, verificationRequirementID, VDIEDLinkID, verificationStatus, recordStatus)"
        + " VALUES (13251, 13231, 13240, 'VS1', 'RST1')");
    assertEquals(dora, messages("j13dora"));
    Db.user("j13bob");
    // The same two messages appear in 13013's controller inbox while j13bob is selected, because
    // they are built from the concern role passed in.
    assertEquals(List.of("PMT2002 Documents needed", "PMT2005 Application received"), inbox(13013));

    // Disabling config 13045 (type PMT2005) drops the application message, and the finally block
    // switches it back on for other tests even if the assertion fails.
    Db.sql("UPDATE ParticipantMessageConfig SET enabled = FALSE WHERE participantMessageConfigID = 13045");
    try {
      assertEquals(List.of("PMT2002 Documents needed"), inbox(13013));
    } finally {
      Db.sql("UPDATE ParticipantMessageConfig SET enabled = TRUE WHERE participantMessageConfigID = 13045");
    }
  }

  /** A case of the product paying the concern role, its next payment due in that many days. */
  private static FinancialComponentDtls payingCase(long caseID, String reference, long productID, long concernRoleID,
    int dueInDays) throws Exception {
    // The case ID doubles as the component ID base: payingCase(13140, ..., 20) inserts component
    // 13141 due 20 days from today. The returned struct carries the same values the listeners
    // would receive.
    Db.update("INSERT INTO CaseHeader (caseID, caseReference, caseTypeCode, concernRoleID) VALUES (?, ?, 'CT1', ?)",
      caseID, reference, concernRoleID);
    Db.update("INSERT INTO ProductDelivery (caseID, productID) VALUES (?, ?)", caseID, productID);
    Db.update("INSERT INTO FinancialComponent (financialCompID, caseID, concernRoleID, dueDate) VALUES (?, ?, ?,"
      + " DATEADD('DAY', ?, CURRENT_DATE))", caseID + 1, caseID, concernRoleID, dueInDays);
    FinancialComponentDtls component = new FinancialComponentDtls();
    component.financialCompID = caseID + 1;
    component.caseID = caseID;
    component.concernRoleID = concernRoleID;
    component.dueDate = Date.getCurrentDate().addDays(dueInDays);
    return component;
  }

  /** A payment of 40 on the case, its instruction, instrument and line item all numbered id. */
  private static void payment(long id, long caseID, long concernRoleID, Date date) throws Exception {
    // Converts the date for JDBC binding. The financial instruction, instrument, payment
    // instruction and line item all share one ID and an amount of 40 with status PRS1.
    java.sql.Date day = new java.sql.Date(date.asLong());
    Db.update("INSERT INTO FinancialInstruction (finInstructionID, concernRoleID, effectiveDate) VALUES (?, ?, ?)", id,
      concernRoleID, day);
    Db.update("INSERT INTO PaymentInstrument (pmtInstrumentID, concernRoleID, amount, effectiveDate, reconcilStatusCode)"
      + " VALUES (?, ?, 40, ?, 'PRS1')", id, concernRoleID, day);
    Db.update("INSERT INTO PaymentInstruction (pmtInstructionID, finInstructionID, pmtInstrumentID) VALUES (?, ?, ?)",
      id, id, id);
    Db.update("INSERT INTO InstructionLineItem (instructLineItemID, finInstructionID, caseID, amount, creditDebitType,"
      + " instructionLineItemCategory, dueDate) VALUES (?, ?, ?, 40, 'CD2', 'ILC1', ?)", id, id, caseID, day);
  }

  @Test
  void firstPaymentIsAnnounced() throws Exception {
    FinancialComponentDtls component = payingCase(13140, "E1", 13110, 13014, 20);
    raise(FinancialComponentEvent.class, l -> l.componentCreated(component));
    // A component on a case with no payments yet stores a single Message.First.Payment.
    assertEquals("Message.First.Payment", payments(13014));
  }

  @Test
  void issuedPaymentReplacesTheCasesMessage() throws Exception {
    FinancialComponentDtls component = payingCase(13500, "H1", 13110, 13017, 20);
    raise(FinancialComponentEvent.class, l -> l.componentCreated(component));
    payment(13502, 13500, 13017, Date.getDate("20241201"));
    PaymentInstrumentDtls issued = new PaymentInstrumentDtls();
    issued.pmtInstrumentID = 13502;
    issued.concernRoleID = 13017;
    issued.amount = new Money(40);
    raise(PaymentInstrumentEvent.class, l -> l.paymentIssued(issued));
    // A single key is left after paymentIssued, so the case's first-payment message was replaced
    // rather than joined by a second.
    assertEquals("Message.Payment.Latest", payments(13017));
  }

  @Test
  void cancelledPaymentIsIssuedAgain() throws Exception {
    FinancialComponentDtls component = payingCase(13510, "I1", 13110, 13018, 20);
    raise(FinancialComponentEvent.class, l -> l.componentCreated(component));
    payment(13512, 13510, 13018, Date.getDate("20241201"));
    payment(13513, 13510, 13018, Date.getDate("20241205"));
    // Instrument 13512 is set to status PRS2 and given a cancellation request and a regeneration
    // request, while 13513 stays as it was.
    Db.sql("UPDATE PaymentInstrument SET reconcilStatusCode = 'PRS2' WHERE pmtInstrumentID = 13512",
      "INSERT INTO PaymentCancellationRequest (pmtCancellationRequestID, pmtInstrumentID, creationDate) VALUES"
        + " (13514, 13512, '2024-12-03')",
      "INSERT INTO PaymentRegenerationRequest (pmtRegenerationRequestID, pmtInstructionID) VALUES (13515, 13512)");
    PaymentInstrumentKey cancelled = new PaymentInstrumentKey();
    cancelled.pmtInstrumentID = 13512;
    raise(PaymentInstrumentEvent.class, l -> l.paymentCancelled(cancelled));
    assertEquals("Message.Cancelled.Payment", payments(13018));
    FinancialInstructionKey regenerated = new FinancialInstructionKey();
    regenerated.finInstructionID = 13513;
    // The regenerate event names financial instruction 13513, not the cancelled 13512. The message
    // is still expected to quote the cancelled $40.00, the cancellation request's creation date as
    // yyyymmdd and the next due date 20 days ahead.
    raise(PaymentRegenerateEvent.class, l -> l.paymentRegenerated(regenerated));
    assertEquals(List.of("Payment for Cash assistance(I1): Your payment of $40.00 cancelled on 20241203 has been issued"
      + " again. Your next payment is due on " + Date.getCurrentDate().addDays(20) + ". (Issued on)"), messages("j13ivy"));
  }

  @Test
  void suspendedCaseStopsAndRestartsPayments() throws Exception {
    payingCase(13520, "J1", 13111, 13019, 30);
    payment(13522, 13520, 13019, Date.getCurrentDate().addDays(30));
    // The suspend and unsuspend keys go through the case event handler and not a Guice listener
    // set.
    legacy(PRODUCTDELIVERY.SUSPEND, 13520);
    assertEquals("Message.Stopped.Payment", payments(13019));
    legacy(PRODUCTDELIVERY.UNSUSPEND, 13520);
    // The restart message gives today as the restart date and takes the next due date from payment
    // 13522, 30 days ahead.
    assertEquals(List.of("Payment for Food assistance(J1): Your payments restart from " + Date.getCurrentDate()
      + ". Your next payment is due on " + Date.getCurrentDate().addDays(30) + ". (Issued on)"), messages("j13jack"));
  }

  @Test
  void paymentMessagesOnlyForLinkedParticipantsWhenSwitchedOn() throws Exception {
    Db.sql("INSERT INTO CaseHeader (caseID, caseTypeCode, concernRoleID) VALUES (13170, 'CT1', 13012), (13171, 'CT1', 13014)",
      "INSERT INTO ProductDelivery (caseID, productID) VALUES (13170, 13110), (13171, 13110)");
    FinancialComponentDtls component = new FinancialComponentDtls();
    component.caseID = 13170;
    component.concernRoleID = 13012;
    component.dueDate = Date.getCurrentDate().addDays(5);
    // Concern role 13012 has no linked user, so the event stores nothing and payments returns
    // NULL.
    raise(FinancialComponentEvent.class, l -> l.componentCreated(component));
    assertEquals(null, payments(13012));

    // With message generation set to "false", even linked role 13014 gets no row for case 13171,
    // and the finally block clears the key again.
    Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_GENERATE_MESSAGES, "false");
    try {
      component.caseID = 13171;
      component.concernRoleID = 13014;
      raise(FinancialComponentEvent.class, l -> l.componentCreated(component));
      assertEquals(0L, Db.value("SELECT COUNT(*) FROM ParticipantMessage WHERE relatedID = 13171"));
    } finally {
      Configuration.setProperty(EnvVars.ENV_CITIZEN_ACCOUNT_GENERATE_MESSAGES, null);
    }
  }

  @Test
  void meetingEventsInviteUpdateAndCancelLinkedAttendees() throws Exception {
    // Times are hours after today's midnight: 58 and 59 give 10:00 to 11:00 two days ahead, and 34
    // and 35 give 10:00 to 11:00 tomorrow. Attendee 13012 of meeting 13180 has no user name, and
    // 13015 attends both meetings.
    Db.sql("INSERT INTO Users (userName, fullName) VALUES ('j13worker', 'Wendy Worker')",
      "INSERT INTO Activity (activityID, subject, activityTypeCode, startDateTime, endDateTime, locationName, userName)"
        + " VALUES (13180, 'Review', 'AT1', DATEADD('HOUR', 58, CAST(CURRENT_DATE AS TIMESTAMP)),"
        + " DATEADD('HOUR', 59, CAST(CURRENT_DATE AS TIMESTAMP)), 'Main office', 'j13worker'),"
        + " (13181, 'Call', 'AT2', DATEADD('HOUR', 34, CAST(CURRENT_DATE AS TIMESTAMP)),"
        + " DATEADD('HOUR', 35, CAST(CURRENT_DATE AS TIMESTAMP)), 'Phone', 'j13worker')",
      "INSERT INTO ActivityAttendee (activityAttendeeID, activityID, concernRoleID, userName) VALUES"
        + " (13182, 13180, 13015, 'j13finn'), (13183, 13180, 13012, NULL), (13184, 13181, 13015, 'j13finn')");
    Meeting meetings = new Meeting();
    raise(Meeting.MeetingEvents.class, l -> l.postCreateMeeting(meetings.readMeetingDetails(13180)));
    raise(Meeting.MeetingEvents.class, l -> l.postCreateMeeting(meetings.readMeetingDetails(13181)));
    String day = Date.getCurrentDate().addDays(2).toString();
    assertEquals(List.of("Meeting invitation: Review: You are invited to Review on " + day + " from 10:00 AM to 11:00 AM"
      + " at Main office. (Invited on)"), messages("j13finn"));
    // Creating both meetings stores only one message across 13180 and 13181, the invitation
    // checked above.
    assertEquals(1L, Db.value("SELECT COUNT(*) FROM ParticipantMessage WHERE relatedID IN (13180, 13181)"));

    // preModifyMeeting reads the meeting before the location change and postModifyMeeting reads it
    // after, as the host would around an edit.
    raise(Meeting.MeetingEvents.class, l -> l.preModifyMeeting(meetings.readMeetingDetails(13180)));
    Db.sql("UPDATE Activity SET locationName = 'Town hall' WHERE activityID = 13180");
    raise(Meeting.MeetingEvents.class, l -> l.postModifyMeeting(meetings.readMeetingDetails(13180)));
    // After the change the controller inbox holds only the change message, so the invitation was
    // replaced.
    assertEquals(List.of("PMT2003 Meeting changed: {meeting.subject}"), inbox(13015));
    // preCancelMeeting takes only the activity ID, and the REST inbox then shows just the
    // cancellation with the original date and times.
    raise(Meeting.MeetingEvents.class, l -> l.preCancelMeeting(13180));
    assertEquals(List.of("Meeting cancelled: Review: Review on " + day + " from 10:00 AM to 11:00 AM has been cancelled."
      + " (Cancelled on)"), messages("j13finn"));
    // a meeting without an organiser is listed without a contact
    Db.sql("INSERT INTO Activity (activityID, subject, activityTypeCode, startDateTime, endDateTime, locationName)"
        + " VALUES (13185, 'Visit', 'AT1', DATEADD('HOUR', 58, CAST(CURRENT_DATE AS TIMESTAMP)),"
        + " DATEADD('HOUR', 59, CAST(CURRENT_DATE AS TIMESTAMP)), 'Home')",
      "INSERT INTO ActivityAttendee (activityAttendeeID, activityID, concernRoleID, userName) VALUES"
        + " (13186, 13185, 13015, 'j13finn')");
    // Meeting 13185 has no organiser user name, yet its invitation is still expected with the same
    // date and time format.
    raise(Meeting.MeetingEvents.class, l -> l.postCreateMeeting(meetings.readMeetingDetails(13185)));
    assertTrue(messages("j13finn").contains("Meeting invitation: Visit: You are invited to Visit on " + day
      + " from 10:00 AM to 11:00 AM at Home. (Invited on)"));
  }

  @Test
  void appealDecisionsAreAcknowledged() throws Exception {
    // The accepted and the denied event are both raised for concern role 13016, loaded through
    // ConcernRoleDAO, and each is expected to store its own message.
    raise(OnlineAppealRequestEvents.class,
      l -> l.onlineAppealRequestAccepted(GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(13016L)));
    raise(OnlineAppealRequestEvents.class,
      l -> l.onlineAppealRequestDenied(GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(13016L)));
    List<String> gail = messages("j13gail");
    assertEquals(List.of("Appeal request received: We have received your appeal request and will review it. (Received on)",
      "Appeal request not accepted: Your appeal request could not be accepted. (Decided on)"), gail);
    // The stored messages are linked through ParticipantMessageLink to an AdvisorLink whose target
    // is expected to be CitizenAccount_listAppealRequests.
    assertEquals("CitizenAccount_listAppealRequests", Db.value("SELECT l.target FROM AdvisorLink l JOIN"
      + " ParticipantMessageLink j ON j.linkID = l.linkID JOIN ParticipantMessage m ON m.participantMessageID ="
      + " j.participantMessageID WHERE m.concernRoleID = 13016"));
  }
}
