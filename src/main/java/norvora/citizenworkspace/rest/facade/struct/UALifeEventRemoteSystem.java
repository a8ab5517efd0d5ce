/*
 * Describes a remote system linked to life events by id, localizable name and description, and
 * display order, all optional. Lists of them are held by UAListLifeEventRemoteSystems.data.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UALifeEventRemoteSystem
  extends Struct<UALifeEventRemoteSystem> {

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long remoteSystemId;

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String name = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * An int that is 0 when unset, so unordered entries share that value.
   */
  @DomainDefinitionAnnotation(
    main = "DISPLAY_ORDER",
    mandatory = false,
    base = "DISPLAY_ORDER")
  public int displayOrder;

  private static final long serialVersionUID = -666434962L;

}
