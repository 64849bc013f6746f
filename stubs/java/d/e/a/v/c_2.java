// Stand-in for AndroidVideoCache (not served by Maven Central): the file-name generator under its shortened name, mapping a URL to its cache file name.
package d.e.a.v;

public interface c_2 {
    String a(String url);
}
