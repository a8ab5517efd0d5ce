// Stand-in for the life event by working data key struct.
package norvora.citizen.lifeeventbroker.internal.struct;

public class ReadByWorkingData extends norvora.util.type.struct.Struct<ReadByWorkingData> {
  public long workingData;
}
