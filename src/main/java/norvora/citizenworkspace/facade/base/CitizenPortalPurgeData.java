package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge historical data related to the citizen portal.
 */
public abstract class CitizenPortalPurgeData
implements norvora.citizenworkspace.facade.intf.CitizenPortalPurgeData {

}
