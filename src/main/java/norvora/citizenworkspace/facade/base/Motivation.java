package norvora.citizenworkspace.facade.base;

/**
 * This is the service facade for Motivation data.
 */

public abstract class Motivation
implements norvora.citizenworkspace.facade.intf.Motivation {

}
