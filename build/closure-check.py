#!/usr/bin/env python3
"""Shows the errors of the excluded files that can only compile together.

The start path (MyApp, SplashActivity, MainActivity and what they import, directly or through
others) is one import cycle: none of its files compiles before all of them do, so
exclude-failing.py keeps them all out and a normal build shows none of their errors. This script
lists that closure and, for a scratch build, lays all of it in at once:

  python3 build/closure-check.py list            the closure's files (excluded ones only)
  python3 build/closure-check.py kotlin          Kotlin errors with the closure laid in
  python3 build/closure-check.py java [file...]  javac on the closure's Java files against what
                                                 compiles now (run after a green compile)

Errors go to target/closure-kotlin.txt / target/closure-java.txt, a count by file to stdout.
build/excluded.txt is left as it was. Java errors that name a Kotlin class still excluded are
left out: they come with the cycle.
"""
import collections, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LIST = os.path.join(ROOT, 'build', 'excluded.txt')
ENTRY = ['com/dormerex/musicplayer/mp3/audio/player/MyApp.kt',
         'com/dormerex/musicplayer/mp3/audio/player/function/splash/SplashActivity.kt',
         'com/dormerex/musicplayer/mp3/audio/player/function/main/activity/MainActivity.kt']


def excluded():
    return set(l.strip() for l in open(LIST) if l.strip() and not l.startswith('#'))


_top = {}


def top_level(pkg, name):
    """The Kotlin files of package directory pkg that declare name at top level."""
    d = os.path.join(SRC, pkg)
    if not os.path.isdir(d):
        return set()
    if pkg not in _top:
        found = {}
        for g in os.listdir(d):
            if g.endswith('.kt'):
                text = open(os.path.join(d, g), errors='ignore').read()
                for m in re.finditer(r'^(?:\w+ )*(?:fun|val|var|object|class|interface|typealias)\s+'
                                     r'(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', text, re.M):
                    found.setdefault(m.group(1), set()).add(os.path.join(pkg, g))
        _top[pkg] = found
    return _top[pkg].get(name, set())


def resolve(fq):
    """The files an import can name: a class's file, or every Kotlin file of the package that
    declares the name at top level (overloads may stand in several files)."""
    parts = fq.split('.')
    for i in range(len(parts), 0, -1):
        base = '/'.join(parts[:i])
        for ext in ('.kt', '.java'):
            if os.path.exists(os.path.join(SRC, base + ext)):
                return {base + ext}
    return top_level('/'.join(parts[:-1]), parts[-1])


def closure():
    excl = excluded()
    seen, todo = set(), [e for e in ENTRY if e in excl]
    while todo:
        f = todo.pop()
        if f in seen:
            continue
        seen.add(f)
        text = open(os.path.join(SRC, f), errors='ignore').read()
        for m in re.finditer(r'^import ([\w.]+)', text, re.M):
            todo.extend(r for r in resolve(m.group(1)) if r in excl)
        # Names written out in full (a.b.C) need no import.
        for m in re.finditer(r'\b([a-z]\w*(?:\.[a-z]\w*)+\.[A-Z]\w*)', text):
            todo.extend(r for r in resolve(m.group(1)) if r in excl)
        # The same package needs no import either: a class named after its file, or a top-level name.
        pkg = os.path.dirname(f)
        words = set(re.findall(r'\b\w+\b', text))
        for g in os.listdir(os.path.join(SRC, pkg)):
            p, (n, ext) = os.path.join(pkg, g), os.path.splitext(g)
            if ext in ('.kt', '.java') and p in excl and p != f and n in words:
                todo.append(p)
        top_level(pkg, '')
        for name, paths in _top.get(pkg, {}).items():
            if name in words:
                todo.extend(r for r in paths if r in excl and r != f)
    return sorted(seen)


def report(errors, out):
    with open(os.path.join(ROOT, 'target', out), 'w') as fh:
        fh.write('\n'.join(errors) + '\n')
    count = collections.Counter(e.split(':')[0] for e in errors)
    print('%d errors in %d files (target/%s); most:' % (len(errors), len(count), out))
    for f, n in count.most_common(40):
        print('%5d %s' % (n, f))


def kotlin(files):
    saved = open(LIST).read()
    inside = set(files)
    try:
        with open(LIST, 'w') as fh:
            fh.write('\n'.join(l for l in saved.split('\n') if l.strip() not in inside))
        r = subprocess.run(['mvn', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
    finally:
        with open(LIST, 'w') as fh:
            fh.write(saved)
    # Builds again as the list stands, so that target/classes holds what compiles.
    subprocess.run(['mvn', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True)
    errors = sorted(set(re.sub(r'.*?/target/src/', '', l) for l in (r.stdout + r.stderr).split('\n')
                        if 'ERROR' in l and '/target/src/' in l and '.kt:' in l))
    report(errors, 'closure-kotlin.txt')


def holds_kotlin(package):
    d = os.path.join(SRC, package.replace('.', '/'))
    return os.path.isdir(d) and any(g.endswith('.kt') for g in os.listdir(d))


def java(files):
    cp = subprocess.run(['mvn', '-o', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                         '-Dmdep.outputFile=target/closure-cp.txt'], cwd=ROOT, capture_output=True)
    classpath = 'target/classes:' + open(os.path.join(ROOT, 'target', 'closure-cp.txt')).read().strip()
    args = os.path.join(ROOT, 'target', 'closure-java-files.txt')
    with open(args, 'w') as fh:
        fh.write('\n'.join('src/main/java/' + f for f in files if f.endswith('.java')) + '\n')
    out = os.path.join(ROOT, 'target', 'closure-javac')
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                        '-d', out, '-cp', classpath, '-sourcepath',
                        'src/main/java:target/generated-sources/r:stubs', '@' + args],
                       cwd=ROOT, capture_output=True, text=True)
    kotlin_names = set()
    for dp, dn, fn in os.walk(SRC):
        kotlin_names.update(n for g in fn if g.endswith('.kt') for n in (g[:-3], g[:-3] + 'Kt'))
    lines, errors = (r.stdout + r.stderr).split('\n'), []
    for i, l in enumerate(lines):
        m = re.match(r'src/main/java/(.+?\.java):(\d+): error: (.*)', l)
        if m:
            sym = re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)', ' '.join(lines[i + 1:i + 4]))
            if sym and sym.group(1) in kotlin_names:
                continue
            pkg = re.match(r'package ([\w.]+) does not exist', m.group(3))
            if pkg and (pkg.group(1).split('.')[-1] in kotlin_names or holds_kotlin(pkg.group(1))):
                continue
            errors.append('%s:%s %s %s' % (m.group(1), m.group(2), m.group(3), sym.group(0) if sym else ''))
    report(errors, 'closure-java.txt')


def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else 'list'
    files = closure()
    if mode == 'list':
        print('\n'.join(files))
    elif mode == 'kotlin':
        kotlin(files)
    elif mode == 'java':
        java(sys.argv[2:] or files)
    else:
        print(__doc__)
        return 1
    return 0


if __name__ == '__main__':
    sys.exit(main())
