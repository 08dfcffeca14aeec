/*
 * Prepares generated sources before compilation. Main AARs are unpacked into target/classes with
 * their res held in memory, and test AARs into target/test-classes with no res. XML resources are
 * rewritten by fix and copied under target/aar-res. aapt then packages them with the app's own res
 * into R.java files under generated-sources/r, which get one extra constant. Last, gcc compiles
 * the native C source into target/native/libnative-lib.so.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import static java.nio.charset.StandardCharsets.*;

/** generate-sources step: unpacks the AARs, makes their res readable by aapt v1, runs aapt, builds the JNI stand-in. */
public class PrepareResources {
    static final Pattern MACRO = Pattern.compile("@macro/(\\w+)"), NEW_SDK = Pattern.compile("-v(\\d+)(-|$)");

    public static void main(String[] args) throws Exception {
        Path t = Path.of("target"), gen = t.resolve("generated-sources/r"), resDir = t.resolve("aar-res");
        Map<String, byte[]> res = new TreeMap<>();
        Set<String> pkgs = new TreeSet<>();
        for (Path aar : aars(t.resolve("aars"))) unpack(aar, t.resolve("classes"), res, pkgs);
        for (Path aar : aars(t.resolve("test-aars"))) unpack(aar, t.resolve("test-classes"), null, null);
        Map<String, String> macros = new HashMap<>();
        Matcher m = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>").matcher("");
        // Definitions are gathered from every resource before any file is fixed, since a reference
        // may point into another file or AAR. A repeated name keeps the value found last in key
        // order.
        for (byte[] b : res.values()) for (m.reset(new String(b, UTF_8)); m.find(); ) macros.put(m.group(1), m.group(2));
        delete(resDir);
        delete(gen);
        // Names starting with material- sort first (false orders before true), then
        // alphabetically, which fixes where their -S directories fall.
        Set<String> libs = new TreeSet<>(Comparator.comparing((String s) -> !s.startsWith("material-")).thenComparing(s -> s));
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            String[] p = e.getKey().split("/");
            // Keys split as aar/res/folder/file, so deeper paths are skipped, as are folders at
            // API 30 or above: values-v31 is dropped and values-v21 kept.
            if (p.length != 4 || NEW_SDK.matcher(p[2]).find() && Integer.parseInt(matchGroup(NEW_SDK, p[2])) >= 30) continue;
            Path out = resDir.resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, p[3].endsWith(".xml") ? fix(p[2], new String(e.getValue(), UTF_8), macros).getBytes(UTF_8) : e.getValue());
            // Only AARs with at least one written file get a -S directory.
            libs.add(p[0]);
        }
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(), "-F", "target/resources.ap_"));
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        if (Files.isDirectory(Path.of("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        for (String lib : libs) cmd.addAll(List.of("-S", resDir.resolve(lib + "/res").toString()));
        // Lists, colon-separated, each library package whose classes were found to reference their
        // own R.
        cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
        run(cmd);
        try (Stream<Path> s = Files.walk(gen)) {
            // fix strips the android:lStar attr, so ColorStateListItem_android_lStar is added
            // after the first ColorStateListItem_lStar with the same value: lStar = 2 gains
            // android_lStar = 2.
            for (Path r : s.filter(p -> p.endsWith("R.java")).toList())
                Files.writeString(r, Files.readString(r).replaceFirst("(\n\\s*)(public static final int ColorStateListItem_)lStar = (\\d+);",
                        "$0$1$2android_lStar = $3;"));
        }
        String jh = System.getProperty("java.home");
        Files.createDirectories(t.resolve("native"));
        run(List.of("gcc", "-shared", "-fPIC", "-I" + jh + "/include", "-I" + jh + "/include/linux",
                "stubs/native-lib/native-lib.c", "-o", "target/native/libnative-lib.so"));
    }

    /**
     * The caller must know the pattern matches: find's result is ignored, so group(1) throws
     * IllegalStateException otherwise.
     */
    static String matchGroup(Pattern p, String s) {
        Matcher m = p.matcher(s);
        m.find();
        return m.group(1);
    }

    static List<Path> aars(Path dir) throws IOException {
        // Sorted, so that when two AARs hold the same class path the same one is written last on
        // every run.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    }

    /** Classes into {@code classes}; res into {@code res} keyed "aar/res/folder/file"; the package into {@code pkgs} when its classes use its R. */
    static void unpack(Path aar, Path classes, Map<String, byte[]> res, Set<String> pkgs) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", ""), ref = null;
        List<byte[]> jars = new ArrayList<>();
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                byte[] b = z.getInputStream(e).readAllBytes();
                // Jars are buffered because the manifest package, needed to scan them, may come
                // later in the archive.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) jars.add(b);
                else if (n.equals("AndroidManifest.xml")) ref = matchGroup(Pattern.compile("package=\"([^\"]+)\""), new String(b, UTF_8));
                else if (res != null && n.startsWith("res/")) res.put(name + "/" + n, b);
            }
        }
        boolean uses = false;
        for (byte[] jar : jars) {
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
                    byte[] b = in.readAllBytes();
                    Path out = classes.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    Files.write(out, b);
                    // ISO-8859-1 maps each byte to one char, so class-file text survives intact:
                    // package androidx.core is found as androidx/core/R$, matching R$id, R$string
                    // and the like.
                    uses |= e.getName().endsWith(".class") && new String(b, ISO_8859_1).contains(ref.replace('.', '/') + "/R$");
                }
            }
        }
        if (uses && pkgs != null) pkgs.add(ref);
    }

    /** Rewrites the aapt2-only syntax that aapt v1 rejects. */
    static String fix(String folder, String s, Map<String, String> macros) {
        s = s.replaceAll("\\s*<macro name=\"\\w+\">[^<]*</macro>", "");
        while (s.contains("@macro/")) s = MACRO.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
        s = s.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>")
                .replaceAll("<dimen name=(\"[^\"]+\")>([\\d.]+%)</dimen>", "<item name=$1 type=\"dimen\">$2</item>")
                .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        // An attr naming an android: attribute loses its format, so attr name="android:textColor"
        // format="color" keeps only its name.
        s = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(s)
                .replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll(" format=\"[^\"]*\"", "")));
        // In layout and xml folders, "@id/ becomes "@+id/, so an id first seen there is created
        // rather than reported missing.
        return folder.startsWith("layout") || folder.startsWith("xml") ? s.replace("\"@id/", "\"@+id/") : s;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall the child process.
        String out = new String(p.getInputStream().readAllBytes(), UTF_8);
        int rc = p.waitFor();
        out.lines().filter(l -> !l.contains("has no default translation")).forEach(System.out::println);
        if (rc != 0) {
            System.err.println(cmd.get(0) + " failed with exit code " + rc);
            System.exit(rc);
        }
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits each child before its parent, so every directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
