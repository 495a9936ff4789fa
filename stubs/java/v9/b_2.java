// Stand-in for the IAB VAST player bundled with Appodeal (internal): only its view listener type is
// used.
package v9;

public class b_2 {
    public interface c_2 {
        void b();

        void c();
    }
}
