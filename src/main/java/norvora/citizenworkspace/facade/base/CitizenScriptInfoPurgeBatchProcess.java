package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the citizen script info from database
 */
public abstract class CitizenScriptInfoPurgeBatchProcess
implements norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcess {

}
