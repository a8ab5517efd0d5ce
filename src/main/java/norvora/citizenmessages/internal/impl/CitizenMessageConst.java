/*
 * Holds the string names that citizen message code passes to the resource store: properties file
 * names as the first argument and keys inside those files as the second, as the controller does
 * for its no-message entries. Meeting keys are built from the same few segments: Allday or
 * Non.Allday; Invitation, Update or Cancellation; same or different date; with or without contact;
 * and optional location. Keys only have to be unique within their own file, which is why some
 * values repeat across fields.
 */
package norvora.citizenmessages.internal.impl;

/**
 * Every field is a static final String set from a literal, so Java treats it as a compile-time
 * constant and copies its text into each class that uses it; after changing a value, recompile
 * those classes or they keep the old text.
 */
public class CitizenMessageConst {

  /**
   * Unlike the other file-name values in this class, this one carries the .properties extension.
   */
  public final static String kActionMessagesFileName = "ActionMessages.properties";
  
  /**
   * Bare file name with no extension, like the service delivery, referral, meeting, verification,
   * application acknowledgment and no-message file names.
   */
  public final static String kMyPamentsMessagePropertiesFileName = "CitizenMessageMyPayments";

  public final static String kOnlineAppealRequestmessage = "OnlineAppealRequestMessage";

  public final static String kServiceDeliveryMessagePropertiesFileName = "CitizenMessageServiceDelivery";

  public final static String ReferralPropertiesFileName = "CitizenMessageReferral";

  public final static String kMeetingSubject = "meeting.subject";

  /**
   * The value starts with Meeting.Invitation, like the invitation image and alt-text keys further
   * down.
   */
  public final static String kMeetingInvitationTitle = "Meeting.Invitation.Title";

  public final static String kMeetingMessagePropertiesFileName = "CitizenMessageMeetingMessages";

  /**
   * Eight Non.Allday invitation keys follow: same date or DiffDate, each with or without location,
   * each with or without contact. The same-date ones leave out a date segment. Field names say
   * Without, but every value spells it NoContact.
   */
  public final static String kNonAllDayMeetingInvitationWithContact = "Non.Allday.Meeting.Invitation.WithContact";

  public final static String kNonAllDayMeetingInvitationWithoutContact = "Non.Allday.Meeting.Invitation.WithNoContact";

  public final static String kNonAllDayMeetingInvitationWithLocationAndContact = "Non.Allday.Meeting.Invitation.WithLocationAndContact";

  public final static String kNonAllDayMeetingInvitationWithLocationAndWithoutContact = "Non.Allday.Meeting.Invitation.WithLocationAndNoContact";

  public final static String kNonAllDayMeetingInvitationDiffDateWithContact = "Non.Allday.Meeting.Invitation.DiffDate.WithContact";

  public final static String kNonAllDayMeetingInvitationDiffDateWithoutContact = "Non.Allday.Meeting.Invitation.DiffDate.WithNoContact";

  public final static String kNonAllDayMeetingInvitationDiffDateWithLocationAndContact = "Non.Allday.Meeting.Invitation.DiffDate.WithLocationAndContact";

  public final static String kNonAllDayMeetingInvitationDiffDateWithLocationAndWithoutContact = "Non.Allday.Meeting.Invitation.DiffDate.WithLocationAndNoContact";

  /**
   * Allday invitation keys always carry SameDate or DiffDate, giving eight variants across
   * location and contact. Their field order differs from the Non.Allday block, so match keys by
   * value, not by position.
   */
  public final static String kAlldayMeetingInvitationSameDateWithContact = "Allday.Meeting.Invitation.SameDate.WithContact";

  public final static String kAlldayMeetingInvitationSameDateWithoutContact = "Allday.Meeting.Invitation.SameDate.WithNoContact";

  public final static String kAlldayMeetingInvitationDiffDateWithContact = "Allday.Meeting.Invitation.DiffDate.WithContact";

  public final static String kAlldayMeetingInvitationDiffDateWithoutContact = "Allday.Meeting.Invitation.DiffDate.WithNoContact";

  public final static String kAlldayMeetingInvitationSameDateWithLocationAndContact = "Allday.Meeting.Invitation.SameDate.WithLocationAndContact";

  public final static String kAlldayMeetingInvitationSameDateWithLocationAndWithoutContact = "Allday.Meeting.Invitation.SameDate.WithLocationAndNoContact";

