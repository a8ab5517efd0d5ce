package norvora.citizenworkspace.facade.base;

/**
 * Facade to resubmit the citizen failed LifeEvent from the database using the
 * purge batch parameters.
 */
public abstract class CitizenWorkspaceResubmitFailedLifeEventProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream {

}
