package norvora.citizenworkspace.facade.base;

/**
 * Service facade for Triage data.
 */
public abstract class Triage
implements norvora.citizenworkspace.facade.intf.Triage {

}
