/*
 * Builds the list of messages shown to the logged-in citizen workspace account. listMessages runs
 * security checks and confirms an account exists for the program user. It then fetches the
 * account's messages and skips those of the NOMESSAGE type. For each remaining message, the
 * strategy keyed by the message type code builds the title and text, and the icon, type, rich-text
 * flag and effective date are added. All collaborators are injected by the constructor through the
 * global injector.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenmessages.internal.impl.CitizenMessageControllerInternal;
import norvora.citizenworkspace.rest.facade.struct.UAMessage;
import norvora.citizenworkspace.rest.facade.struct.UAMessageList;
import norvora.citizenworkspace.rest.impl.MessageHelper;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.impl.ParticipantMessageStrategy;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.List;
import java.util.Map;

@AccessLevel(AccessLevelType.INTERNAL)
public class MessageAPI extends norvora.citizenworkspace.rest.facade.base.MessageAPI {

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private CitizenMessageControllerInternal citizenMessageControllerInternal;

  @Inject
  private MessageHelper messageHelper;

  /**
   * Strategies keyed by message type code; the code of each message picks the strategy that builds
   * its title and text.
   */
  @Inject
  private Map<String, ParticipantMessageStrategy> participantmessageStrategy;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  public MessageAPI() {

    // The class is built with new, so the @Inject fields are filled here; without this call every
    // collaborator would be null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public UAMessageList listMessages() throws AppException, InformationalException {

    UAMessageList uaMessageList = new UAMessageList();

    // Security checks run before any account or message data is read.
    citizenAccountSecurity.performDefaultSecurityChecks();

    // The account is looked up by the program user of the current transaction; a null result
    // returns the empty list and no messages are fetched.
    final CitizenWorkspaceAccountInfo cwAccountInfo =
      this.citizenWorkspaceAccountManager
        .readAccountBy(TransactionInfo.getProgramUser());

    if (null != cwAccountInfo) {
      // Messages are fetched with the logged-in user's account info from a separate call, not with
      // the cwAccountInfo read above.
      final List<ParticipantMessage> messageList =
          citizenMessageControllerInternal.getCitizenMessages(citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo());

      // A null message list is treated the same as no messages.
      if (null != messageList) {
        for (final ParticipantMessage participantMessage : messageList) {
          // NOMESSAGE entries produce no UAMessage and are left out of the result.
          if (participantMessage.getType().getCode().equals(ParticipantMessageTypeEntry.NOMESSAGE
            .getCode())) {
            continue;
          }

          final UAMessage messageDetails = new UAMessage();

          // The same strategy lookup is done twice, once for the title and once for the text, both
          // keyed by the message's type code.
          messageDetails.title = this.participantmessageStrategy
            .get(participantMessage.getType().getCode())
            .buildMessageTitle(participantMessage);
          messageDetails.messageText = this.participantmessageStrategy
            .get(participantMessage.getType().getCode())
            .buildMessageText(participantMessage);
          messageDetails.messageIcon = this.messageHelper
            .retrieveMessageImageURL(participantMessage);
          messageDetails.messageType = participantMessage.getType().getCode();
          messageDetails.isRichText = participantMessage.isRichText();
          // effectiveDate is built from the message's effective date-time, and the description is
          // passed through separately.
          messageDetails.effectiveDate =
            new Date(participantMessage.getEffectiveDateTime());
          messageDetails.effectiveDateDescription =
            participantMessage.getEffectiveDateTimeDescription();
          // An empty description is replaced with the "EffectiveDate.Description" value from the
          // "CitizenMessageNoMessages" resource, so the client gets text instead of a blank.
          if (messageDetails.effectiveDateDescription.equals("")) {
            messageDetails.effectiveDateDescription =
              this.resourceStoreHelper.getPropertyValue(
                "CitizenMessageNoMessages", "EffectiveDate.Description");
          }
          uaMessageList.data.add(messageDetails);
        }
      }
    }

    return uaMessageList;
  }
}
