/*
 * Parsing happens once, in the constructor, into an int array; compareTo then only walks the two
 * arrays.
 */
package com.renbera.helpers;

/**
 * A version such as "17.4.1", compared part by part as numbers. A version without dots is taken
 * as packed two digits a part: "141100" is 14.11.00.
 */
public class DotVersion implements Comparable<DotVersion> {

    private final int[] parts;

    public DotVersion(String version) {
        String[] split;
        if (version.contains(".")) {
            split = version.split("\\.");
        } else {
            // Parts are cut from the right in pairs, so an odd length leaves a one-digit first
            // part: "41100" gives 4, 11, 00, and "141100" gives 14, 11, 00. An empty string yields
            // no parts.
            split = new String[(version.length() + 1) / 2];
            for (int i = 0; i < split.length; i++) {
                split[i] = version.substring(Math.max(0, version.length() - 2 * (split.length - i)), version.length() - 2 * (split.length - i - 1));
            }
        }
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            // A non-numeric or empty part, as in "1..2", makes parseInt throw
            // NumberFormatException.
            parts[i] = Integer.parseInt(split[i]);
        }
    }

    @Override
    public int compareTo(DotVersion other) {
        // Missing trailing parts count as 0, so 1.2 equals 1.2.0. The first differing part
        // decides, which makes 1.10 greater than 1.9.
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return Integer.compare(mine, theirs);
            }
        }
        return 0;
    }
}
