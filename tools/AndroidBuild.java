/*
 * The steps run in a fixed order because each reads what an earlier one wrote. Main AARs are
 * unpacked first, collecting the resource dirs and per-package symbol names that link and
 * writeLibraryRClasses consume. writeLibraryRClasses reads the aapt/R.txt that link writes.
 * writeSourceLists then picks up the R.java files under generated-sources/aapt. The static base
 * and build paths set in main are shared by every step, and several steps skip work when their
 * output is newer than their input.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build (run by exec-maven-plugin, JDK 17 single-file launch):
 * unpack the AARs (jetifying the SmartRefreshLayout ones), link the app's and the AARs' resources
 * with Debian's aapt, write an R class for each AAR package, the Robolectric test config, a copy of
 * android-all without Kotlin module files for kotlinc, and the lists of main sources for kotlinc
 * and javac (every source file less those named in tools/held-out.txt).
 *
 * Usage: java -cp JETIFIER_JARS tools/AndroidBuild.java BASEDIR BUILDDIR ANDROID_ALL_JAR STUB_LIB_DIRS
 */
public class AndroidBuild {
    /**
     * Used to skip R generation for the app package and written into the Robolectric config as the
     * custom package.
     */
    static final String APP_PACKAGE = "com.melmelia.easycrm";
    /**
     * Passed to aapt as --extra-packages, and a package is skipped by writeLibraryRClasses when
     * its name occurs anywhere within this string.
     */
    static final String EXTRA_PACKAGES = "com.melmelia.modulebase";
    /**
     * Given to aapt with -I so app and AAR resources can refer to android: resources.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Set once at the start of main; every step resolves its paths against these.
     */
    static Path base, build;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        Path androidAll = Paths.get(args[2]);
        // Comma-separated paths relative to BASEDIR, e.g. "a,b" gives the two roots a and b.
        List<String> stubLibs = Arrays.asList(args[3].split(","));

