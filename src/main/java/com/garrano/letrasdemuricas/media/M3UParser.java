/*
 * Turns a playlist address into a list of stream URLs. It opens the address, reads it line by line
 * and keeps from each line the text starting at its first "http". The connection's own URL is
 * appended last as a fallback entry. A failure to connect falls back to a list holding only the
 * given address.
 */
package com.garrano.letrasdemuricas.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class M3UParser {

    /**
     * A malformed URL or a failed connection yields a one-element list holding the input string.
     */
    public LinkedList<String> getRawUrl(String url) {
        LinkedList<String>  murls = new LinkedList<String>();
        try {
            return getRawUrl(getConnection(url));
        }
        catch (MalformedURLException e) {}
        catch (IOException e) {}

        murls.add(url);
        return murls;
    }

    public LinkedList<String> getRawUrl(URLConnection conn) {
        String line, murl;
        LinkedList<String> murls = new LinkedList<String>();

        try {
            BufferedReader br = new BufferedReader(
                new InputStreamReader(conn.getInputStream()));
            try {
                while ((line = br.readLine()) != null) {
                    murl = parseLine(line);
                    if (murl != null && !murl.equals(""))
                        murls.add(murl);
                }
            }
            catch (IOException e) {
            }
            finally { br.close(); }
        }
        catch (MalformedURLException e) {}
        catch (IOException e) {
            murls.add(conn.getURL().toString());
            return murls;
        }

        murls.add(conn.getURL().toString());
        return murls;
    }

    private String parseLine(String line) {
        if (line == null)
            return null;

        line = line.trim();
        if ((line.indexOf("http")) >= 0)
            return line.substring(line.indexOf("http"));

        return "";
    }

    private URLConnection getConnection(String url) throws MalformedURLException, IOException {
        return new URL(url).openConnection();
    }
}
