package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for intake application functionality
 */
public abstract class IntakeApplicationFormAPI
implements norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI {
}
