#!/usr/bin/env python3
"""Adds to build/excluded.txt each source file that fails to compile, until the build compiles.

Run from the project root: python3 build/exclude-failing.py [max-rounds]. Each round runs
`mvn -o -q compile`, reads the files the Kotlin and Java compilers name in errors (or crash on),
and lists them under the last section of build/excluded.txt.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'excluded.txt')
PATTERNS = [r'file://%s/target/src/(\S+?\.kt):\d+', r'While analysing %s/target/src/(\S+?\.kt)',
            r'%s/target/src/(\S+?\.java):\[\d+', r'file://%s/target/src/(\S+?\.java):\d+']


def main():
    rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 30
    for n in range(rounds):
        r = subprocess.run(['mvn', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
        out = r.stdout + r.stderr
        with open(os.path.join(ROOT, 'target', 'exclude-failing.log'), 'w') as f:
            f.write(out)
        if r.returncode == 0:
            print('compiles after %d round(s)' % n)
            return 0
        bad = set()
        for p in PATTERNS:
            bad.update(re.findall(p % re.escape(ROOT), out))
        if not bad:
            sys.stdout.write(out[-5000:])
            return 1
        with open(LIST, 'a') as f:
            for b in sorted(bad):
                f.write(b + '\n')
        print('round %d: %d more excluded' % (n + 1, len(bad)), flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main())