        Map<String, Set<String>> packageSymbols = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> mainAars = unpackAars(build.resolve("aar-files/main"), Collections.emptySet(),
                build.resolve("aar-classes"), build.resolve("classes"), packageSymbols, resDirs);
        // The test pass skips every AAR name the main pass returned, so shared AARs are not copied
        // twice, and its null symbol map makes the loop stop before any resource handling.
        unpackAars(build.resolve("aar-files/test"), mainAars,
                build.resolve("aar-test-classes"), build.resolve("test-classes"), null, null);
        // Must precede writeLibraryRClasses, which reads the aapt/R.txt this writes.
        link(resDirs);
        writeLibraryRClasses(packageSymbols);
        writeTestConfig();
        stripKotlinModules(androidAll, build.resolve("kotlinc/android-all-nokotlin.jar"));
        writeSourceLists(stubLibs);
    }

    // ---- AARs ----

    static Set<String> unpackAars(Path dir, Set<String> skip, Path classesA, Path classesB,
                                  Map<String, Set<String>> packageSymbols, List<Path> resDirs) throws Exception {
        Set<String> names = new TreeSet<>();
        // A missing directory yields an empty name set.
        if (!Files.isDirectory(dir)) return names;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // The name is recorded before the skip check, so the returned set also holds skipped
            // AARs.
            String name = aar.getFileName().toString().replace(".aar", "");
            names.add(name);
            if (skip.contains(name)) continue;
            // From here on the jetified copy stands in for the original, including in the
            // freshness check below.
            if (name.startsWith("refresh-")) aar = jetify(aar, name);
            Path out = build.resolve("aar/" + name);
            // An unpack directory newer than its AAR counts as current, and then the class and
            // resource copies below are skipped, relying on an earlier run's output.
            boolean unpacked = Files.exists(out)
                    && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) > 0;
            if (!unpacked) unzip(aar, out);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            if (Files.isDirectory(out.resolve("libs"))) {
                try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Each jar's classes go into both targets, e.g. aar-classes and classes for the
                // main pass.
                if (!unpacked) {
                    unzipClasses(jar, classesA);
                    unzipClasses(jar, classesB);
                }
            }
            if (packageSymbols == null) continue;
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                Path fixed = build.resolve("aar-res/" + name);
                if (!unpacked) copyResForAapt(res, fixed);
                // The directory is listed for aapt even when it was not recopied this run.
                resDirs.add(fixed);
            }
            Path rtxt = out.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                // The package from the first package attribute in the AAR's manifest; AARs that
                // share a package merge into one symbol set.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) {
                    Set<String> syms = packageSymbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                    for (String line : Files.readAllLines(rtxt)) {
                        // R.txt lines read like "int id foo 0x7f0a0001", so the key kept is "id
                        // foo"; values are dropped because aapt assigns fresh ones when linking
                        // everything together.
                        String[] f = line.split(" ");
                        if (f.length >= 3) syms.add(f[1] + " " + f[2]);
                    }
                }
            }
        }
        return names;
    }

    /** SmartRefreshLayout 2.1.0 refers to android.support classes: rewrite them to AndroidX. */
    static Path jetify(Path aar, String name) throws Exception {
        Path out = build.resolve("aar-jetified/" + name + ".aar");
        // The jetified AAR is reused when it is newer than its source.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) > 0) return out;
        Files.createDirectories(out.getParent());
        com.android.tools.build.jetifier.processor.Processor p =
                com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor4(
                        com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, true, null,
                        com.android.tools.build.jetifier.processor.TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(Collections.singleton(
                new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                // Parents are created per file because an archive need not contain entries for its
                // directories.
                Files.createDirectories(target.getParent());
                // Copying from the ZipInputStream reads only up to the end of the current entry.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Manifest entries are skipped so the jars' manifests do not overwrite one another
                // in the shared class directories.
                if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                Path target = out.resolve(e.getName()).normalize();
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three rewrites that aapt 1 needs on AAR resources. */
    static void copyResForAapt(Path res, Path out) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            Path target = out.resolve(res.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            // Matches values and qualified forms such as values-v21.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Turns <id name="x"/> into <item type="id" name="x"/>.
                text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                // Drops format from redeclared android: attributes when name comes first, e.g.
                // <attr name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>; the next line handles format written before name.
                text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                text = text.replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:)", "$1$2");
            } else {
                // Outside values, every "@id/ reference becomes "@+id/ so a referenced id is also
                // declared.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Files.write(target, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- aapt ----

    static void link(List<Path> aarResDirs) throws Exception {
        Path gen = build.resolve("generated-sources/aapt");
        Path aaptOut = build.resolve("aapt");
        Files.createDirectories(gen);
        Files.createDirectories(aaptOut);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES, "-S", base.resolve("src/main/res").toString()));
        for (Path d : aarResDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // -m makes package directories under -J; --output-text-symbols puts R.txt in the aapt
        // directory for writeLibraryRClasses; -F writes resources.ap_, which the test config
        // names.
        cmd.addAll(Arrays.asList("-m", "-J", gen.toString(), "--output-text-symbols", aaptOut.toString(),
                "-F", aaptOut.resolve("resources.ap_").toString(), "--extra-packages", EXTRA_PACKAGES));
        // aapt output goes straight to the build log, and a nonzero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeLibraryRClasses(Map<String, Set<String>> packageSymbols) throws IOException {
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(build.resolve("aapt/R.txt"))) {
            // The limit of 4 keeps array values whole: "int[] styleable Foo { 0x010100d4,
            // 0x7f010001 }" maps key "styleable Foo" to "int[] { 0x010100d4, 0x7f010001 }".
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, Set<String>> e : packageSymbols.entrySet()) {
            String pkg = e.getKey();
            // aapt already wrote R classes for these packages through -J and --extra-packages.
            if (pkg.equals(APP_PACKAGE) || EXTRA_PACKAGES.contains(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String sym : e.getValue()) {
                String value = merged.get(sym);
                // Symbols an AAR lists that are absent from the linked R.txt are left out.
                if (value == null) continue;
                String[] s = sym.split(" "), v = value.split(" ", 2);
                StringBuilder b = types.computeIfAbsent(s[0], k -> new StringBuilder());
                if (v[0].equals("int[]")) {
                    // The "{ ... }" text from R.txt is used directly as a Java array initializer.
                    b.append("    public static final int[] ").append(s[1]).append(" = ").append(v[1]).append(";\n");
                } else {
                    b.append("    public static final int ").append(s[1]).append(" = ").append(v[1]).append(";\n");
                }
            }
            // types is a TreeMap, so nested classes such as attr, id, styleable appear sorted.
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            out.append("}\n");
            // Written under generated-sources/aapt, which writeSourceLists adds as a source root.
            Path file = build.resolve("generated-sources/aapt/" + pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(file.getParent());
            Files.write(file, out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void writeTestConfig() throws IOException {
        // Robolectric looks up com/android/tools/test_config.properties on the test classpath to
        // find the manifest and resources.
        Path file = build.resolve("generated-test-resources/aapt/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        String text = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + build.resolve("aapt/resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** android-all carries Kotlin 1.9 module files that the 1.7 compiler rejects. */
    static void stripKotlinModules(Path in, Path out) throws IOException {
        // Skipped when the stripped jar is newer than android-all.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        Files.createDirectories(out.getParent());
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            byte[] buf = new byte[65536];
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".kotlin_module")) continue;
                // The new entry carries only the name, so sizes and compression are computed
                // afresh on write instead of taken from the source entry.
                zout.putNextEntry(new ZipEntry(e.getName()));
                // read returns -1 at the end of each entry, ending the copy for that entry.
                for (int n; (n = zin.read(buf)) > 0; ) zout.write(buf, 0, n);
                zout.closeEntry();
            }
        }
    }

    // ---- source lists ----

    static void writeSourceLists(List<String> stubLibs) throws IOException {
        Set<String> heldOut = new HashSet<>();
        Path list = base.resolve("tools/held-out.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                // Text after '#' is a comment; each path is relative to BASEDIR and stored as a
                // normalized absolute string to compare with the walked paths.
                String path = line.replaceAll("#.*", "").trim();
                if (!path.isEmpty()) heldOut.add(base.resolve(path).normalize().toString());
            }
        }
        List<Path> mainRoots = new ArrayList<>();
        mainRoots.add(base.resolve("src/main/java"));
        // Stub library roots come from the command line, resolved against BASEDIR.
        for (String lib : stubLibs) mainRoots.add(base.resolve(lib));
        mainRoots.add(build.resolve("generated-sources/aapt"));
        List<String> main = sources(mainRoots, heldOut);
        // kotlinc gets both Kotlin and Java files; javac gets only the Java ones.
        write("kotlinc-main.args", main);
        write("javac-main.args", main.stream().filter(s -> s.endsWith(".java")).collect(Collectors.toList()));
    }

    static List<String> sources(List<Path> roots, Set<String> heldOut) throws IOException {
        List<String> out = new ArrayList<>();
        for (Path root : roots) {
            // Absent roots contribute nothing.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Files are sorted within each root while the roots keep their given order.
                s.map(Path::toString).filter(p -> p.endsWith(".kt") || p.endsWith(".java"))
                        .filter(p -> !heldOut.contains(p)).sorted().forEach(out::add);
            }
        }
        return out;
    }

    static void write(String name, List<String> lines) throws IOException {
        // One path per line, written into the build directory.
        Files.write(build.resolve(name), lines, StandardCharsets.UTF_8);
    }
}
