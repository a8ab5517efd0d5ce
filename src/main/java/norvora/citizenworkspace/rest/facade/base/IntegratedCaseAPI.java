package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs to look up IEG cases
 */
public abstract class IntegratedCaseAPI
  implements norvora.citizenworkspace.rest.facade.intf.IntegratedCaseAPI {
}
