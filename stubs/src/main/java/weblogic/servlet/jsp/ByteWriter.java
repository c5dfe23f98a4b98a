// Stand-in for WebLogic, which can't be had here: the page writer that takes pre-encoded blocks.
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {

    /** Sends bytes already encoded in the page's encoding; text is the same block unencoded. */
    void write(byte[] bytes, String text) throws IOException;

    /** The encoding the blocks were encoded in, and whether every block could be encoded. */
    void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);
}
