package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge historical data related to the citizen portal when running in
 * offline mode.
 */
public abstract class CitizenPortalPurgeOfflineData
implements norvora.citizenworkspace.facade.intf.CitizenPortalPurgeOfflineData {

}
