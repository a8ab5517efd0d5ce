package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the citizen workspace old data from the database
 */
public abstract class CitizenWorkspacePurgeOldDataProcess
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcess {

}
