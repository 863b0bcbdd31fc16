/*
 * Adds no behaviour to BufferedReader; the buffer has the default size.
 */
package encode;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * The character input of a parser.TokenScanner: the caller's Reader, buffered.
 */
public final class ReaderInput extends BufferedReader {
    public ReaderInput(Reader in) {
        super(in);
    }
}
