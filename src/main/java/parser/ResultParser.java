/*
 * Unpacks the script once in the constructor and keeps the text, or null when the input does not
 * match, so isValid and getResult only report that stored result. unpack pulls the packer call's
 * arguments out with a regex, splits the word list, then swaps each word of the payload for the
 * list entry that its value in the given radix points to.
 */
package parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unpacks a script packed as eval(function(p,a,c,k,e,d){...}('payload',radix,count,'w1|w2|...'
 * .split('|'))): every word of the payload is a number in the given radix that indexes the word
 * list, and an empty entry keeps the word itself.
 */
public final class ResultParser {
    /**
     * Group 1 is the payload, 2 the radix, 3 the count and 4 the word list. DOTALL lets the lazy
     * groups span line breaks.
     */
    private static final Pattern PACKED = Pattern.compile(
            "}\\s*\\(\\s*'(.*?)'\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String result;

    public ResultParser(String script) {
        this.result = unpack(script);
    }

    public final boolean isValid() {
        return result != null;
    }

    /**
     * The unpacked script; null when the input was not packed.
     */
    public final String getResult() {
        return result;
    }

    private static String unpack(String script) {
        if (script == null) return null;
        Matcher m = PACKED.matcher(script);
        if (!m.find()) return null;
        // Undoes the escaping of quotes and backslashes inside the single-quoted payload.
        String payload = m.group(1).replace("\\'", "'").replace("\\\\", "\\");
        int radix = Integer.parseInt(m.group(2));
        int count = Integer.parseInt(m.group(3));
        // Limit -1 keeps trailing empty entries, so indexes stay aligned with the packed list.
        String[] words = m.group(4).split("\\|", -1);
        // The radix must fit DIGITS (2 to 62) and the list must hold at least count entries;
        // otherwise the input counts as not packed.
        if (radix < 2 || radix > DIGITS.length() || words.length < count) return null;
        Matcher w = WORD.matcher(payload);
        StringBuffer out = new StringBuffer();
        while (w.find()) {
            int index = decode(w.group(), radix);
            // A word that is not a valid number in the radix, falls outside the list or maps to an
            // empty entry stays as written. For example, with radix 36 the word "a" decodes to 10
            // and becomes words[10].
            String word = index >= 0 && index < words.length && !words[index].isEmpty() ? words[index] : w.group();
            // quoteReplacement stops a $ or \ in the list word from being read as a group
            // reference.
            w.appendReplacement(out, Matcher.quoteReplacement(word));
        }
        w.appendTail(out);
        return out.toString();
    }

    /**
     * Reads the word as digits of DIGITS in the given radix and returns -1 for any character
     * outside it.
     */
    private static int decode(String word, int radix) {
        int value = 0;
        for (int i = 0; i < word.length(); i++) {
            int digit = DIGITS.indexOf(word.charAt(i));
            if (digit < 0 || digit >= radix) return -1;
            value = value * radix + digit;
            // A value that wrapped past the int range turns negative and is rejected like a bad
            // digit.
            if (value < 0) return -1;
        }
        return value;
    }
}
