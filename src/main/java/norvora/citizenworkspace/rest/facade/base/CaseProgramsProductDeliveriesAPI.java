package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs that provide product delivery data
 * relating to cases and programs.
 */
public abstract class CaseProgramsProductDeliveriesAPI implements
  norvora.citizenworkspace.rest.facade.intf.CaseProgramsProductDeliveriesAPI {}
