package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge historical data related to the citizen workspace using
 * supplied purgeBatchParameters.
 */
public abstract class CitizenWorkspacePurgeDataProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream {

}
