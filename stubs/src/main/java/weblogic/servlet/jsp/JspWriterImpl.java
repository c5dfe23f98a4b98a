// Stand-in for WebLogic, which can't be had here: the JSP runtime's writer. It sends the pages'
// pre-encoded blocks as they are and encodes printed text in the page's encoding, straight to the
// response, whose own buffer holds the page until the container commits it.
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * Writes without a buffer of its own: the super call sets a buffer size of 0, getRemaining always
 * reports 0, and clear and clearBuffer reset the response's buffer.
 */
public class JspWriterImpl extends JspWriter implements ByteWriter {

    private final HttpServletResponse response;
    private String encoding;
    private boolean encodedBytesOk = true;

    JspWriterImpl(HttpServletResponse response) {
        super(0, true);
        this.response = response;
        // Starts from the response's encoding; setInitCharacterEncoding replaces it, and every
        // print encodes with whichever is current.
        this.encoding = response.getCharacterEncoding();
    }

    public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
        this.encoding = encoding;
        this.encodedBytesOk = encodedBytesOk;
    }

    /** The block's bytes when they could be encoded, else its text, printed. */
    public void write(byte[] bytes, String text) throws IOException {
        if (encodedBytesOk) {
            response.getOutputStream().write(bytes);
        } else {
            print(text);
        }
    }

    public void print(String s) throws IOException {
        response.getOutputStream().write(String.valueOf(s).getBytes(encoding));
    }

    public void write(char[] chars, int offset, int length) throws IOException {
        print(new String(chars, offset, length));
    }

    public void newLine() throws IOException {
        print(System.lineSeparator());
    }

    public void print(boolean b) throws IOException {
        print(String.valueOf(b));
    }

    public void print(char c) throws IOException {
        print(String.valueOf(c));
    }

    public void print(int i) throws IOException {
        print(String.valueOf(i));
    }

    public void print(long l) throws IOException {
        print(String.valueOf(l));
    }

    public void print(float f) throws IOException {
        print(String.valueOf(f));
    }

    public void print(double d) throws IOException {
        print(String.valueOf(d));
    }

    public void print(char[] s) throws IOException {
        print(String.valueOf(s));
    }

    public void print(Object obj) throws IOException {
        print(String.valueOf(obj));
    }

    public void println() throws IOException {
        newLine();
    }

    public void println(boolean b) throws IOException {
        print(b);
        newLine();
    }

    public void println(char c) throws IOException {
        print(c);
        newLine();
    }

    public void println(int i) throws IOException {
        print(i);
        newLine();
    }

    public void println(long l) throws IOException {
        print(l);
        newLine();
    }

    public void println(float f) throws IOException {
        print(f);
        newLine();
    }

    public void println(double d) throws IOException {
        print(d);
        newLine();
    }

    public void println(char[] s) throws IOException {
        print(s);
        newLine();
    }

    public void println(String s) throws IOException {
        print(s);
        newLine();
    }

    public void println(Object obj) throws IOException {
        print(obj);
        newLine();
    }

    /** The page is held by the response's buffer, which is cleared instead. */
    public void clear() {
        response.resetBuffer();
    }

    public void clearBuffer() {
        response.resetBuffer();
    }

    public void flush() throws IOException {
        response.getOutputStream().flush();
    }

    public void close() throws IOException {
        response.getOutputStream().close();
    }

    public int getRemaining() {
        return 0;
    }
}
