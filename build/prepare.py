#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks the classes of every AAR that Maven copied to target/aars/{main,test} into target/classes
   (test-only AARs into target/test-classes): Maven puts no AAR on a class path by itself.
2. Copies each AAR's res/ through a filter that Debian's aapt (API 29 framework) can read.
3. Runs aapt once over the app's res and the libraries', generating every R class and
   target/resources.ap_, then puts the framework attrs that the filter dropped back into the
   generated styleable arrays, with their API 35 ids, in sorted place.
4. Lays the first-commit sources that build/excluded.txt does not name into target/src (links).
5. Points Robolectric at the compiled resources, manifest and assets.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.environ.get('PREPARE_ROOT') or os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dormerex.musicplayer.mp3.audio.player'
# R classes of the app's own that the code names besides the app package's.
APP_R_PACKAGES = [APP_PACKAGE + '.framework', 'app.base', 'app.ads5', 'app.folder', 'app.lyrics2', 'ui']


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def unpack_classes(aar, dest):
    stamp = os.path.join(T, 'aars', '.unpacked', os.path.basename(aar))
    if os.path.exists(stamp):
        return open(stamp).read().split('\n')
    unpacked = []
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for n in jars:
            with zipfile.ZipFile(z.open(n)) as j:
                for e in j.namelist():
                    if e.endswith('/') or e == 'module-info.class' or e.endswith('.SF') or e.endswith('.RSA'):
                        continue
                    target = os.path.join(dest, e)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(j.read(e))
                    unpacked.append(e)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    with open(stamp, 'w') as f:
        f.write('\n'.join(unpacked))
    return unpacked


def remove_stale(classes, keep):
    """Compiled classes of sources that left the build must not stay on the class path."""
    for dirpath, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), classes)
            if rel.endswith('.class') and rel not in keep:
                os.remove(os.path.join(dirpath, f))


def framework_attrs():
    out = run(['aapt', 'd', '--values', 'resources', FRAMEWORK])
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


def api35_attr_ids():
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
    out = run(['javap', '-constants', '-cp', jar, 'android.R$attr'])
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


LOCALE = re.compile(r'^values-(?:[a-z]{2,3}(?:-r[A-Z]{2})?|b\+[\w+]+)(?:-|$)')


def filter_values(text, known, removed):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'@android:color/system_[\w]+', '#FF808080', text)

    def styleable(m):
        seen, body = set(), []
        for a in re.finditer(r'\s*<attr\b([^>]*?)(?:/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:') and name[8:] not in known:
                removed.setdefault(m.group(1), set()).add(name[8:])
                continue
            body.append(re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0))
        return '<declare-styleable name="%s">%s\n    </declare-styleable>' % (m.group(1), ''.join(body))
    text = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, text, flags=re.S)
    # style items naming framework attrs newer than API 29
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def filter_xml(text, known):
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def filter_res(aar, dest, known, removed):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return False
        # <macro name="m">value</macro>: inline the value wherever @macro/m is used
        macros, ids = {}, set()
        for n in names:
            if n.endswith('.xml'):
                text = z.read(n).decode('utf-8')
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                ids.update(re.findall(r'@\+id/([\w.]+)', text))
        for n in names:
            folder = n.split('/')[1]
            if LOCALE.match(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'@android:color/system_[\w]+', '#FF808080', text)
                for _ in range(3):
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                text = filter_values(text, known, removed) if folder.startswith('values') else filter_xml(text, known)
                data = text.encode('utf-8')
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(data)
        # ids made by @+id in one file and named by @id in another
        os.makedirs(os.path.join(dest, 'res', 'values'), exist_ok=True)
        with open(os.path.join(dest, 'res', 'values', 'layout_ids.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return True


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        m = re.search(r'package="([\w.]+)"', z.read('AndroidManifest.xml').decode('utf-8'))
        return m.group(1) if m else None


def restore_styleables(gen, removed, ids):
    """Put each framework attr the filter dropped back into the generated styleable arrays."""
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path).read()
        for styleable, attrs in removed.items():
            array = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % re.escape(styleable), text)
            if not array:
                continue
            values = [int(v, 16) for v in re.findall(r'0x([0-9a-fA-F]+)', array.group(1))]
            index = re.compile(r'public static final int %s_(\w+) = (\d+);' % re.escape(styleable))
            entries = {name: values[int(i)] for name, i in index.findall(text)}
            entries.update({'android_' + a: ids[a] for a in attrs if a in ids})
            order = [name for name, _ in sorted(entries.items(), key=lambda kv: kv[1])]
            text = text.replace(array.group(0), 'public static final int[] %s = {%s};\n%s' % (
                styleable, ', '.join('0x%08x' % entries[n] for n in order),
                ''.join('        public static final int %s_android_%s = %d;\n' % (styleable, a, order.index('android_' + a))
                        for a in sorted(attrs) if a in ids)))
            text = index.sub(lambda m: 'public static final int %s_%s = %d;' % (styleable, m.group(1), order.index(m.group(1))), text)
        with open(path, 'w') as f:
            f.write(text)


