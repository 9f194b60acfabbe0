// Build helper, run by exec-maven-plugin in the generate-sources phase (plain JDK 17, no deps):
//   1. unpacks every AAR of the build: classes.jar and libs/*.jar into target/classes (main AARs)
//      or target/test-classes (test-only AARs) -- Maven itself puts no AAR on a class path;
//      res/, assets/, AndroidManifest.xml and R.txt into target/android/aar/<name>/
//   2. stages the app's and every AAR's res/ for Debian's aapt (v1, API 29 framework):
//      - <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
//      - framework attrs inside <declare-styleable> lose their format (aapt1 refuses to redefine them)
//      - anything naming a framework resource that API 29 does not make public (android:lStar, ...)
//        is dropped: the style item, the XML attribute, or the <attr> in a styleable
//        (styleables get those framework attr ids back when R is written, see 4.)
//   3. runs aapt package -> target/android/app.ap_ (the resource apk Robolectric loads) + R.txt
//   4. writes R.java for the app package and for every library package (from each AAR's R.txt,
//      values from the app's table) into target/generated-sources/r; styleables that lost a
//      framework attr in step 2 get its id (from android-all's android.R$attr) back, sorted.
//   0. stages the sources: src/main/java less the files and folders that README.md's section "Not built"
//      names (lines "- `path` ...", relative to src/main/java), into the folder the compilers read
//      and writes META-INF/services entries for its @AutoService classes into target/classes
//   2b. pins every resource that the staged res defines and one of the id holder classes names to the
//      holder's id (a generated values/public.xml), so R and the holders agree; attrs are left out: aapt (v1)
//      insists that attr is the first type (0x7f01....), where the holders' table had it at 0x7f04....
// Options: extraRPackages=a.b:c.d  -> more packages that get the app's full R (besides the manifest package)
//          aarRes=false             -> do not overlay the AARs' res/ (when src/main/res already holds the
//                                      merged library resources, as a decompiled APK's does); R.txt still used
//          verbose=true             -> print aapt's output
// Skips all work when nothing it reads has changed (stamp files in target/android).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static Map<String, String> opt = new HashMap<>();
  static Set<String> fwPublic = new HashSet<>();        // "attr/lStar", "color/black", ... public in the aapt -I apk
  static int warnings = 0;

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path work = Paths.get(opt.get("work"));
    Files.createDirectories(work);
    List<Path> mainAars = readList(opt.get("aarsMain")), testAars = new ArrayList<>(readList(opt.get("aarsTest")));
    testAars.removeAll(mainAars);                      // the test list is the whole test class path's AARs
    Path self = Paths.get(opt.get("self"));
    stageSources(Paths.get(opt.get("sources")), Paths.get(opt.get("stagedSources")), Paths.get(opt.get("notBuilt")));

    // ---- 1. unpack AARs (only when the AAR set changed) ----
    String unpackKey = digest(Stream.concat(Stream.of("main"), Stream.concat(mainAars.stream().map(Path::toString),
        Stream.concat(Stream.of("test"), testAars.stream().map(Path::toString)))).collect(Collectors.joining("\n")) + fileKey(self));
    Path unpackStamp = work.resolve("unpack.stamp");
    Path classes = Paths.get(opt.get("classes")), testClasses = Paths.get(opt.get("testClasses"));
    if (!unpackKey.equals(readOr(unpackStamp)) || !Files.isDirectory(classes)) {
      long t = System.currentTimeMillis();
      deleteTree(work.resolve("aar"));
      unpack(mainAars, classes, work.resolve("aar"), work.resolve("unpacked-main.txt"));
      unpack(testAars, testClasses, work.resolve("aar"), work.resolve("unpacked-test.txt"));
      Files.writeString(unpackStamp, unpackKey);
      log("unpacked " + mainAars.size() + " main + " + testAars.size() + " test AARs in " + (System.currentTimeMillis() - t) + " ms");
    }
    List<Path> aarDirs = new ArrayList<>();
    for (Path p : mainAars) aarDirs.add(work.resolve("aar").resolve(aarName(p)));
    for (Path p : testAars) aarDirs.add(work.resolve("aar").resolve(aarName(p)));

    // ---- 2.-4. resources (only when an input changed) ----
    Path manifest = Paths.get(opt.get("manifest")), res = Paths.get(opt.get("res")), assets = Paths.get(opt.get("assets"));
    Path gen = Paths.get(opt.get("gen")), apk = work.resolve("app.ap_");
    List<Path> holders = new ArrayList<>();
    for (String h : opt.getOrDefault("holders", "").split(",")) if (!h.isBlank()) holders.add(Paths.get(opt.get("sources"), h.trim()));
    StringBuilder holderKey = new StringBuilder();
    for (Path h : holders) holderKey.append(fileKey(h));
    String resKey = digest(unpackKey + holderKey + treeKey(res) + treeKey(assets) + fileKey(manifest) + opt);
    Path resStamp = work.resolve("res.stamp");
    if (resKey.equals(readOr(resStamp)) && Files.exists(apk) && Files.isDirectory(gen)) { log("resources up to date"); return; }
    long t = System.currentTimeMillis();
    Path fwApk = Paths.get(opt.get("frameworkApk"));
    if (!Files.exists(fwApk)) throw new RuntimeException(fwApk + " missing: apt-get install aapt android-framework-res");
    try { new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "v").redirectErrorStream(true).start().waitFor(); }
    catch (IOException e) { throw new RuntimeException("aapt not found: apt-get install aapt android-framework-res", e); }
    loadFrameworkPublic(fwApk);

    Path staged = work.resolve("res");
    deleteTree(staged);
    List<Path> resDirs = new ArrayList<>();
    Path appRes = staged.resolve("000-app");
    if (Files.isDirectory(res)) { stageRes(res, appRes); resDirs.add(appRes); }
    Map<String, List<Path>> libRTxt = new TreeMap<>(); // package -> R.txt files
    int n = 1;
    for (Path d : aarDirs) {
      Path m = d.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      String pkg = parse(m).getDocumentElement().getAttribute("package");
      if (Files.exists(d.resolve("R.txt"))) libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(d.resolve("R.txt"));
      Path r = d.resolve("res");
      if (!"false".equals(opt.get("aarRes")) && Files.isDirectory(r) && hasFiles(r)) {
        Path s = staged.resolve(String.format("%03d-%s", n++, d.getFileName()));
        stageRes(r, s);
        resDirs.add(s);
      }
    }
    if (!resDirs.isEmpty() && resDirs.get(0).equals(appRes)) pinIds(resDirs, holders, appRes);
    // manifest (filtered like resources), assets (app first, then libraries)
    Path stagedManifest = work.resolve("AndroidManifest.xml");
    Document md = parse(manifest);
    filterFileXml(md.getDocumentElement(), manifest.toString());
    write(md, stagedManifest);
    String appPkg = md.getDocumentElement().getAttribute("package");
    Path stagedAssets = work.resolve("assets");
    deleteTree(stagedAssets);
    Files.createDirectories(stagedAssets);
    if (Files.isDirectory(assets)) copyTree(assets, stagedAssets, false);
    for (Path d : aarDirs) if (Files.isDirectory(d.resolve("assets"))) copyTree(d.resolve("assets"), stagedAssets, false);

    // ---- 3. aapt ----
    Path aaptGen = work.resolve("aapt-gen");
    deleteTree(aaptGen);
    Files.createDirectories(aaptGen);
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "-M", stagedManifest.toString(), "-I", fwApk.toString()));
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    cmd.addAll(List.of("--auto-add-overlay", "-A", stagedAssets.toString(), "-F", apk.toString(),
        "-J", aaptGen.toString(), "--output-text-symbols", work.toString()));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) { System.err.println(out); throw new RuntimeException("aapt failed, command in " + work.resolve("aapt-command.txt")); }
    if (!out.isBlank() && opt.containsKey("verbose")) System.out.println(out);

    // ---- 4. R classes ----
    deleteTree(gen);
    writeRClasses(work.resolve("R.txt"), appPkg, libRTxt, gen, Paths.get(opt.get("androidAll")));
    Files.writeString(resStamp, resKey);
    log("aapt + R for " + appPkg + " and " + libRTxt.size() + " library packages in " + (System.currentTimeMillis() - t)
        + " ms" + (warnings > 0 ? " (" + warnings + " framework references dropped, see " + work.resolve("dropped.txt") + ")" : ""));
  }

  // ------------------------------------------------------------------ sources
  static void stageSources(Path src, Path dst, Path readme) throws IOException {
    Set<String> out = new TreeSet<>();
    boolean in = false;
    for (String l : Files.readAllLines(readme)) {
      if (l.startsWith("## ")) in = l.trim().equals("## Not built");
      Matcher m = Pattern.compile("^- `([^`]+)`").matcher(l);
      if (in && m.find()) out.add(m.group(1).replaceAll("/+$", ""));
    }
    deleteTree(dst);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        String rel = src.relativize(f).toString();
        boolean skip = false;
        for (String o : out) if (rel.equals(o) || rel.startsWith(o + "/")) { skip = true; break; }
        if (skip) continue;
        Path o = dst.resolve(rel);
        Files.createDirectories(o.getParent());
        Files.copy(f, o, StandardCopyOption.COPY_ATTRIBUTES);
        n++;
      }
    }
    log("staged " + n + " source files (" + out.size() + " entries not built, README.md)");
    writeServices(dst, Paths.get(opt.get("classes")), Paths.get(opt.get("work")).resolve("services.txt"));
  }

  /** META-INF/services entries for the staged @AutoService classes (what auto-service's processor would write) */
  static void writeServices(Path srcRoot, Path classes, Path record) throws IOException {
    Pattern pkg = Pattern.compile("(?m)^package ([\\w.]+)"), auto = Pattern.compile("@AutoService\\((\\w+)(?:::class|\\.class)\\)\\s*(?:\\n\\s*@[^\\n]*)*\\s*(?:(?:public|internal|final|open|data)\\s+)*(?:class|object) (\\w+)");
    Map<String, TreeSet<String>> services = new TreeMap<>();
    try (Stream<Path> s = Files.walk(srcRoot)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String text = Files.readString(f);
        if (!text.contains("@AutoService")) continue;
        Matcher pm = pkg.matcher(text), m = auto.matcher(text);
        String p = pm.find() ? pm.group(1) + "." : "";
        while (m.find()) {
          Matcher imp = Pattern.compile("(?m)^import ([\\w.]+\\." + m.group(1) + ")\\s*;?$").matcher(text);
          services.computeIfAbsent(imp.find() ? imp.group(1) : p + m.group(1), k -> new TreeSet<>()).add(p + m.group(2));
        }
      }
    }
    if (Files.exists(record)) for (String f : Files.readAllLines(record)) Files.deleteIfExists(classes.resolve(f));
    List<String> written = new ArrayList<>();
    for (var e : services.entrySet()) {
      Path f = classes.resolve("META-INF/services/" + e.getKey());
      Files.createDirectories(f.getParent());
      Files.write(f, e.getValue());
      written.add("META-INF/services/" + e.getKey());
    }
    Files.createDirectories(record.getParent());
    Files.write(record, written);
  }

  // ------------------------------------------------------------------ id pinning
  static final Pattern HOLDER_CLASS = Pattern.compile("class (\\w+) \\{"),
      HOLDER_FIELD = Pattern.compile("public static int (\\w+)\\s*=\\s*(-?\\d+|0x[0-9a-fA-F]+)\\s*;");

  /** writes values/public.xml into the staged app res: holder ids of the resources that some staged res defines */
  static void pinIds(List<Path> resDirs, List<Path> holders, Path appRes) throws Exception {
    Map<String, Integer> want = new TreeMap<>();            // "type/name" -> id
    for (Path h : holders) {
      String type = null;
      for (String l : Files.readAllLines(h)) {
        Matcher c = HOLDER_CLASS.matcher(l), f = HOLDER_FIELD.matcher(l);
        if (c.find()) type = c.group(1);
        // aapt (v1) gives attr the package's first type id, so attr ids can't keep the holders' type 0x04
        else if (f.find() && type != null && !type.equals("styleable") && !type.equals("attr")) want.put(type + "/" + f.group(1), Integer.decode(f.group(2)));
      }
    }
    Set<String> defined = new HashSet<>();
    for (Path d : resDirs) definedResources(d, defined);
    Document doc = db().newDocument();
    Element root = doc.createElement("resources");
    doc.appendChild(root);
    int n = 0;
    for (var e : want.entrySet()) {
      if (!defined.contains(e.getKey())) continue;
      String[] tn = e.getKey().split("/", 2);
      if (tn[0].equals("id")) {                           // aapt defines @+id/ ids after it reads public.xml
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", tn[1]);
        root.appendChild(item);
      }
      Element p = doc.createElement("public");
      p.setAttribute("type", tn[0]);
      p.setAttribute("name", tn[1]);
      p.setAttribute("id", String.format("0x%08x", e.getValue()));
      root.appendChild(p);
      n++;
    }
    write(doc, appRes.resolve("values").resolve("public.xml"));
    log("pinned " + n + " resource ids named by the holders");
  }

  static void definedResources(Path dir, Set<String> out) throws Exception {
    Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String type = f.getParent().getFileName().toString().split("-")[0], file = f.getFileName().toString();
        if (!type.equals("values")) out.add(type + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
        if (!file.endsWith(".xml")) continue;
        String text = Files.readString(f);
        Matcher m = newId.matcher(text);
        while (m.find()) out.add("id/" + m.group(1));
        if (!type.equals("values")) continue;
        Matcher en = Pattern.compile("<(?:enum|flag) name=\"([A-Za-z0-9_.]+)\"").matcher(text);
        while (en.find()) out.add("id/" + en.group(1));           // aapt makes an id of every enum and flag name
        for (Element e : children(parse(f).getDocumentElement())) {
          String tag = e.getTagName(), name = e.getAttribute("name");
          if (tag.equals("item")) tag = e.getAttribute("type");
          else if (tag.endsWith("-array")) tag = "array";
          else if (tag.equals("declare-styleable")) {
            for (Element a : children(e)) if (!a.getAttribute("name").startsWith("android:")) out.add("attr/" + a.getAttribute("name"));
            continue;
          }
          out.add(tag + "/" + name);
        }
      }
    }
  }

  // ------------------------------------------------------------------ unpacking
  static String aarName(Path aar) { return aar.getFileName().toString().replaceAll("\\.aar$", ""); }

  static void unpack(List<Path> aars, Path classesDir, Path aarRoot, Path record) throws IOException {
    Map<String, LinkedHashSet<String>> services = new TreeMap<>();
    Files.createDirectories(classesDir);
    if (Files.exists(record)) for (String f : Files.readAllLines(record)) Files.deleteIfExists(classesDir.resolve(f)); // AAR set changed
    Set<String> written = new TreeSet<>();
    for (Path aar : aars) {
      Path dest = aarRoot.resolve(aarName(aar));
      Files.createDirectories(dest);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (e.isDirectory()) continue;
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { extractJar(in, classesDir, services, written); }
          } else if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
            Path f = dest.resolve(name);
            Files.createDirectories(f.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
    }
    for (var s : services.entrySet()) { // service files of several AARs: merged, not overwritten
      Path f = classesDir.resolve(s.getKey());
      Files.createDirectories(f.getParent());
      Files.write(f, s.getValue());
      written.add(s.getKey());
    }
    Files.write(record, written);
  }

  static void extractJar(InputStream in, Path dir, Map<String, LinkedHashSet<String>> services, Set<String> written) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/") || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      if (n.startsWith("META-INF/services/")) {
        var set = services.computeIfAbsent(n, k -> new LinkedHashSet<>());
        for (String l : new String(zin.readAllBytes(), StandardCharsets.UTF_8).split("\n")) if (!l.isBlank()) set.add(l.trim());
        continue;
      }
      Path f = dir.resolve(n).normalize();
      if (!f.startsWith(dir)) continue;
      Files.createDirectories(f.getParent());
      Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
      written.add(n);
    }
  }

  // ------------------------------------------------------------------ framework symbols
  static void loadFrameworkPublic(Path fwApk) throws Exception {
    Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", fwApk.toString()).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/([^:]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1) + "/" + m.group(2));
      }
    }
    p.waitFor();
    if (fwPublic.size() < 1000) throw new RuntimeException("could not read public framework resources from " + fwApk);
  }

  static Map<String, Integer> androidAttrIds(Path androidAll) throws Exception {
    Map<String, Integer> m = new HashMap<>();
    try (var cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
      for (var f : Class.forName("android.R$attr", false, cl).getFields()) m.put(f.getName(), f.getInt(null));
    }
    return m;
  }

  // ------------------------------------------------------------------ resource staging
  static final Pattern REF = Pattern.compile("([@?])(\\*?)android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
  static PrintWriter dropped;

  /** true if v (an attribute value or a resource's text) is a reference -- it starts with @ or ? -- to a
   *  framework resource that the -I apk does not make public (private @*android: refs are left alone) */
  static boolean unknownRef(String v) {
    v = v.trim();
    if (!(v.startsWith("@") || v.startsWith("?"))) return false;
    Matcher m = REF.matcher(v);
    if (!m.lookingAt() || !m.group(2).isEmpty()) return false;
    String type = m.group(3) != null ? m.group(3) : (m.group(1).equals("?") ? "attr" : null);
    return type != null && !fwPublic.contains(type + "/" + m.group(4));
  }

  static void drop(String what, String where) throws IOException {
    if (dropped == null) dropped = new PrintWriter(Files.newBufferedWriter(Paths.get(opt.get("work"), "dropped.txt")), true);
    dropped.println(where + ": " + what);
    warnings++;
  }

  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>"), MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void stageRes(Path src, Path dst) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();       // aapt2's <macro>s (material): aapt (v1) gets their values inlined
    for (Path f : files) if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    {
      for (Path f : files) {
        Path rel = src.relativize(f);
        if (rel.getNameCount() != 2) continue;           // res/<type-config>/<file>
        Path out = dst.resolve(rel.toString());
        String dir = rel.getName(0).toString();
        // configurations past the -I framework's API 29 name framework resources that it lacks: left out whole
        Matcher api = Pattern.compile("-v(\\d+)").matcher(dir);
        if (api.find() && Integer.parseInt(api.group(1)) > 29) { drop("folder " + dir, src.toString()); continue; }
        Files.createDirectories(out.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
        String text = Files.readString(f);
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
          Matcher m = MACRO_REF.matcher(text);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          text = m.appendTail(sb).toString();
        }
        if (!dir.startsWith("values")) text = text.replace("\"@id/", "\"@+id/"); // aapt (v1) refuses forward @id/ references
        else text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fractions
        Document d = db().parse(new org.xml.sax.InputSource(new StringReader(text)));
        if (dir.startsWith("values")) filterValues(d, f.toString()); else filterFileXml(d.getDocumentElement(), f.toString());
        write(d, out);
      }
    }
  }

  static void filterValues(Document d, String where) throws IOException {
    Element root = d.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName(), name = e.getAttribute("name");
      switch (tag) {
        case "id": {                                           // aapt2 shorthand
          Element item = d.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", name);
          root.replaceChild(item, e);
          continue;
        }
        case "macro": case "overlayable": case "staging-public-group": case "staging-public-group-final": case "public-group":
          root.removeChild(e); drop("<" + tag + " " + name + ">", where); continue;
        case "declare-styleable":
          for (Element a : children(e)) {
            String an = a.getAttribute("name");
            if (!an.startsWith("android:")) continue;
            if (!fwPublic.contains("attr/" + an.substring(8))) { e.removeChild(a); drop("styleable " + name + " attr " + an, where); continue; }
            a.removeAttribute("format");                       // framework attr: reference only
            for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
          }
          continue;
        case "style":
          for (Element it : children(e)) {
            String in = it.getAttribute("name");
            if ((in.startsWith("android:") && !fwPublic.contains("attr/" + in.substring(8))) || unknownRef(it.getTextContent())) {
              e.removeChild(it); drop("style " + name + " item " + in + "=" + it.getTextContent().trim(), where);
            }
          }
          if (unknownRef(e.getAttribute("parent"))) { drop("style " + name + " parent " + e.getAttribute("parent"), where); e.removeAttribute("parent"); }
          continue;
        default:
          boolean bad = unknownRef(e.getTextContent());
          for (Element it : children(e)) bad |= unknownRef(it.getTextContent());   // <array>/<string-array> items
          if (bad) { root.removeChild(e); drop("<" + tag + " " + name + "> " + e.getTextContent().trim(), where); }
      }
    }
  }

  static void filterFileXml(Element e, String where) throws IOException {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      boolean unknownName = ANDROID_NS.equals(a.getNamespaceURI()) && !fwPublic.contains("attr/" + a.getLocalName());
      if (unknownName || unknownRef(a.getValue())) { e.removeAttributeNode(a); drop(e.getTagName() + " " + a.getName() + "=" + a.getValue(), where); }
    }
    for (Element c : children(e)) filterFileXml(c, where);
  }

  // ------------------------------------------------------------------ R classes
  static final class Sym { String type, name, value; Sym(String t, String n, String v) { type = t; name = n; value = v; } }

  static List<Sym> readRTxt(Path f) throws IOException {
    List<Sym> l = new ArrayList<>();
    for (String line : Files.readAllLines(f)) {
      line = line.trim();
      if (line.isEmpty()) continue;
      String[] p = line.split("\\s+", 4);             // int[] styleable Name { ... }   |  int attr name 0x7f...
      l.add(new Sym(p[1], p[2], p.length > 3 ? p[3] : ""));
    }
    return l;
  }

  static void writeRClasses(Path appRTxt, String appPkg, Map<String, List<Path>> libs, Path gen, Path androidAll) throws Exception {
    // app table: type -> name -> value ; styleables: name -> ordered list of attr ids
    Map<String, Map<String, String>> table = new TreeMap<>();
    Map<String, List<Integer>> styleIds = new TreeMap<>();
    for (Sym s : readRTxt(appRTxt)) {
      if (s.type.equals("styleable") && s.value.startsWith("{")) {
        List<Integer> ids = new ArrayList<>();
        for (String v : s.value.replaceAll("[{}\\s]", "").split(",")) if (!v.isEmpty()) ids.add(Integer.decode(v));
        styleIds.put(s.name, ids);
      } else table.computeIfAbsent(s.type, k -> new TreeMap<>()).put(s.name, s.value);
    }
    // children of styleables: X_child -> index; map back to the attr id to rebuild arrays
    Map<String, Map<String, Integer>> styleChildId = new TreeMap<>(); // styleable -> child suffix -> attr id
    Map<String, String> styleableIdx = table.getOrDefault("styleable", new TreeMap<>());
    for (String st : styleIds.keySet()) styleChildId.put(st, new LinkedHashMap<>());
    for (var e : styleableIdx.entrySet()) {
      String child = e.getKey();
      int idx = Integer.decode(e.getValue());
      for (String st : styleablePrefixes(child, styleIds.keySet())) {   // longest first; "A_B_c" may be A_B's c or A's B_c
        if (idx < styleIds.get(st).size()) { styleChildId.get(st).put(child.substring(st.length() + 1), styleIds.get(st).get(idx)); break; }
      }
    }
    // add framework attrs that staging dropped (named by library R.txt files) back into their styleables
    Map<String, Integer> fwAttr = null;
    for (var lib : libs.entrySet()) for (Path rt : lib.getValue()) for (Sym s : readRTxt(rt)) {
      if (!s.type.equals("styleable") || s.value.startsWith("{")) continue;
      List<String> sts = styleablePrefixes(s.name, styleIds.keySet());
      if (sts.isEmpty()) continue;
      String st = sts.get(0);
      String suffix = s.name.substring(st.length() + 1);
      if (styleChildId.get(st).containsKey(suffix) || !suffix.startsWith("android_")) continue;
      if (fwAttr == null) fwAttr = androidAttrIds(androidAll);
      Integer id = fwAttr.get(suffix.substring(8));
      if (id == null) { System.err.println("[AndroidPrep] WARN no framework attr for " + s.name); continue; }
      styleChildId.get(st).put(suffix, id);
    }
    // final arrays: sorted ids, indices recomputed
    Map<String, int[]> arrays = new TreeMap<>();
    Map<String, Integer> childIndex = new TreeMap<>();
    for (var st : styleChildId.entrySet()) {
      List<Integer> ids = new ArrayList<>(styleIds.get(st.getKey()));
      for (int id : st.getValue().values()) if (!ids.contains(id)) ids.add(id);
      Collections.sort(ids);
      arrays.put(st.getKey(), ids.stream().mapToInt(Integer::intValue).toArray());
      for (var c : st.getValue().entrySet()) childIndex.put(st.getKey() + "_" + c.getKey(), ids.indexOf(c.getValue()));
    }
    // app R: everything
    Map<String, Set<String>> all = new TreeMap<>();
    for (var t : table.entrySet()) if (!t.getKey().equals("styleable")) all.put(t.getKey(), t.getValue().keySet());
    Set<String> allStyle = new TreeSet<>(arrays.keySet());
    allStyle.addAll(childIndex.keySet());
    all.put("styleable", allStyle);
    writeR(gen, appPkg, all, table, arrays, childIndex);
    // more packages whose R holds every symbol (the app's code may import R from several packages)
    for (String extra : opt.getOrDefault("extraRPackages", "").split("[:,]"))
      if (!extra.isBlank() && !extra.equals(appPkg)) writeR(gen, extra.trim(), all, table, arrays, childIndex);
    // library R: the symbols named in the library's R.txt
    for (var lib : libs.entrySet()) {
      if (lib.getKey().equals(appPkg)) continue;
      Map<String, Set<String>> syms = new TreeMap<>();
      for (Path rt : lib.getValue()) for (Sym s : readRTxt(rt)) syms.computeIfAbsent(s.type, k -> new TreeSet<>()).add(s.name);
      writeR(gen, lib.getKey(), syms, table, arrays, childIndex);
    }
  }

  /** styleables whose name + "_" starts child, longest first */
  static List<String> styleablePrefixes(String child, Set<String> styleables) {
    List<String> l = new ArrayList<>();
    for (int i = child.indexOf('_'); i > 0; i = child.indexOf('_', i + 1)) {
      String c = child.substring(0, i);
      if (styleables.contains(c)) l.add(0, c);
    }
    return l;
  }

  static void writeR(Path gen, String pkg, Map<String, Set<String>> syms, Map<String, Map<String, String>> table,
                     Map<String, int[]> arrays, Map<String, Integer> childIndex) throws IOException {
    StringBuilder sb = new StringBuilder("/* generated by tools/AndroidPrep.java from aapt's R.txt; do not edit */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var t : syms.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      for (String name : t.getValue()) {
        if (t.getKey().equals("styleable")) {
          if (arrays.containsKey(name)) {
            sb.append("    public static final int[] ").append(name).append(" = {");
            int[] a = arrays.get(name);
            for (int i = 0; i < a.length; i++) sb.append(i == 0 ? "" : ", ").append(String.format("0x%08x", a[i]));
            sb.append("};\n");
          } else if (childIndex.containsKey(name)) {
            sb.append("    public static final int ").append(name).append(" = ").append(childIndex.get(name)).append(";\n");
          } else { missing(pkg, "styleable", name); sb.append("    public static final int ").append(name).append(" = 0;\n"); }
        } else {
          String v = table.getOrDefault(t.getKey(), Map.of()).get(name);
          if (v == null) { missing(pkg, t.getKey(), name); v = "0"; }
          sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb);
  }

  static PrintWriter missingOut;
  static void missing(String pkg, String type, String name) throws IOException {
    // library symbols whose only definitions sit in left-out API 30+ folders
    if (missingOut == null) missingOut = new PrintWriter(Files.newBufferedWriter(Paths.get(opt.get("work"), "missing.txt")), true);
    missingOut.println(pkg + ".R." + type + "." + name + " has no resource (set to 0)");
  }

  // ------------------------------------------------------------------ utilities
  static DocumentBuilder db;
  static DocumentBuilder db() throws Exception {
    if (db == null) { DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(true); db = dbf.newDocumentBuilder(); }
    return db;
  }
  static Document parse(Path f) throws Exception { return db().parse(f.toFile()); }
  static Transformer tf;
  static void write(Document d, Path f) throws Exception {
    if (tf == null) { tf = TransformerFactory.newInstance().newTransformer(); tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); }
    Files.createDirectories(f.getParent());
    try (OutputStream o = Files.newOutputStream(f)) { tf.transform(new DOMSource(d), new StreamResult(o)); }
  }
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }
  static List<Path> readList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }
  static boolean hasFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }
  static String readOr(Path p) throws IOException { return Files.exists(p) ? Files.readString(p) : ""; }
  static String fileKey(Path p) throws IOException {
    if (!Files.exists(p)) return p + ":none;";
    BasicFileAttributes a = Files.readAttributes(p, BasicFileAttributes.class);
    return p + ":" + a.size() + ":" + a.lastModifiedTime().toMillis() + ";";
  }
  static String treeKey(Path d) throws IOException {
    if (!Files.isDirectory(d)) return d + ":none;";
    StringBuilder sb = new StringBuilder();
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted().collect(Collectors.toList())) if (Files.isRegularFile(p)) sb.append(fileKey(p)); }
    return sb.toString();
  }
  static String digest(String s) throws Exception {
    byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
    StringBuilder sb = new StringBuilder();
    for (byte b : h) sb.append(String.format("%02x", b));
    return sb.toString();
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
  static void copyTree(Path src, Path dst, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = dst.resolve(src.relativize(p).toString());
        if (Files.exists(o) && !overwrite) continue;
        Files.createDirectories(o.getParent());
        Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void log(String s) { System.out.println("[AndroidPrep] " + s); }
}
