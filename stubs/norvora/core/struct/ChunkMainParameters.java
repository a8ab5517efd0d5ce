// Stand-in for the core ChunkMainParameters struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ChunkMainParameters extends Struct<ChunkMainParameters> {

  private static final long serialVersionUID = 1L;

  public int chunkSize;
  public boolean dontRunStream;
  public boolean processUnProcessedChunks;
  public int startChunkKey;
  public int unProcessedChunkReadWait;
}
