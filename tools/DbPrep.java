/*
 * Runs data binding preparation from six arguments: the app package, then the input res dir and
 * output dirs for stripped layouts, layout-info XML, generated Java and the class log. The
 * anonymous writer places every generated class under the Java output dir. The layout processor
 * strips the layouts and writes layout-info XML, which the base binder then reads back through
 * LayoutInfoInput, so those steps must run in this order.
 */
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Does what AGP's data binding tasks do before javac: strip layouts, write layout-info XML, generate base binding classes. */
public class DbPrep {
    public static void main(String[] a) throws Exception {
        String pkg = a[0];
        File resIn = new File(a[1]);      // res dir holding <layout> files
        File resOut = new File(a[2]);     // stripped layouts for aapt
        File infoOut = new File(a[3]);    // layout-info xml for the annotation processor
        File genOut = new File(a[4]);     // base binding classes (java)
        File logOut = new File(a[5]);     // class log
        // Also creates a "deps" dir beside the log dir; already-existing dirs are left as they
        // are.
        for (File f : new File[] {resIn, resOut, infoOut, genOut, logOut, new File(logOut.getParentFile(), "deps")}) f.mkdirs();
        JavaFileWriter writer = new JavaFileWriter() {
            @Override public void writeToFile(String canonicalName, String contents) {
                try {
                    // Example: "com.x.databinding.FooBinding" is written to
                    // genOut/com/x/databinding/FooBinding.java.
                    File f = new File(genOut, canonicalName.replace('.', '/') + ".java");
                    f.getParentFile().mkdirs();
                    Files.writeString(f.toPath(), contents);
                } catch (Exception e) { throw new RuntimeException(e); }
            }
            @Override public void deleteFile(String canonicalName) {
                new File(genOut, canonicalName.replace('.', '/') + ".java").delete();
            }
        };
        LayoutXmlProcessor p = new LayoutXmlProcessor(pkg, writer, f -> f, true);
        LayoutXmlProcessor.ResourceInput in = new LayoutXmlProcessor.ResourceInput(false, resIn, resOut);
        p.processResources(in, false, true);
        // The binder below reads infoOut, so it must be filled first.
        p.writeLayoutInfoFiles(infoOut);
        LayoutInfoInput.Args args = new LayoutInfoInput.Args(
                Collections.emptyList(), Collections.emptyList(), infoOut, Collections.<File>emptyList(),
                new File(logOut, "artifact"), logOut, pkg, false, null, true, false, true);
        // The lambda returns its package argument unchanged for any name.
        new BaseDataBinder(new LayoutInfoInput(args), (pk, name) -> pk).generateAll(writer);
        System.out.println("DbPrep: done");
    }
}
