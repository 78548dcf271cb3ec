#!/usr/bin/env python3
"""The build's resource step (Maven runs it in generate-sources).

Unzips each AAR that Maven copied to target/aars: its classes go into target/classes, its res into
target/libres (with the few changes Debian's aapt1 needs), then aapt links src/main/res with them
into target/app.ap_, which Robolectric loads, and each library gets its R class with the linked ids.
The app's own R.java in src/main/java stays as it is.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_classes(aar, name):
    out = os.path.join(TARGET, "aar", name)
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", entry):
                        z.extract(entry, os.path.join(TARGET, "classes"))
    return out


def patch_res(src, dst):
    """Copies a library's res, rewritten into aapt1's syntax."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d in glob.glob(os.path.join(dst, "*-v3[0-9]*")):
        shutil.rmtree(d)
    files = glob.glob(os.path.join(dst, "*", "*.xml"))
    macros = {}
    for f in files:
        text = open(f, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r"<id name=", '<item type="id" name=', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'<attr format="[^"]+" (name="android:translation[XYZ]")', r"<attr \1", new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        if os.sep + "layout" in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def symbols(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, lib_symbols, app):
    classes = {}
    for kind, name in sorted(lib_symbols):
        if (kind, name) in app:
            classes.setdefault(kind, []).append((name,) + app[(kind, name)])
    out = os.path.join(TARGET, "generated-sources", "r", *package.split("."))
    os.makedirs(out, exist_ok=True)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(classes):
        lines.append("    public static final class %s {" % kind)
        for name, jtype, value in sorted(classes[kind]):
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    open(os.path.join(out, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    res_dirs, libraries = [], {}
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = unzip_classes(aar, name)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(out, "res")):
            patch_res(os.path.join(out, "res"), os.path.join(TARGET, "libres", name))
            res_dirs += ["-S", os.path.join(TARGET, "libres", name)]
        if os.path.isfile(os.path.join(out, "R.txt")):
            libraries.setdefault(package, set()).update(symbols(os.path.join(out, "R.txt")))
    gen = os.path.join(TARGET, "aapt-gen")
    os.makedirs(gen, exist_ok=True)
    subprocess.run(["aapt", "package", "-f", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                    "-S", "src/main/res"] + res_dirs + ["-I", FRAMEWORK, "-J", gen,
                    "--output-text-symbols", gen, "-F", os.path.join(TARGET, "app.ap_")], check=True)
    app = symbols(os.path.join(gen, "R.txt"))
    shutil.rmtree(os.path.join(TARGET, "generated-sources", "r"), ignore_errors=True)
    for package, lib_symbols in libraries.items():
        write_r(package, lib_symbols, app)


if __name__ == "__main__":
    sys.exit(main())
