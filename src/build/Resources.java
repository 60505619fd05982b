/*
 * Prepares Android resources for tests. Each runtime AAR is unpacked once under target/aar; its
 * jars' classes go to target/classes, and its res and assets are merged with the app's. Test-only
 * AARs add classes to target/test-classes and nothing else. One aapt run then writes
 * resources.ap_, the R.java sources under target/generated-sources/r and a text R.txt in target.
 * Finally each library package gets an R.java holding its own symbols with the app's final ids.
 * main sets the shared static paths base and target first, and unpack relies on target being set.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step: unpacks the AARs, compiles the app's and the AARs' resources with aapt into a
 * resources .ap_ for Robolectric, and writes R.java for the app packages and each library package.
 * Usage: java Resources.java basedir runtimeAarList testAarList extraPackages
 */
public class Resources {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        List<String> runtime = list(args[1]);
        List<String> test = list(args[2]);
        // An AAR on both lists is handled only as a runtime one; list returns a mutable ArrayList,
        // which removeAll needs.
        test.removeAll(runtime);

        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // Maps each library package to its R.txt, in AAR order; a second AAR with the same package
        // replaces the path but keeps the first position.
        Map<String, Path> symbols = new LinkedHashMap<>();
        for (String aar : runtime) {
            Path dir = unpack(aar, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(fixRes(dir));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path rTxt = dir.resolve("R.txt");
            // unpack always leaves an R.txt, so size never fails on a missing file; an empty one
            // marks a library without symbols, and its manifest is then not read.
            if (Files.size(rTxt) > 0) symbols.put(packageOf(dir.resolve("AndroidManifest.xml")), rTxt);
        }
        // Test AARs contribute classes only; their resources and symbols are ignored.
        for (String aar : test) unpack(aar, target.resolve("test-classes"));

        Path assets = target.resolve("assets");
        deleteTree(assets);
        // Copying runs last to first with overwrite, so the first AAR's file wins over later ones,
        // and the app's own assets, copied at the end, win over all. Example: a.aar and b.aar both
        // holding x.png are copied as b, a, app, which leaves a's x.png unless the app has one.
        Collections.reverse(assetDirs);
        assetDirs.add(base.resolve("src/main/assets"));
        for (Path dir : assetDirs) copyTree(dir, assets);
        // Makes sure the -A folder exists even when nothing was copied, since copyTree skips
        // missing sources.
        Files.createDirectories(assets);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-A", assets.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        // --output-text-symbols puts the R.txt read below into target, and --extra-packages, taken
        // verbatim from the fourth argument, makes aapt generate R for those packages too.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "--extra-packages", args[3]));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // On failure nothing after this runs, so no library R is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // The limit of 4 keeps an array value whole. Example: int[] styleable Foo {
            // 0x7f010000, 0x7f010001 } gives the key styleable Foo and the value { 0x7f010000,
            // 0x7f010001 }.
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : symbols.entrySet()) writeLibraryR(e.getKey(), e.getValue(), values, gen);
    }

    static List<String> list(String file) throws IOException {
        // Reads the whole file in the platform charset, trims it and splits on the path separator,
        // which is : on Unix; an empty file gives an empty list rather than one empty name.
        String text = new String(Files.readAllBytes(Paths.get(file))).trim();
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    /** Unzips an AAR once and puts the classes of its jars into classesDir. */
    static Path unpack(String aar, Path classesDir) throws IOException {
        // Example: /repo/foo-1.0.aar unpacks to target/aar/foo-1.0.
        Path dir = target.resolve("aar").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
        // An existing folder counts as done, and nothing is extracted again, classes included.
        if (Files.isDirectory(dir)) return dir;
        // Extracting into a .tmp folder and moving it at the end means the final folder exists
        // only after a complete unpack; leftovers of a broken run are deleted first.
        Path tmp = Paths.get(dir + ".tmp");
        deleteTree(tmp);
        unzip(Paths.get(aar), tmp);
        List<Path> jars = new ArrayList<>(List.of(tmp.resolve("classes.jar")));
        // Every entry in libs is unzipped as a jar, whatever its name.
        if (Files.isDirectory(tmp.resolve("libs"))) try (Stream<Path> s = Files.list(tmp.resolve("libs"))) { s.forEach(jars::add); }
        for (Path jar : jars) if (Files.exists(jar)) unzip(jar, classesDir);
        // An empty R.txt stands for no symbols, so main can always size it.
        if (!Files.exists(tmp.resolve("R.txt"))) Files.createFile(tmp.resolve("R.txt"));
        Files.move(tmp, dir);
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path would land outside to, such as ../x, are skipped,
                // and so is everything under META-INF/.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Later archives overwrite files of the same name.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies an AAR's res/ with the three changes Debian's aapt needs. */
    static Path fixRes(Path dir) throws IOException {
        Path out = dir.resolve("res-fixed");
        // An already fixed folder is reused as it is.
        if (Files.isDirectory(out)) return out;
        // Keeps only the name of an android: attr and drops a format attribute before or after it.
        // Example: <attr name="android:textColor" format="color" becomes <attr
        // name="android:textColor".
        Pattern styleableAttr = Pattern.compile("<attr (?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]*\")(?:\\s+format=\"[^\"]*\")?");
        copyTree(dir.resolve("res"), out);
        try (Stream<Path> files = Files.walk(out)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(f), "UTF-8");
                String fixed = text;
                // Only the parent folder's name decides the rewrite: values* folders get id items
                // and trimmed attrs, and layout* folders turn @id references into @+id
                // declarations.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    fixed = fixed.replaceAll("<id name=", "<item type=\"id\" name=");
                    fixed = styleableAttr.matcher(fixed).replaceAll("<attr $1");
                } else if (f.getParent().getFileName().toString().startsWith("layout")) {
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Unchanged files are not written back.
                if (!fixed.equals(text)) Files.write(f, fixed.getBytes("UTF-8"));
            }
        }
        return out;
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the text, without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** An R for a library package, with the symbols of its R.txt and the app's final values. */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> values, Path gen) throws IOException {
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        // An R.java already there, such as one aapt wrote for an --extra-packages name, is kept.
        if (Files.exists(file)) return;
        // The TreeMap orders the nested classes by type name.
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            String value = values.get(f[1] + " " + f[2]);
            // Symbols missing from the app's R.txt are left out.
            if (value == null) continue;
            // Writes the library's declared type with the app's value, as a non-final field.
            // Example: library line int attr foo 0x7f010005 and app line int attr foo 0x7f020010
            // give public static int foo = 0x7f020010; in class attr.
            classes.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(f[0])
                    .append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        Files.createDirectories(file.getParent());
        Files.write(file, java.append("}\n").toString().getBytes("UTF-8"));
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // A path sorts after its own prefix, so reverse order puts children before their
            // folder and each folder is empty when it is deleted.
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
