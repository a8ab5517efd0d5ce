package norvora.citizenworkspace.facade.base;

/**
 * Service facade for provider information.
 */
public abstract class ProviderInformation
implements norvora.citizenworkspace.facade.intf.ProviderInformation {

}
