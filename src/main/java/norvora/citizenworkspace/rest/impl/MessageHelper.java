package norvora.citizenworkspace.rest.impl;

import norvora.participantmessages.impl.ParticipantMessage;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This class contains helper methods which are used to get the Message data.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class MessageHelper {

  /**
   * Default Constructor.
   */
  public MessageHelper() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method retrieves the image information for the message.
   * <p>
   * This method is used as part of the Citizen Workspace integration.
   * <p>
   *  
   * @param participantMessage The Message we want image information about
   * @return The URL of the Image being retrieved
   */
  public String retrieveMessageImageURL(final ParticipantMessage participantMessage) {

    String iconPath = "";
    // Without an image the result is an empty string and no resource lookup is made.
    if (!participantMessage.getImage().isEmpty()) {
      try {
        // Only the first matching resource is used; its ID is appended to the icon path, for
        // example "/ua/icons/" followed by the ID.
        final ResourceAdmin resourceAdmin = ResourceAdminFactory.newInstance();
        final ResourceName resourceName = new ResourceName();
        resourceName.name = participantMessage.getImage();
        iconPath = CitizenWorkspaceRestAPIConstants.kMessageImagePath +
                       ((ResourceFullDetails) resourceAdmin.readResourceByName(resourceName).dtls
                       .item(0)).resourceID;
      } catch (final AppException e) {
        // the icon path retrieved so far is returned
      } catch (final InformationalException e) {
        // the icon path retrieved so far is returned
      }
    }
    return iconPath;
  }
}
