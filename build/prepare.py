#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) before compiling.

1. Gathers the files listed in build/include.txt into target/included-src (symlinks), the
   source root that the Kotlin and Java compilers read.
2. Unpacks every AAR that Maven copied to target/aar-files: its classes.jar and libs/*.jar go onto
   the class path (extracted into target/classes, and kept as jars in target/aar-jars for
   ../shared/gaps), its res/ is copied with the rewrites that Debian's aapt v1 needs.
3. Runs aapt over src/main/res and the libraries' res into target/resources.apk (read by
   Robolectric) and an R.txt, and writes from it one R class per package: the program's own
   packages get every symbol, each library gets the symbols of its own R.txt.
4. Writes target/classpath.txt (for ../shared/gaps) and the Robolectric test config.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.evnorex.robi_airtel_super_app'
# the program's own packages that read an R class: each gets the whole symbol table
OWN_PACKAGES = [APP_PACKAGE, 'net.solroza.airtelsc', 'com.vallevel.rbtsdkui', 'com.zenvotor.noorlibrary',
                'com.elvotec.bingemini', 'org.robi.airtel', 'com.moengage.inapp',
                'com.evnorex.robi_airtel_super_app.brand_ui', 'com.vallevel.rbtsdkui.sdkvalues', 'com.robi.robicore']


def p(*a):
    return os.path.join(*a)


def stamp_ok(name, key):
    f = p(T, 'stamps', name)
    return os.path.exists(f) and open(f).read() == key


def stamp_set(name, key):
    os.makedirs(p(T, 'stamps'), exist_ok=True)
    open(p(T, 'stamps', name), 'w').write(key)


def gather_sources():
    out = p(T, 'included-src')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    base = p(ROOT, 'src', 'main', 'java')
    for line in open(p(ROOT, 'build', 'include.txt')):
        f = line.strip()
        if not f or f.startswith('#'):
            continue
        src = p(ROOT, f)
        if not os.path.isfile(src):
            print(f'prepare: {f} is on build/include.txt but does not exist: skipped', file=sys.stderr)
            continue
        dst = p(out, os.path.relpath(src, base))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(src, dst)


# ---------------------------------------------------------------- AARs
V_HIGH = re.compile(r'-v(\d+)(-|$)')


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'>(\d+)%<', r'>\1dp<', text)  # aapt v1 rejects these fractions

    def dedupe(m):
        seen, lines = set(), []
        for l in m.group(2).split('\n'):
            a = re.search(r'<attr [^>]*name="([^"]+)"', l)
            if a and '/>' in l:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(l)
        return m.group(1) + '\n'.join(lines) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)
    return text


def unpack_aars():
    files = sorted(f for f in os.listdir(p(T, 'aar-files')) if f.endswith('.aar'))
    key = hashlib.sha1(('\n'.join(files) + open(__file__).read()).encode()).hexdigest()
    libs = []
    for f in files:
        name = f[:-4]
        z = zipfile.ZipFile(p(T, 'aar-files', f))
        names = z.namelist()
        pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode() \
            if 'AndroidManifest.xml' in names else None
        libs.append((name, pkg, any(n.startswith('res/') for n in names), 'R.txt' in names))
    if stamp_ok('aars', key):
        return libs
    for d in ('aar-jars', 'aar-res', 'aar-rtxt'):
        shutil.rmtree(p(T, d), ignore_errors=True)
        os.makedirs(p(T, d))
    classes = p(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for f in files:
        name = f[:-4]
        z = zipfile.ZipFile(p(T, 'aar-files', f))
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for i, n in enumerate(jars):
            dst = p(T, 'aar-jars', f'{name}.jar' if i == 0 else f'{name}-{i}.jar')
            with open(dst, 'wb') as o:
                o.write(z.read(n))
            with zipfile.ZipFile(dst) as j:
                for e in j.namelist():
                    if e.endswith('/') or e.startswith('META-INF/') and not e.endswith('.kotlin_module'):
                        continue
                    out = p(classes, e)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as o:
                        o.write(j.read(e))
        if 'R.txt' in z.namelist():
            with open(p(T, 'aar-rtxt', name + '.txt'), 'wb') as o:
                o.write(z.read('R.txt'))
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        macros = {}
        for n in res:
            if n.startswith('res/values') and n.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', z.read(n).decode('utf-8'), re.S):
                    macros[m.group(1)] = m.group(2).strip()
        for n in res:
            folder = n.split('/')[1]
            v = V_HIGH.search(folder)
            if v and int(v.group(1)) >= 30:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                data = text.encode('utf-8')
            out = p(T, 'aar-res', name, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as o:
                o.write(data)
        # styleable attrs that no file of the set defines (constraintlayout's Flow)
        extra = p(T, 'aar-res', name, 'res', 'values', 'zz_declared_attrs.xml')
        if name.startswith('constraintlayout-2'):
            with open(extra, 'w') as o:
                o.write('<resources><attr name="flow_horizontalSeparator" format="reference"/>'
                        '<attr name="flow_verticalSeparator" format="reference"/></resources>')
    stamp_set('aars', key)
    return libs


# ---------------------------------------------------------------- resources
def tree_key(*dirs):
    h = hashlib.sha1(open(__file__, 'rb').read())
    for d in dirs:
        for dp, dn, fn in sorted(os.walk(d)):
            dn.sort()
            for f in sorted(fn):
                st = os.stat(p(dp, f))
                h.update(f'{p(dp, f)}:{st.st_size}:{st.st_mtime_ns}'.encode())
    return h.hexdigest()


def read_symbols(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>'."""
    syms = {}
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3])
    return syms


def java_r(pkg, entries):
    by_type = {}
    for (t, n), (kind, val) in entries.items():
        by_type.setdefault(t, []).append((n, kind, val))
    out = [f'package {pkg};', '', 'public final class R {']
    for t in sorted(by_type):
        out.append(f'  public static final class {t} {{')
        for n, kind, val in sorted(by_type[t]):
            if kind == 'int[]':
                out.append(f'    public static final int[] {n} = {{ {val.strip("{} ")} }};')
            else:
                out.append(f'    public static final int {n} = {val};')
        out.append('  }')
    out.append('}')
    return '\n'.join(out) + '\n'


def build_resources(libs):
    manifest = p(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res = p(ROOT, 'src', 'main', 'res')
    key = tree_key(res, p(ROOT, 'src', 'main', 'assets'), p(T, 'aar-res')) + hashlib.sha1(open(manifest, 'rb').read()).hexdigest()
    rdir = p(T, 'generated-sources', 'r')
    if stamp_ok('resources', key) and os.path.isdir(rdir):
        return
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(p(T, 'rtxt'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-F', p(T, 'resources.apk'), '-J', p(T, 'rtxt'), '--output-text-symbols', p(T, 'rtxt')]
    if os.path.isdir(res):
        cmd += ['-S', res]
    if os.path.isdir(p(ROOT, 'src', 'main', 'assets')):
        cmd += ['-A', p(ROOT, 'src', 'main', 'assets')]
    for name, pkg, has_res, _ in libs:
        if has_res and os.path.isdir(p(T, 'aar-res', name, 'res')):
            cmd += ['-S', p(T, 'aar-res', name, 'res')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('prepare: aapt failed')
    main = read_symbols(p(T, 'rtxt', 'R.txt'))
    for pkg in OWN_PACKAGES:
        write_r(rdir, pkg, main)
    done = set(OWN_PACKAGES)
    for name, pkg, _, has_rtxt in libs:
        if not pkg or not has_rtxt or pkg in done:
            continue
        done.add(pkg)
        wanted = read_symbols(p(T, 'aar-rtxt', name + '.txt'))
        entries = {}
        for (t, n), (kind, _) in wanted.items():
            if (t, n) in main:
                entries[(t, n)] = main[(t, n)]
            elif t == 'styleable' and kind == 'int':
                # an attr lost to the rewrites (android:lStar): point it at its plain twin
                twin = (t, n.replace('_android_', '_'))
                entries[(t, n)] = main.get(twin, ('int', '0'))
            else:
                entries[(t, n)] = (kind, '{ }' if kind == 'int[]' else '0')
        write_r(rdir, pkg, entries)
    stamp_set('resources', key)


def write_r(rdir, pkg, entries):
    d = p(rdir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(p(d, 'R.java'), 'w') as o:
        o.write(java_r(pkg, entries))


def write_paths():
    jars = open(p(T, 'compile-classpath.txt')).read().strip()
    aar = ':'.join(p(T, 'aar-jars', f) for f in sorted(os.listdir(p(T, 'aar-jars'))))
    with open(p(T, 'classpath.txt'), 'w') as o:
        o.write(':'.join(x for x in (jars, aar, p(T, 'r-classes')) if x) + '\n')
    cfg = p(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(p(cfg, 'test_config.properties'), 'w') as o:
        o.write(f'android_resource_apk={p(T, "resources.apk")}\n'
                f'android_merged_manifest={p(ROOT, "src", "main", "AndroidManifest.xml")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def compile_r_for_gaps():
    """The R classes, compiled once, so that ../shared/gaps sees them on the class path."""
    out = p(T, 'r-classes')
    key = tree_key(p(T, 'generated-sources', 'r'))
    if stamp_ok('r-classes', key):
        return
    shutil.rmtree(out, ignore_errors=True)
    srcs = [p(dp, f) for dp, _, fn in os.walk(p(T, 'generated-sources', 'r')) for f in fn]
    subprocess.run(['javac', '-nowarn', '-d', out] + srcs, check=True, capture_output=True)
    stamp_set('r-classes', key)


if __name__ == '__main__':
    gather_sources()
    libs = unpack_aars()
    build_resources(libs)
    write_paths()
    compile_r_for_gaps()
