// Stand-in for the life event key struct.
package norvora.citizen.lifeeventbroker.internal.struct;

public class LifeEventKey extends norvora.util.type.struct.Struct<LifeEventKey> {
  public long lifeEventID;
}
