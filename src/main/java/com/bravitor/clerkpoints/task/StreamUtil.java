/*
 * Stream helpers used by HttpUtil: readString drains an input stream into a string in a given
 * charset, and writeBytes pushes a byte array through a buffer. Both close the stream they were
 * given when they finish.
 */
package com.bravitor.clerkpoints.task;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * Stream工具类
 */
public class StreamUtil {

    /**
     * Returns null for a null stream; otherwise it reads to the end of the stream in 4096-char
     * chunks and closes the stream, also when reading fails.
     */
    public static String readString(InputStream in, String encoding) throws IOException {
        if (in == null) {
            return null;
        }

        Reader reader = null;
        try {
            // InputStreamReader throws NullPointerException for a null encoding and
            // UnsupportedEncodingException for an unknown one, and both reach the catch below.
            reader = new InputStreamReader(in, encoding);
        } catch (Exception e) {
            // Fall back to UTF-8 for a missing or unsupported encoding.
            try {
                reader = new InputStreamReader(in, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                throw new RuntimeException(e1);
            }
        }

        // Uses a 12 KB read-ahead buffer. Closing it also closes reader and the underlying stream,
        // so the later reader.close() has no further effect.
        BufferedReader bBuffReader = new BufferedReader(reader, 12 * 1024);

        StringBuilder sbResult = new StringBuilder();

        char[] buff = new char[4096];
        int len = 0;
        try {
            while ((len = bBuffReader.read(buff)) != -1) {
                sbResult.append(buff, 0, len);
            }
        } finally {
            if (bBuffReader != null) {
                bBuffReader.close();
            }
            if (reader != null) {
                reader.close();
            }
        }

        return sbResult.toString();
    }

    /**
     * Writes all of data and flushes it. A null out or null data does nothing and leaves out open.
     * Closing the buffer also closes out, so callers cannot write to out afterwards.
     */
    public static void writeBytes(OutputStream out, byte[] data) throws IOException {
        if (out == null || data == null) {
            return;
        }

        BufferedOutputStream buffOut = new BufferedOutputStream(out);
        try {
            buffOut.write(data);
            buffOut.flush();
        } finally {
            if (buffOut != null) {
                buffOut.close();
            }
        }
    }
}
