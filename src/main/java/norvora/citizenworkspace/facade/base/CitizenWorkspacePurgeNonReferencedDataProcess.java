package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the citizen workspace non reference data from the database
 */
public abstract class CitizenWorkspacePurgeNonReferencedDataProcess
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcess {

}
