package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Link;
import norvora.advisor.impl.LinkDAO;
import norvora.appeal.impl.OnlineAppealRequestEvents;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.persistence.impl.ParticipantMessage;
import norvora.participantmessages.persistence.impl.ParticipantMessageDAO;
import norvora.participantmessages.persistence.impl.ParticipantMessageLink;
import norvora.participantmessages.persistence.impl.ParticipantMessageLinkDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

/**
 * An event listener for the {@code OnlineAppealRequestEvents} interface.
 */

public class OnlineAppealRequestEventListener extends OnlineAppealRequestEvents {

  /**
   * Resource store name that holds every title, text, link and expiry property used below.
   */
  private static final String kONLINE_APPEAL_REQUEST_MESSAGE = "OnlineAppealRequestMessage";

  private static final String kAPPEAL_ACKNOWLEDGEMENT_TITLE =
    "Appeal.Acknowledgement.Title";

  private static final String kAPPEAL_ACKNOWLEDGEMENT_TEXT =
    "Appeal.Acknowledgement.Text";

  private static final String kNUM_DAYS_TO_EXPIRY = "Num.Days.To.Expiry";
  
  private static final String kAPPEAL_REJECTED_TITLE =
    "Appeal.Rejected.Title";

  private static final String kAPPEAL_REJECTED_TEXT =
    "Appeal.Rejected.Text";
  
  private static final String kYOUR_APPEAL_REQUEST_TARGET =
    "Your.Appeal.Requests.Target";
  
  private static final String kYOUR_APPEAL_REQUEST_LINK =
    "Your.Appeal.Requests.Link";
  
  @Inject
  ParticipantMessageDAO participantMessageDAO;
  
  @Inject
  private ResourceStoreHelper resourceStoreHelper;
  
  @Inject
  private ParticipantMessageLinkDAO participantMessageLinkDAO;
  
  @Inject
  private LinkDAO linkDAO;

  @Override
  public void onlineAppealRequestAccepted(final ConcernRole concernRole)
    throws AppException, InformationalException {

    // An acknowledgement message expires after the configured number of days and carries a link to
    // the user's appeal requests.
    ParticipantMessage participantMessage =
        participantMessageDAO.newInstance();

    participantMessage.setMessageType(ParticipantMessageTypeEntry.APPEAL);
    participantMessage.setConcernRole(concernRole);
    participantMessage.setMessageProperty(kAPPEAL_ACKNOWLEDGEMENT_TEXT);
    participantMessage.setTitleProperty(kAPPEAL_ACKNOWLEDGEMENT_TITLE);
    participantMessage.setPropertyFileName(kONLINE_APPEAL_REQUEST_MESSAGE);
    participantMessage.setEffectiveDateTime(
        TransactionInfo.getSystemDateTime());
    participantMessage.setExpiryDateTime(getExpiryDateTime());
    participantMessage.setImage("");
    // The message must be inserted before the link, since the link row refers to the stored
    // message.
    participantMessage.insert();
    addAppealRequestListLink(participantMessage);
  }

  @Override
  public void onlineAppealRequestDenied(final ConcernRole concernRole)
    throws AppException, InformationalException {

    // Same as the accepted message, but with rejection text and no link added.
    ParticipantMessage participantMessage =
        participantMessageDAO.newInstance();

    participantMessage.setMessageType(ParticipantMessageTypeEntry.APPEAL);
    participantMessage.setConcernRole(concernRole);
    participantMessage.setMessageProperty(kAPPEAL_REJECTED_TEXT);
    participantMessage.setTitleProperty(kAPPEAL_REJECTED_TITLE);
    participantMessage.setPropertyFileName(kONLINE_APPEAL_REQUEST_MESSAGE);
    participantMessage.setEffectiveDateTime(
        TransactionInfo.getSystemDateTime());
    participantMessage.setExpiryDateTime(getExpiryDateTime());
    participantMessage.setImage("");
    participantMessage.insert();
  }
  
  /**
   * Creates and stores a new link on the specified participant message.
   *
   * @param participantMsg
   *          The participant message.
   * @param linkName
   *          The friendly name of the link.
   * @param linkURL
   *          The link URL.
   * @param isModal
   *          A flag indicating whether the link is a modal link to be shown in
   *          a pop-up.
   * @return The saved link.
   */
  protected Link addMessageLink(final ParticipantMessage participantMsg,
    final String linkName, final String linkURL, final boolean isModal)
    throws InformationalException {

    final ParticipantMessageLink messageLink =
      participantMessageLinkDAO.newInstance();

    // The link record is inserted first so the join record can refer to it.
    final Link link = linkDAO.newInstance();
    link.setName(linkName);
    link.setTarget(linkURL);
    link.setModal(isModal);
    link.insert();

    messageLink.setLink(link);
    messageLink.setParticipantMessage(participantMsg);

    messageLink.insert();

    return link;
  }
  
  /**
   * Adds a link to the message that will take the user to their list of appeal
   * requests.
   *
   * @param participantMessage
   *          The {@code ParticipantMessage} object.
   */
  private void addAppealRequestListLink(
    final ParticipantMessage participantMessage)
    throws InformationalException, AppException {

    // Link name and target are both read from the same resource store as the message text.
    addMessageLink(participantMessage, getProperty(kYOUR_APPEAL_REQUEST_LINK),
      getProperty(kYOUR_APPEAL_REQUEST_TARGET), false);
  }
  
  /**
   * Retrieves the property for the relevant resource store file.
   *
   * @param property
   *          The property key.
   * @return The property value.
   */
  private String getProperty (final String property)
    throws AppException, InformationalException {
    
    return resourceStoreHelper.getPropertyValue(kONLINE_APPEAL_REQUEST_MESSAGE,
      property);
  }
  
  /**
   * Returns the message expiry date/time which is the days set in the
   * properties file
   * @return message expiry date/time 
   */
  private DateTime getExpiryDateTime() throws AppException, InformationalException {
    // The expiry length comes from the resource store, e.g. "3" gives 72 hours after the
    // transaction time.
    String numDaysExpiry = resourceStoreHelper.getPropertyValue(kONLINE_APPEAL_REQUEST_MESSAGE,
      kNUM_DAYS_TO_EXPIRY);
    int numDays = 0;
    try {
      // A missing or non-numeric value falls back to seven days, that is 168 hours.
      numDays = Integer.valueOf(numDaysExpiry);
      // Conversion from days to hours
      return TransactionInfo.getSystemDateTime().addTime(numDays * 24, 0, 0);
    } catch (NumberFormatException nfe) {
      // default expiry value of 7 days is set in case of an invalid
      // property value
      return TransactionInfo.getSystemDateTime().addTime(7 * 24, 0, 0);
    }
  }
}
