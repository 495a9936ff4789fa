package app.source.extract;

/**
 * Helpers for the pages the extractors read.
 */
public final class HttpUtil {
    /**
     * The last stream address an extractor built.
     */
    public static String lastUrl;

    private HttpUtil() {
    }

    /**
     * The packed player script of a page (eval(function(p,a,c,k,e,d)...)), up to the end of its
     * call; the whole text when the page holds none.
     */
    public static String prepare(String page) {
        if (page == null) return "";
        int start = page.indexOf("eval(function(p,a,c,k,e,");
        if (start < 0) return page;
        int end = page.indexOf("</script>", start);
        return (end < 0 ? page.substring(start) : page.substring(start, end)).trim();
    }
}
