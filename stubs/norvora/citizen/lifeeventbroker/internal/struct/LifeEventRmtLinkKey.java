// Stand-in for the life event remote system link key struct.
package norvora.citizen.lifeeventbroker.internal.struct;

public class LifeEventRmtLinkKey extends norvora.util.type.struct.Struct<LifeEventRmtLinkKey> {
  public long lifeEventRmtLinkID;
}
