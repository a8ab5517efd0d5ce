// Stand-in for the life event remote system link struct.
package norvora.citizen.lifeeventbroker.internal.struct;

public class LifeEventRmtLinkDtls extends norvora.util.type.struct.Struct<LifeEventRmtLinkDtls> {
  public long lifeEventRmtLinkID;
  public long linkedLifeEventID;
  public long remoteSystemID;
  public norvora.util.type.DateTime dateTimeSubmitted = norvora.util.type.DateTime.kZeroDateTime;
  public int versionNo;
}
