package norvora.citizenworkspace.facade.base;

/**
 * Facade to resubmit the citizen failed life event from the database
 */
public abstract class CitizenWorkspaceResubmitFailedLifeEventProcess
implements norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess {

}
