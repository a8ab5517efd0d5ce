package norvora.citizenworkspace.facade.base;

/**
 * Page player engine easy API implementation.
 */
public abstract class PagePlayerEngine
implements norvora.citizenworkspace.facade.intf.PagePlayerEngine {

}
