/*
 * Extends the external controller with account-based and public message lookups; Guice binds it to
 * the same CitizenMessagesControllerImpl.
 */
package norvora.citizenmessages.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenmessages.impl.CitizenMessagesController;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.common.util.xml.dom.Element;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;

@ImplementedBy(norvora.citizenmessages.internal.impl.CitizenMessagesControllerImpl.class)
public interface CitizenMessageControllerInternal
  extends CitizenMessagesController {

  /**
   * The same messages as getCitizenMessages, but sorted by the comparator and rendered as XML.
   */
  Element getCitizenMessagesAsOrderedXML(
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
    throws AppException, InformationalException;

  ArrayList<ParticipantMessage> getCitizenMessages(
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
    throws AppException, InformationalException;

  /**
   * Needs no account; returns only the public system messages.
   */
  public ArrayList<ParticipantMessage> getPublicMessages()
    throws AppException, InformationalException;

}
