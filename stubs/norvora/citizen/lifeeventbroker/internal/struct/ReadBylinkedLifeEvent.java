// Stand-in for the remote system link by life event key struct.
package norvora.citizen.lifeeventbroker.internal.struct;

public class ReadBylinkedLifeEvent extends norvora.util.type.struct.Struct<ReadBylinkedLifeEvent> {
  public long linkedLifeEventID;
}