  public final static String kAlldayMeetingInvitationDiffDateWithLocationAndContact = "Allday.Meeting.Invitation.DiffDate.WithLocationAndContact";

  public final static String kAlldayMeetingInvitationDiffDateWithLocationAndWithoutContact = "Allday.Meeting.Invitation.DiffDate.WithLocationAndNoContact";

  /**
   * Lower-case dotted names for the meeting's times, dates, contact and location, a different
   * style from the capitalised message keys. meeting.date sits apart from the start and end dates.
   */
  public final static String kMeetingStartTime = "meeting.start.time";

  public final static String kMeetingEndTime = "meeting.end.time";

  public final static String kMeetingDate = "meeting.date";

  public final static String kContactName = "contact.name";

  public final static String kContactDetails = "contact.details";

  public final static String kMeetingLocation = "meeting.location";

  public final static String kMeetingStartDate = "meeting.start.date";

  public final static String kMeetingEndDate = "meeting.end.date";

  /**
   * The update keys below name what changed: DateTime (Date for Allday), Location or
   * DateTimeLocation, each with and without contact.
   */
  public final static String kMeetingUpdateTitle = "Meeting.Update.Title";

  /**
   * These six Non.Allday update keys have no date suffix; their ForDiffDate counterparts follow
   * the Allday block.
   */
  public final static String kNonAllDayMeetingUpdateDateTimeWithContact = "Non.Allday.Meeting.Update.DateTime.WithContact";

  public final static String kNonAllDayMeetingUpdateDateTimeWithoutContact = "Non.Allday.Meeting.Update.DateTime.WithNoContact";

  public final static String kNonAllDayMeetingUpdateLocationWithContact = "Non.Allday.Meeting.Update.Location.WithContact";

  public final static String kNonAllDayMeetingUpdateLocationWithoutContact = "Non.Allday.Meeting.Update.Location.WithNoContact";

  public final static String kNonAllDayMeetingUpdateDateTimeLocationWithContact = "Non.Allday.Meeting.Update.DateTimeLocation.WithContact";

  public final static String kNonAllDayMeetingUpdateDateTimeLocationWithoutContact = "Non.Allday.Meeting.Update.DateTimeLocation.WithNoContact";

  /**
   * Allday update values end in ForSameDate or ForDiffDate, unlike the invitation values, which
   * put SameDate or DiffDate before the contact segment.
   */
  public final static String kAlldayMeetingUpdateDateWithContactForSameDate = "Allday.Meeting.Update.Date.WithContact.ForSameDate";

  public final static String kAlldayMeetingUpdateDateWithNoContactForSameDate = "Allday.Meeting.Update.Date.WithNoContact.ForSameDate";

  public final static String kAlldayMeetingUpdateLocationWithContactForSameDate = "Allday.Meeting.Update.Location.WithContact.ForSameDate";

  public final static String kAlldayMeetingUpdateLocationWithNoContactForSameDate = "Allday.Meeting.Update.Location.WithNoContact.ForSameDate";

  public final static String kAlldayMeetingUpdateDateTimeLocationWithContactForSameDate = "Allday.Meeting.Update.DateTimeLocation.WithContact.ForSameDate";

  public final static String kAlldayMeetingUpdateDateTimeLocationWithNoContactForSameDate = "Allday.Meeting.Update.DateTimeLocation.WithNoContact.ForSameDate";

  public final static String kAlldayMeetingUpdateDateWithContactForDiffDate = "Allday.Meeting.Update.Date.WithContact.ForDiffDate";

  public final static String kAlldayMeetingUpdateDateWithNoContactForDiffDate = "Allday.Meeting.Update.Date.WithNoContact.ForDiffDate";

  public final static String kAlldayMeetingUpdateLocationWithContactForDiffDate = "Allday.Meeting.Update.Location.WithContact.ForDiffDate";

  public final static String kAlldayMeetingUpdateLocationWithNoContactForDiffDate = "Allday.Meeting.Update.Location.WithNoContact.ForDiffDate";

  public final static String kAlldayMeetingUpdateDateTimeLocationWithContactForDiffDate = "Allday.Meeting.Update.DateTimeLocation.WithContact.ForDiffDate";

  public final static String kAlldayMeetingUpdateDateTimeLocationWithNoContactForDiffDate = "Allday.Meeting.Update.DateTimeLocation.WithNoContact.ForDiffDate";

