// A step of the Maven build (run by exec-maven-plugin as a single-file Java program):
// puts each AAR's classes on the class path, packages the app's and the AARs' resources
// with Debian's aapt1 into the resource apk that Robolectric loads, and writes the R classes.
// Usage: java AarPrep.java <target dir> <src/main dir> <aapt> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static final String APP_PACKAGE = "hko.CalleVo_v1_0";

    public static void main(String[] args) throws Exception {
        // Arguments are positional (target dir, src/main dir, aapt executable, framework resource
        // apk), and fewer than four end in an ArrayIndexOutOfBoundsException.
        Path target = Paths.get(args[0]), main = Paths.get(args[1]);
        String aapt = args[2], framework = args[3];
        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res"), rDir = target.resolve("generated-sources/r");
        // The classes folder is only created, never emptied, so class files already there stay and
        // the unpacked AAR classes are added beside them.
        Files.createDirectories(classes);
        // Resources and R sources from an earlier run are wiped first, so none of them can leak
        // into this one.
        deleteTree(aarRes);
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        List<Path> aars;
        // Files.list throws if target/aars is missing. Sorting fixes the order in which AARs
        // overwrite each other's class files and the order of their -S folders.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Each AAR gets its own folder, e.g. lib.aar becomes aar-res/lib/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Both the AAR's main classes.jar and any jars under libs/ are unpacked
                    // straight into target/classes, and a later file with the same path replaces
                    // an earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzip(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        // Only the first package attribute counts. The app's own package is
                        // skipped because aapt writes that R itself, and the TreeSet drops a
                        // package named by several AARs.
                        if (m.find() && !m.group(1).equals(APP_PACKAGE)) libPackages.add(m.group(1));
                    } else if (n.startsWith("res/") && keepResFolder(n.split("/")[1])) {
                        // The folder is the second path segment, so res/values-v30/values.xml is
                        // dropped while res/values/values.xml lands at
                        // aar-res/lib/res/values/values.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // An AAR with no kept res entries adds no -S folder.
            if (Files.isDirectory(res)) {
                fixResources(res);
                resDirs.add(res.toString());
            }
        }
        // -m with -J writes R.java under rDir in package folders, -I links against the framework
        // without packaging it, and --auto-add-overlay lets later -S folders add resources the
        // first one lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "-J", rDir.toString(),
                "--auto-add-overlay", "-M", main.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-F", target.resolve("resources.ap_").toString()));
        // The app's res is the first -S folder, and aapt1 gives the leftmost match precedence, so
        // an app resource wins over a library resource of the same name.
        if (Files.isDirectory(main.resolve("res"))) cmd.addAll(List.of("-S", main.resolve("res").toString()));
        if (Files.isDirectory(main.resolve("assets"))) cmd.addAll(List.of("-A", main.resolve("assets").toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the run before any R rewriting or config writing.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // This has to follow aapt, because it reads the app R.java that aapt just wrote.
        writeLibraryRs(rDir, libPackages);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the properties valid whatever the test's working directory is.
        Files.writeString(config, "android_merged_manifest=" + main.resolve("AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    // Folders for API 30 and above name attributes and colours that Debian's framework-res lacks.
    static boolean keepResFolder(String folder) {
        // Only the first -vNN qualifier is read: values-v30 and values-night-v31 are dropped,
        // while values-v21 and drawable-hdpi are kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return !(m.find() && Integer.parseInt(m.group(1)) >= 30);
    }

    // Rewrites the aapt2-only forms of the AARs' resources into forms that aapt1 reads.
    static void fixResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Reverse order puts longer names ahead of their prefixes (foo_bar before foo), so
        // replacing @macro/foo cannot cut into @macro/foo_bar.
        Map<String, String> macros = new TreeMap<>(Comparator.reverseOrder());
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // Macros are gathered from every file before any rewriting, since one file may use a macro
        // another defines. A repeated name keeps the last value read.
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f, StandardCharsets.UTF_8), t = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            t = macro.matcher(t).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue());
            if (values) {
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // This must run before the general android: rule below. It turns the declaration
                // into a local float attribute named android_lStar.
                t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // References to framework attributes lose their format, e.g. <attr format="color"
                // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                t = t.replaceAll("<attr (format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"( format=\"[^\"]*\")?", "<attr name=\"$2\"");
                // <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
                // format="fraction">50%</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Outside values folders, each quoted @id/ reference becomes @+id/, so the id is
                // declared where it is used.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when something changed.
            if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
    }

    // The app's R holds every resource; each library's R reaches the same ids through subclasses.
    static void writeLibraryRs(Path rDir, Set<String> packages) throws IOException {
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final from the inner classes lets the library R classes extend them.
        String r = dropRepeatedFields(Files.readString(appR).replace("public static final class", "public static class"));
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        // This matches only the inner classes (attr, id, string and so on). The top-level R is not
        // static and so is not picked up.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        // Each library R gets an empty subclass per type, so lib.R.string.x resolves to the
        // inherited static field app R.string.x and shares its id.
        for (String pkg : packages) {
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String type : types) {
                b.append("    public static final class ").append(type).append(" extends ")
                        .append(APP_PACKAGE).append(".R.").append(type).append(" {}\n");
            }
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append("}\n").toString());
        }
    }

    // Styles named with a dot and with an underscore (a.b and a_b) give one field name twice: the first stays.
    static String dropRepeatedFields(String r) {
        StringBuilder out = new StringBuilder();
        Set<String> seen = new HashSet<>();
        Pattern field = Pattern.compile("^\\s*public static final int(\\[\\])? (\\w+)\\s*=");
        boolean skipping = false;
        for (String line : r.split("\n", -1)) {
            // Names are unique only within one inner class, so the set resets at each one, letting
            // string.x and id.x both stay.
            if (line.contains("public static class ")) seen.clear();
            Matcher m = field.matcher(line);
            // Each field head decides afresh: a name seen before starts skipping, and a new one
            // ends it.
            if (m.find()) skipping = !seen.add(m.group(2));
            if (!skipping) out.append(line).append('\n');
            // A repeated int[] array spans lines up to the one ending in a semicolon, so skipping
            // lasts until then. A one-line field ends it on its own line.
            if (skipping && line.trim().endsWith(";")) skipping = false;
        }
        // split with -1 keeps the trailing empty piece and every piece got a newline, so dropping
        // the last character restores the input's ending.
        return out.substring(0, out.length() - 1);
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds before ||, so META-INF entries other than META-INF/services and every
            // module-info.class are left out.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    || n.endsWith("module-info.class")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads zin only to the end of the current entry, so each entry's bytes go
            // to its own file.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists each child before its parent, so every folder is empty by the
            // time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
