package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the citizen workspace non reference motivation data from the
 * database
 */
public abstract class CitizenWorkspacePurgeNonReferencedMotivationsProcess
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcess {

}
