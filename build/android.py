#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java, less the files listed in build/out-of-build.txt, and the SDK stand-ins of stubs/sdk to
   target/src/java (the source root).
2. Puts the classes of each AAR (classes.jar and libs/*.jar) into target/classes, or target/test-classes for the
   AARs that only the tests use, so that javac, kotlinc and the tests see them.
3. Links src/main/res with the AARs' res/ by Debian's aapt: R.java for the app (package `app`) and for each
   library package, and the resource APK that Robolectric loads (named in test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
src = os.path.join(base, "src", "main", "java")
out_src = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(target, "src", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def out_of_build():
    path = os.path.join(base, "build", "out-of-build.txt")
    if not os.path.exists(path):
        return set()
    lines = (l.split("#")[0].strip() for l in open(path, encoding="utf-8"))
    return {l for l in lines if l}


def copy_sources():
    skip = out_of_build()
    if os.path.isdir(out_src):
        shutil.rmtree(out_src)
    for top in (src, os.path.join(base, "stubs", "sdk")):
        for root, _, files in os.walk(top):
            for f in files:
                full = os.path.join(root, f)
                rel = os.path.relpath(full, top)
                if (top == src and rel in skip) or not f.endswith((".kt", ".java")):
                    continue
                dest = os.path.join(out_src, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(full, dest)


def extract_jar(data, dest, tag):
    with zipfile.ZipFile(data) as z:
        for name in z.namelist():
            if name.endswith("/") or name.upper() == "META-INF/MANIFEST.MF" or name.startswith("META-INF/versions/"):
                continue
            out = os.path.join(dest, name)
            if name.startswith("META-INF/") and name.endswith(".kotlin_module") and os.path.exists(out):
                out = os.path.join(dest, "META-INF", tag + "_" + os.path.basename(name))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as fh:
                fh.write(z.read(name))


_framework_attrs = None


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r"android:attr/(\w+)", dump))
    return _framework_attrs


def for_old_aapt(data, values):
    """Debian's aapt reads the older form of the id tag, and its framework (Android 10) lacks some newer
    android: attributes; the libraries' uses of those are left out."""
    text = data.decode("utf-8")
    known = framework_attrs()
    if values:
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        text = re.sub(r'<attr name="android:(\w+)"[^>]*/>',
                      lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                      lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
    return text.encode("utf-8")


def unpack_aars():
    main_dir = os.path.join(target, "aars", "main")
    all_dir = os.path.join(target, "aars", "all")
    main = set(os.listdir(main_dir)) if os.path.isdir(main_dir) else set()
    every = set(os.listdir(all_dir)) if os.path.isdir(all_dir) else set()
    libs = []
    for name in sorted(every | main):
        aar = os.path.join(main_dir if name in main else all_dir, name)
        dest = os.path.join(target, "classes" if name in main else "test-classes")
        stamp = os.path.join(target, "aars", "unpacked", name)
        res_dir = os.path.join(target, "aars", "res", name[:-4])
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)
            if not os.path.exists(stamp):
                for inner in z.namelist():
                    if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                        import io
                        extract_jar(io.BytesIO(z.read(inner)), dest, name[:-4])
                    elif inner.startswith("res/") and not inner.endswith("/"):
                        out = os.path.join(res_dir, inner)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        data = z.read(inner)
                        if inner.endswith(".xml"):
                            data = for_old_aapt(data, "/values" in inner)
                        with open(out, "wb") as fh:
                            fh.write(data)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, "w").close()
        libs.append((package, os.path.join(res_dir, "res"), name in main))
    return libs


def link_resources(libs):
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    res = os.path.join(base, "src", "main", "res")
    if not os.path.exists(manifest):
        return
    packages = sorted({p for p, _, _ in libs})
    apk = os.path.join(os.path.dirname(out_src), "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-m",
           "-J", out_src, "-M", manifest, "-I", FRAMEWORK, "-F", apk,
           "--custom-package", "app", "--extra-packages", ":".join(packages)]
    if os.path.isdir(res):
        cmd += ["-S", res]
    for _, r, _ in libs:
        if os.path.isdir(r):
            cmd += ["-S", r]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    cfg = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app\n" % (manifest, apk))


copy_sources()
link_resources(unpack_aars())
