package norvora.citizenworkspace.facade.base;

/**
 * Service facade for screening results.
 */

public abstract class ScreeningResults
implements norvora.citizenworkspace.facade.intf.ScreeningResults {

}
