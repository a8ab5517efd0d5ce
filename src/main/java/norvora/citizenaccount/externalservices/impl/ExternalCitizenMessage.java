/*
 * Read-only view of a message that another system left for a citizen workspace user, bound by
 * Guice to ExternalCitizenMessageImpl.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;

/**
 * A message another system left for a citizen workspace user.
 */
@ImplementedBy(ExternalCitizenMessageImpl.class)
public interface ExternalCitizenMessage extends StandardEntity {

  /**
   * Gives the type as a ParticipantMessageTypeEntry code table entry; getMessageTypeAsString gives
   * the raw code.
   */
  ParticipantMessageTypeEntry getMessageType();

  String getMessageTypeAsString();

  String getMessageTitle();

  String getMessageBody();

  Date getEffectiveDate();

  /**
   * True when the message is to be shown as a priority message.
   */
  boolean getPriority();
}
