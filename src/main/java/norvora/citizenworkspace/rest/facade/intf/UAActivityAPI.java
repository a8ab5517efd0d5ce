/*
 * Declares the internal facade contract for a user's activity data. Callers can read one activity
 * attachment by its key, list the current user's activities, list providers for a provider key,
 * and create a participant comment, which returns the new comment's key. The interface and each of
 * its four methods carry the internal access level, and every method may throw AppException or
 * InformationalException.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAActivityAttachment;
import norvora.citizenworkspace.rest.facade.struct.UAActivityAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UAActivityList;
import norvora.citizenworkspace.rest.facade.struct.UAComment;
import norvora.citizenworkspace.rest.facade.struct.UACommentKey;
import norvora.citizenworkspace.rest.facade.struct.UAProviderKey;
import norvora.citizenworkspace.rest.facade.struct.UAProviderList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Activity API interface definition.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface UAActivityAPI {

  /**
   * Gets an activity attachment.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAActivityAttachment
    getActivityAttachment(UAActivityAttachmentKey key)
      throws AppException, InformationalException;

  /**
   * Lists all activities for the current user.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAActivityList listActivities()
    throws AppException, InformationalException;

  /**
   * Lists the providers for the given provider key as one provider list. Its internal access
   * annotation repeats the one on the interface, as on the other methods here.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAProviderList listProviders(UAProviderKey key)
    throws AppException, InformationalException;

  /**
  * Create participant comment.
  */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UACommentKey createParticipantComment(UAComment comment)
    throws AppException, InformationalException;

}
