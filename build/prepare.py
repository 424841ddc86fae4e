#!/usr/bin/env python3
"""Build step (run by the pom in generate-sources): unpacks the AndroidX/Material AARs that dependency:copy put in
target/aars, makes their resources readable by Debian's aapt v1, runs aapt over the app's and the libraries' res
(R classes for every package, target/resources.ap_), puts the AARs' classes on the class path and writes
Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars, unpacked, libs = (os.path.join(target, d) for d in ("aars", "aar", "libclasses"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def rewrite(path, fn):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = fn(text)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def fix_library_res(res):
    for d in glob.glob(os.path.join(res, "*-v3?")):
        shutil.rmtree(d)
    files = glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)
    macros = {}
    for p in files:
        with open(p, encoding="utf-8") as f:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))

    def fix(text):
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        return text

    for p in files:
        rewrite(p, fix)
        if re.search(r"[/\\](layout|xml)[^/\\]*[/\\]", p):
            rewrite(p, lambda t: t.replace('"@id/', '"@+id/'))


def main():
    os.makedirs(libs, exist_ok=True)
    packages = []
    ress = []
    for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpacked, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_library_res(os.path.join(out, "res"))
        stamp = os.path.join(libs, ".unpacked-" + name)
        if not os.path.isfile(stamp):
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(libs, [n for n in z.namelist() if not n.startswith("META-INF/")])
            open(stamp, "w").close()
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m and os.path.isdir(os.path.join(out, "res")) and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(out, "res")):
            ress.append(os.path.join(out, "res"))

    app_res = os.path.join(target, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src", "main", "res"), app_res)
    for p in glob.glob(os.path.join(app_res, "*", "*.xml")):
        if re.search(r"[/\\](layout|xml|menu)[^/\\]*[/\\]", p):
            rewrite(p, lambda t: t.replace('"@id/', '"@+id/'))

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", app_res]
    for r in ress:
        cmd += ["-S", r]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    if subprocess.call(cmd) != 0:
        sys.exit("aapt failed")

    shutil.copytree(libs, os.path.join(target, "classes"), dirs_exist_ok=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calvalin.android.mortgageloan\n"
                % (os.path.join(base, "src", "main", "AndroidManifest.xml"), os.path.join(target, "resources.ap_")))


main()