  /**
   * Mirrors the six unsuffixed Non.Allday update keys with a ForDiffDate suffix added.
   */
  public final static String kNonAllDayMeetingUpdateDateTimeWithContactForDiffDate = "Non.Allday.Meeting.Update.DateTime.WithContact.ForDiffDate";

  public final static String kNonAllDayMeetingUpdateDateTimeWithoutContactForDiffDate = "Non.Allday.Meeting.Update.DateTime.WithNoContact.ForDiffDate";

  public final static String kNonAllDayMeetingUpdateLocationWithContactForDiffDate = "Non.Allday.Meeting.Update.Location.WithContact.ForDiffDate";

  public final static String kNonAllDayMeetingUpdateLocationWithoutContactForDiffDate = "Non.Allday.Meeting.Update.Location.WithNoContact.ForDiffDate";

  public final static String kNonAllDayMeetingUpdateDateTimeLocationWithContactForDiffDate = "Non.Allday.Meeting.Update.DateTimeLocation.WithContact.ForDiffDate";

  public final static String kNonAllDayMeetingUpdateDateTimeLocationWithoutContactForDiffDate = "Non.Allday.Meeting.Update.DateTimeLocation.WithNoContact.ForDiffDate";

  /**
   * Repeats the meeting time, date and location names with a rescheduled segment; there is no
   * rescheduled contact name.
   */
  public final static String kMeetingRescheduledStartTime = "meeting.rescheduled.start.time";

  public final static String kMeetingRescheduledEndTime = "meeting.rescheduled.end.time";

  public final static String kMeetingRescheduledDate = "meeting.rescheduled.date";

  public final static String kMeetingRescheduledLocation = "meeting.rescheduled.location";

  public final static String kMeetingRescheduledStartDate = "meeting.rescheduled.start.date";

  public final static String kMeetingRescheduledEndDate = "meeting.rescheduled.end.date";

  /**
   * Image and alt-text keys for invitations, updates and cancellations are spread out; the update
   * alt text sits after the cancellation keys.
   */
  public final static String kMeetingInvitationImage = "Meeting.Invitation.Image";

  public final static String kMeetingInvitationImageAltText = "Meeting.Invitation.Image.AltText";

  public final static String kMeetingUpdateImage = "Meeting.Update.Image";

  public final static String kMeetingCancellationTitle = "Meeting.Cancellation.Title";

  public final static String kMeetingCancellationImage = "Meeting.Cancellation.Image";

  public final static String kMeetingCancellationImageAltText = "Meeting.Cancellation.Image.AltText";

  /**
   * Cancellation keys vary only by Allday date span and by contact, with no location variants.
   */
  public final static String kNonAllDayMeetingCancellationWithContact = "Non.Allday.Meeting.Cancellation.WithContact";

  public final static String kNonAllDayMeetingCancellationWithoutContact = "Non.Allday.Meeting.Cancellation.WithNoContact";

  /**
   * The field names end in ForSameDate or ForDiffDate, but the values put SameDate or DiffDate
   * before the contact segment.
   */
  public final static String kAllDayMeetingCancellationWithContactForSameDate = "Allday.Meeting.Cancellation.SameDate.WithContact";

  public final static String kAllDayMeetingCancellationWithNoContactForSameDate = "Allday.Meeting.Cancellation.SameDate.WithNoContact";

  public final static String kAllDayMeetingCancellationWithContactForDiffDate = "Allday.Meeting.Cancellation.DiffDate.WithContact";

  public final static String kAllDayMeetingCancellationWithNoContactForDiffDate = "Allday.Meeting.Cancellation.DiffDate.WithNoContact";

  public final static String kMeetingUpdateImageAltText = "Meeting.Update.Image.AltText";

  /**
   * A key that names the organizer contact separator, not the separator text itself.
   */
  public final static String kMeetingMessageOrgContactSeparator = "Meeting.message.organizer.contact.details.separator";

  /**
   * The value follows the CitizenMessage prefix of the file-name constants even though the field
   * ends in PropName.
   */
  public final static String kCitizenMessageVerificationMessagePropName = "CitizenMessageVerificationMessages";

  public final static String kVerificationMessageTitle = "Verification.Message.Title";

  public final static String kVerificationMessageBody = "Verification.Message.Body";

  /**
   * Lower-case dotted like the meeting names, unlike the capitalised verification keys around it.
   */
  public final static String kDocumentsToBeSubmitted = "Documents.to.be.submitted";

