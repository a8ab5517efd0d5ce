package norvora.citizenworkspace.facade.base;

/**
 * Facade to resubmit the citizen failed App from the database using the
 * supplied purgeBatchParameters.
 */
public abstract class CitizenWorkspaceResubmitFailedApplicationProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream {

}
