package norvora.citizenworkspace.rest.facade.base;

/**
 * API to support the caseworker screening tasks.
 */
public abstract class ScreeningAPI
  implements norvora.citizenworkspace.rest.facade.intf.ScreeningAPI {}
