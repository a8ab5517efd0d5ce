package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the citizen script information using supplied
 * purgeBatchParameters.
 */
public abstract class CitizenScriptInfoPurgeBatchProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream {

}
