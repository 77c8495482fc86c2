#!/usr/bin/env python3
"""Android side of the Maven build (bound to generate-sources in pom.xml).

1. Unpacks each library AAR (copied to target/aars by maven-dependency-plugin) and its classes.jar and libs/*.jar
   into target/classes, where javac, kotlinc and surefire see them.
2. Compiles the libraries' and the app's resources with aapt2 and links them against Debian's framework-res.apk
   into target/resources.ap_, every resource keeping the id that the committed xyz/belterio/edu_live/R.java gives it
   (--stable-ids made from that R.java).
3. Writes the libraries' R classes and the SDK slice's us.zoom.videomeetings.R from the linked R.txt into
   target/generated-sources/r (the committed R.java stays the app's R class).
4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.

usage: android_resources.py PROJECT_DIR FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, 'target')
work = os.path.join(target, 'aapt')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
APP_PACKAGE = 'xyz.belterio.edu_live'
SDK_R_PACKAGE = 'us.zoom.videomeetings'
os.makedirs(work, exist_ok=True)
os.makedirs(classes, exist_ok=True)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def unzip_into(zf, dest, skip=lambda n: False):
    for info in zf.infolist():
        if info.is_dir() or skip(info.filename):
            continue
        path = os.path.join(dest, info.filename)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with zf.open(info) as src, open(path, 'wb') as out:
            shutil.copyfileobj(src, out)


def framework_attrs():
    out = run('aapt2', 'dump', 'resources', framework)
    return set(re.findall(r'resource 0x0101[0-9a-f]{4} attr/(\w+)', out))


FRAMEWORK_ATTRS = framework_attrs()
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_library_res(res):
    """aapt2 2.19 against API 29: inline @macro, drop -v30+ folders and styleable entries naming unknown android attrs."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = []
    for root, _, names in os.walk(res):
        for n in names:
            if n.endswith('.xml'):
                p = os.path.join(root, n)
                files.append(p)
                with open(p, encoding='utf-8') as f:
                    for name, value in MACRO.findall(f.read()):
                        macros[name] = value.strip()
    for p in files:
        with open(p, encoding='utf-8') as f:
            text = f.read()
        new = MACRO.sub('', text)
        for _ in range(3):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<attr\s+name="android:(\w+)"\s*/>',
                     lambda m: m.group(0) if m.group(1) in FRAMEWORK_ATTRS else '', new)
        if new != text:
            with open(p, 'w', encoding='utf-8') as f:
                f.write(new)


libraries = []  # (package, R.txt path)
flats = []
aar_dir = os.path.join(target, 'aars')
for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    if not name.endswith('.aar'):
        continue
    out = os.path.join(work, 'aar', name[:-4])
    stamp = os.path.join(out, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as zf:
            unzip_into(zf, out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as zf:
                    unzip_into(zf, classes, skip=lambda n: n == 'META-INF/MANIFEST.MF' or n == 'module-info.class')
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_library_res(res)
            run('aapt2', 'compile', '--dir', res, '-o', os.path.join(out, 'res.flat.zip'))
        open(stamp, 'w').close()
    flat = os.path.join(out, 'res.flat.zip')
    if os.path.exists(flat):
        flats.append(flat)
    rtxt = os.path.join(out, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt):
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([\w.]+)"', f.read()).group(1)
        libraries.append((package, rtxt))

# stable ids from the committed R.java
stable = os.path.join(work, 'stable-ids.txt')
with open(os.path.join(base, 'src/main/java/xyz/belterio/edu_live/R.java'), encoding='utf-8') as f:
    r_java = f.read()
with open(stable, 'w') as out:
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', r_java, re.S):
        for field, value in re.findall(r'public static final int (\w+) = (-?\d+);', block.group(2)):
            rname = 'AppTheme.YouTubePlayer' if (block.group(1), field) == ('style', 'AppTheme_YouTubePlayer') else field
            out.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, block.group(1), rname, int(value) & 0xffffffff))

app_res = os.path.join(base, 'src/main/res')
app_flat = os.path.join(work, 'app.flat.zip')
if os.path.exists(app_flat):
    os.remove(app_flat)
if os.path.isdir(app_res):
    run('aapt2', 'compile', '--dir', app_res, '-o', app_flat)
r_txt = os.path.join(work, 'R.txt')
cmd = ['aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'), '-I', framework,
       '--manifest', os.path.join(base, 'src/main/AndroidManifest.xml'), '--stable-ids', stable,
       '--auto-add-overlay', '--output-text-symbols', r_txt,
       '--min-sdk-version', '24', '--target-sdk-version', '35', '--no-version-vectors']
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
for flat in flats:
    cmd += ['-R', flat]
if os.path.exists(app_flat):
    cmd += ['-R', app_flat]
run(*cmd)

# R classes: every library's from its own R.txt, the SDK slice's from all linked symbols, values from the link
linked = {}
with open(r_txt) as f:
    for line in f:
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        linked[(rtype, name)] = (kind, value)


def write_r(package, symbols):
    types = {}
    for kind, rtype, name in symbols:
        types.setdefault(rtype, {})[name] = kind
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        lines.append('    public static final class %s {' % rtype)
        for name, kind in sorted(types[rtype].items()):
            value = linked.get((rtype, name), (kind, None))[1]
            if value is None:
                # a styleable index dropped with an android attr aapt2 can't see: use the app attr of that name
                value = linked.get((rtype, re.sub(r'_android_', '_', name)), (kind, '0'))[1]
                if kind == 'int[]':
                    value = '{ }'
            java_type = 'int[]' if kind == 'int[]' else 'int'
            lines.append('        public static %s %s = %s;' % (java_type, name, value.replace('{', '{').strip()))
        lines.append('    }')
    lines.append('}')
    with open(path, 'w') as out:
        out.write('\n'.join(lines) + '\n')


shutil.rmtree(gen, ignore_errors=True)
by_package = {}
for package, rtxt in libraries:
    with open(rtxt) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                by_package.setdefault(package, set()).add((parts[0], parts[1], parts[2]))
by_package[SDK_R_PACKAGE] = {(kind, rtype, name) for (rtype, name), (kind, _) in linked.items()}
for package, symbols in by_package.items():
    if package != APP_PACKAGE:
        write_r(package, symbols)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as out:
    out.write('android_merged_manifest=src/main/AndroidManifest.xml\n'
              'android_resource_apk=target/resources.ap_\n'
              'android_custom_package=%s\n' % APP_PACKAGE)
