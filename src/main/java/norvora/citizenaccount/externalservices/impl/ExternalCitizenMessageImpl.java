/*
 * Exposes one external message's details row. Each getter returns its stored field, except
 * getMessageType, which turns the stored code into a code table entry.
 */
package norvora.citizenaccount.externalservices.impl;

import norvora.citizenaccount.externalservices.struct.ExternalCitizenMessageDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.util.type.Date;

class ExternalCitizenMessageImpl extends PlainEntityImpl<ExternalCitizenMessageDtls>
  implements ExternalCitizenMessage {

  protected ExternalCitizenMessageImpl() {
  }

  @Override
  public ParticipantMessageTypeEntry getMessageType() {
    // Looks the stored messageType code up with ParticipantMessageTypeEntry.get on every call;
    // getMessageTypeAsString returns the same code without converting it.
    return ParticipantMessageTypeEntry.get(getDtls().messageType);
  }

  @Override
  public String getMessageTypeAsString() {
    return getDtls().messageType;
  }

  @Override
  public String getMessageTitle() {
    return getDtls().messageTitle;
  }

  @Override
  public String getMessageBody() {
    return getDtls().messageBody;
  }

  @Override
  public Date getEffectiveDate() {
    return getDtls().effectiveDate;
  }

  @Override
  public boolean getPriority() {
    return getDtls().priority;
  }
}
