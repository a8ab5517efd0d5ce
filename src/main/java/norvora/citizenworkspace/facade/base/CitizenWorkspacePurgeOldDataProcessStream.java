package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the old workspace session data using supplied purge batch
 * parameters.
 */
public abstract class CitizenWorkspacePurgeOldDataProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream {

}