  public final static String kVerificationImageProperty = "Verification.Image";

  public final static String kVerificationImageAltTextProperty = "Verification.Image.AltText";

  /**
   * A separator key named like the meeting organizer separator above.
   */
  public final static String kVerificationMessageDocumentsSeparator = "Verification.message.documents.separator";

  /**
   * This field spells Acknowledgement and the next ones spell Acknowledgment; the values use
   * Application.Message either way.
   */
  public final static String kApplicationAcknowledgementMessageTitle = "Application.Message.Title";

  public final static String kApplicationAcknowledgmentMessageText = "Application.Message.Body";

  public final static String kApplicationAcknowledgmentPropertiesFileName = "CitizenMessageApplicationAcknowledgment";

  /**
   * Application.name and Application.status pair a capitalised prefix with a lower-case last
   * segment, unlike the other Application keys.
   */
  public final static String kApplicationNameParam = "Application.name";

  /**
   * The value is camel case with no dots, unlike the Application.Form.Name.Link.Target key that
   * follows.
   */
  public final static String kApplicationFormNameLink = "applicationFormNameLink";

  public final static String kApplicationFormNameLinkTarget = "Application.Form.Name.Link.Target";

  /**
   * The intake names are lower-case dotted, like the meeting names.
   */
  public final static String kIntakeApplicationPrograms = "intake.application.programs";

  public final static String kIntakeApplicationReferenceNumber = "intake.application.refNumber";

  public final static String kApplicationStatusParam = "Application.status";

  public final static String kApplicationAcknowledgmentImage = "Application.Image";

  public final static String kApplicationAcknowledgmentImageAltText = "Application.Image.AltText";

  /**
   * The no-message placeholder reads EffectiveDate.Description, and
   * kEffectiveDateDescriptionNextPaymente holds the same value, so which text comes back depends
   * only on the file name passed with it.
   */
  public final static String kEffectiveDateDescription = "EffectiveDate.Description";

  /**
   * Meeting effective-date keys put Update, Invitation or Cancellation between EffectiveDate and
   * Description.
   */
  public final static String kEffectiveDateDescriptionMeetingUpdate = "EffectiveDate.Update.Description";

  public final static String kEffectiveDateDescriptionMeetingInvitation = "EffectiveDate.Invitation.Description";

  public final static String kEffectiveDateDescriptionMeetingCancelled = "EffectiveDate.Cancellation.Description";

  /**
   * Same value as kEffectiveDateDescription.
   */
  public static final String kEffectiveDateDescriptionNextPaymente = "EffectiveDate.Description";

  /**
   * Over- and underpayment keys add OverPayment or UnderPayment as a middle segment.
   */
  public static final String kEffectiveDateDescriptionOverPayment = "EffectiveDate.OverPayment.Description";

  public static final String kEffectiveDateDescriptionUnderPayment = "EffectiveDate.UnderPayment.Description";

  /**
   * Same value as kNoMessageTitleRef; the two resolve to different text only through the file each
   * is read from.
   */
  public static final String kNextPaymentTitle = "Message.Title";

  public static final String kOverPaymentTitle = "Message.OverPayment.Title";

  public static final String kUnderPaymentTitle = "Message.UnderPayment.Title";

  /**
   * Appeal titles follow the Appeal.<kind>.Title form.
   */
  public static final String kAppealAcknowledgementTitle = "Appeal.Acknowledgement.Title";

  public static final String kAppealRejectTitle = "Appeal.Rejected.Title";

  /**
   * Appeal effective-date keys follow the EffectiveDate.<kind>.Description form.
   */
  public static final String kEffectiveDateDescriptionAppealAcknowledgement = "EffectiveDate.Acknowledgement.Description";

  public static final String kEffectiveDateDescriptionAppealRejected = "EffectiveDate.Rejected.Description";

  /**
   * The controller's placeholder reads this file with the three keys below and with
   * kEffectiveDateDescription.
   */
  public static final String kNoMessagePropertiesFileName = "CitizenMessageNoMessages";

  public static final String kNoMessageTitleRef = "Message.Title";

  public static final String kNoMessageBodyRef = "Message.Body";

  /**
   * A bare Image key with no dots; the controller passes the value it finds in the no-message file
   * straight to addImage.
   */
  public static final String kNoMessageImageRef = "Image";

}
