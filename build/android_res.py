#!/usr/bin/env python3
"""Maven build step (antrun, initialize): unpacks the AARs that maven-dependency-plugin copied to
target/aars, puts their classes in target/classes, rewrites the library resources that only aapt2
accepts, and links the app's and the libraries' resources with Debian's aapt into
target/resources.ap_ and R.java. It also writes Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1])
T = os.path.join(root, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
classes = os.path.join(T, "classes")
gen = os.path.join(T, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)


def fix_res(res):
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for f in glob.glob(res + "/values*/*.xml"):
        s = open(f, encoding="utf-8").read()
        s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", s)

        def dedupe(block):
            seen = set()

            def keep(m):
                if m.group(1) in seen:
                    return ""
                seen.add(m.group(1))
                return m.group(0)
            return re.sub(r'<attr name="([^"]+)"\s*/>', keep, block.group(0))
        s = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, s, flags=re.S)
        open(f, "w", encoding="utf-8").write(s)


res_dirs, packages = [], []
for aar in sorted(glob.glob(T + "/aars/*.aar")):
    d = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    for jar in [d + "/classes.jar"] + glob.glob(d + "/libs/*.jar"):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    package = re.search(r'package="([^"]+)"', open(d + "/AndroidManifest.xml", encoding="utf-8").read()).group(1)
    res = d + "/res"
    if os.path.isdir(res) and os.listdir(res):
        fix_res(res)
        res_dirs.append(res)
        if package not in packages:
            packages.append(package)

# framework-res.apk is API 29; core >= 1.7 names android:lStar (API 31): a tiny include supplies it.
lstar = os.path.join(T, "lstar")
os.makedirs(lstar + "/res/values", exist_ok=True)
open(lstar + "/AndroidManifest.xml", "w").write(
    '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
open(lstar + "/res/values/attrs.xml", "w").write(
    '<resources><attr name="lStar" format="float"/>'
    '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
subprocess.run(["aapt", "package", "-f", "-x", "-M", lstar + "/AndroidManifest.xml", "-S", lstar + "/res",
                "-I", FRAMEWORK, "-F", lstar + ".apk"], check=True)

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", root + "/src/main/AndroidManifest.xml",
       "-I", FRAMEWORK, "-I", lstar + ".apk", "-S", root + "/src/main/res"]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-A", root + "/src/main/assets", "-J", gen, "-F", T + "/resources.ap_",
        "--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(T, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
open(config + "/test_config.properties", "w").write("android_resource_apk=" + T + "/resources.ap_\n")
