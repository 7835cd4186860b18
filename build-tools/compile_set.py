#!/usr/bin/env python3
"""Finds the compile set and writes it into pom.xml's <includes> list.

Run from the project root after `mvn -q clean process-sources` (target/classes then holds only the
libraries' classes and the R classes). It compiles every source file that is not a library fragment
(build-tools/library-fragments.txt) with no source path, drops the files that fail, and repeats until
the rest compiles: the largest closed set of files that builds. Prints the files still failing with
their error counts when given --errors.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
jars = subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout'],
                      capture_output=True, text=True).stdout.strip()
cp = 'target/classes:' + ':'.join(j for j in jars.split(':') if not j.endswith('.aar'))
skip = {l.split('\t')[0] for l in open('build-tools/library-fragments.txt') if l.strip()}
files = sorted(f for f in subprocess.run(
    "find src/main/java stubs/src/main/java -name '*.java' ! -path '*/CalleVo_v1_0/R.java' ! -name '*.[0-9]*.java'",
    shell=True, capture_output=True, text=True).stdout.split() if f not in skip)
first = None
while True:
    with open('target/compile-set.txt', 'w') as out:
        out.write('\n'.join(files))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
                        '-d', 'target/compile-set-classes', '-implicit:none', '-cp', cp,
                        '-sourcepath', 'target/generated-sources/r', '@target/compile-set.txt'], capture_output=True, text=True)
    bad = {}
    for m in re.finditer(r'^(\S+?\.java):\d+: error', r.stderr, re.M):
        f = os.path.relpath(m.group(1))
        bad[f] = bad.get(f, 0) + 1
    first = first or bad
    print(f'{len(files)} files, {len(bad)} failing', file=sys.stderr)
    if not bad:
        break
    files = [f for f in files if f not in bad]
if '--errors' in sys.argv:
    for f, n in sorted(first.items(), key=lambda x: -x[1]):
        print(n, f)
strip = lambda f: f.split('/java/', 1)[1]
block = '<includes>\n' + ''.join(f'            <include>{strip(f)}</include>\n' for f in files) + '          </includes>'
pom = open('pom.xml').read()
pom = re.sub(r'<includes>\n(\s*<include>(?!\*\*)[^\n]*\n)*\s*</includes>', block, pom, count=1)
open('pom.xml', 'w').write(pom)
print(len(files), 'files in the compile set', file=sys.stderr)
