#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. target/app-src: src/main/java less the files named in build/left-out.txt (both compilers read this copy).
2. target/stub-src, target/stub-res: the stand-ins in stubs/<library>/src and stubs/<library>/res.
3. target/classes: each AAR's classes.jar (copied to target/aar-files by Maven) (and libs/*.jar), so javac, kotlinc and the tests see them.
4. Debian's aapt links src/main/res with the stand-ins' and the AARs' res against framework-res.apk: it writes
   R.java for the app and for each library whose code reads its own R, and the resource package target/resources.ap_.
5. com/android/tools/test_config.properties, which hands that package to Robolectric (binary resources mode).
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.brimetro.newmusicTrend'


def fresh(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)


def copy_tree(src, dst, skip=()):
    for root, _, files in os.walk(src):
        for f in files:
            full = os.path.join(root, f)
            rel = os.path.relpath(full, src)
            if rel in skip:
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def main():
    left_out = set()
    for line in open(os.path.join(BASE, 'build', 'left-out.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            left_out.add(line)
    fresh(os.path.join(T, 'app-src'))
    copy_tree(os.path.join(BASE, 'src', 'main', 'java'), os.path.join(T, 'app-src'), left_out)

    fresh(os.path.join(T, 'stub-src'))
    fresh(os.path.join(T, 'stub-res'))
    packages = []
    stubs = os.path.join(BASE, 'stubs')
    for lib in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        if lib == 'backend':
            continue
        d = os.path.join(stubs, lib)
        if os.path.isdir(os.path.join(d, 'src')):
            copy_tree(os.path.join(d, 'src'), os.path.join(T, 'stub-src'))
        if os.path.isdir(os.path.join(d, 'res')):
            copy_tree(os.path.join(d, 'res'), os.path.join(T, 'stub-res'))
            packages.append(manifest_package(os.path.join(d, 'AndroidManifest.xml')))

    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs = []
    aars = os.path.join(T, 'aars')
    for aar in sorted(os.listdir(os.path.join(T, 'aar-files'))):
        name = aar[:-len('.aar')]
        d = os.path.join(aars, name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(T, 'aar-files', aar)) as z:
                z.extractall(d, [n for n in z.namelist() if n == 'classes.jar' or n == 'R.txt'
                                 or n == 'AndroidManifest.xml' or n.startswith(('res/', 'libs/'))])
            # Debian's aapt knows no <id name=".."/> value tag: the same ids as <item type="id" .../>
            values = os.path.join(d, 'res', 'values', 'values.xml')
            if os.path.exists(values):
                text = open(values, encoding='utf-8').read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                open(values, 'w', encoding='utf-8').write(text)
            # ... nor forward @id/ references in layouts: @+id/ declares them where first met
            for root, _, files in os.walk(os.path.join(d, 'res')):
                if os.path.basename(root).startswith('values'):
                    continue
                for f in files:
                    if f.endswith('.xml'):
                        p = os.path.join(root, f)
                        text = open(p, encoding='utf-8').read()
                        if '"@id/' in text:
                            open(p, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs'))]
        stamp = os.path.join(d, '.unpacked')
        if not os.path.exists(stamp):
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
            open(stamp, 'w').close()
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(manifest_package(os.path.join(d, 'AndroidManifest.xml')))

    r_out = os.path.join(T, 'generated-sources', 'r')
    fresh(r_out)
    apk = os.path.join(T, 'resources.ap_')
    main_res = os.path.join(BASE, 'src', 'main', 'res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', r_out, '-F', apk]
    for d in [main_res, os.path.join(T, 'stub-res')] + res_dirs:
        if os.path.isdir(d) and os.listdir(d):
            cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted({p for p in packages if p and p != APP_PACKAGE})
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit('aapt failed')

    cfg = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