def trim_library_r(gen, symbols):
    """Keep in each library's R only the symbols its AAR's R.txt lists: every R is generated whole."""
    for package, names in symbols.items():
        path = os.path.join(gen, *package.split('.'), 'R.java')
        if not os.path.exists(path):
            continue
        out, kind, skip = [], None, False
        text = re.sub(r'/\*\*.*?\*/', '', open(path).read(), flags=re.S)
        for line in text.split('\n'):
            m = re.match(r'\s*public static final class (\w+) \{', line)
            if m:
                kind = m.group(1)
            f = re.match(r'\s*public static (?:final )?int(\[\])? (\w+)\s*=', line)
            if f:
                skip = (kind, f.group(2)) not in names
            if not skip and line.strip():
                out.append(line)
            if skip and line.rstrip().endswith(';'):
                skip = False
        with open(path, 'w') as f:
            f.write('\n'.join(out) + '\n')


def r_symbols(aar):
    with zipfile.ZipFile(aar) as z:
        if 'R.txt' not in z.namelist():
            return set()
        return {tuple(l.split()[1:3]) for l in z.read('R.txt').decode('utf-8').splitlines() if l.strip()}


def link_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    excluded = set()
    for line in open(os.path.join(ROOT, 'build', 'excluded.txt')):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
    out = os.path.join(T, 'src')
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel in excluded:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(dirpath, f), dest)
            n += 1
    print('sources laid out: %d (%d excluded)' % (n, len(excluded)))


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    main_aars = sorted(glob.glob(os.path.join(T, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    library = set()
    for aar in main_aars:
        library.update(unpack_classes(aar, classes))
    remove_stale(classes, library)
    shutil.rmtree(os.path.join(T, 'kotlin-classes'), ignore_errors=True)
    shutil.rmtree(os.path.join(T, 'maven-status'), ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aars', 'test', '*.aar'))):
        if os.path.basename(aar) not in main_names:
            unpack_classes(aar, test_classes)

    gen = os.path.join(T, 'generated-sources', 'r')
    stamp = os.path.join(T, 'res.stamp')
    res = os.path.join(ROOT, 'src', 'main', 'res')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    inputs = [manifest] + [os.path.join(d, f) for r in (res, os.path.join(ROOT, 'src', 'main', 'assets'))
                           for d, _, fs in os.walk(r) for f in fs]
    newest = max(os.path.getmtime(p) for p in inputs + main_aars + [__file__])
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < newest:
        known = framework_attrs()
        removed = {}
        libres = os.path.join(T, 'lib-res')
        shutil.rmtree(libres, ignore_errors=True)
        packages, dirs, symbols = [], [], {}
        for aar in main_aars:
            d = os.path.join(libres, os.path.basename(aar)[:-4])
            if filter_res(aar, d, known, removed):
                dirs.append(os.path.join(d, 'res'))
            p = aar_package(aar)
            if p and p not in packages:
                packages.append(p)
                symbols[p] = r_symbols(aar)
            elif p:
                symbols[p] |= r_symbols(aar)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
               '--extra-packages', ':'.join(APP_R_PACKAGES + packages), '-S', res]
        for d in dirs:
            cmd += ['-S', d]
        assets = os.path.join(ROOT, 'src', 'main', 'assets')
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        run(cmd)
        restore_styleables(gen, removed, api35_attr_ids())
        trim_library_r(gen, symbols)
        for package in APP_R_PACKAGES + [APP_PACKAGE]:
            path = os.path.join(gen, *package.split('.'), 'R.java')
            text = re.sub(r'\s*/\*\*.*?\*/', '', open(path).read(), flags=re.S)
            with open(path, 'w') as f:
                f.write(text)
        open(stamp, 'w').close()

    link_sources()

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
