package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the non referenced data for citizen workspace using supplied
 * purgeBatchParameters.
 */
public abstract class CitizenWorkspacePurgeNonReferencedDataProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream {

}
