package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge historical data related to the citizen workspace.
 */
public abstract class CitizenWorkspacePurgeDataProcess
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcess {

}
