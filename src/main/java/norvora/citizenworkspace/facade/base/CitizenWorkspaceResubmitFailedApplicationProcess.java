package norvora.citizenworkspace.facade.base;

/**
 * Facade to resubmit the citizen failed application from the database
 */
public abstract class CitizenWorkspaceResubmitFailedApplicationProcess
implements norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess {

}
