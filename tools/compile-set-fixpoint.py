#!/usr/bin/env python3
"""Finds the files of src/main/java that compile with what exists now: compiles the candidate set
(every .java file but those kept out for good, the lines "=path" of tools/out-of-build.txt) with javac, drops each file that has an error, and repeats
until the set compiles; then writes the rest to tools/out-of-build.txt. Kotlin files stay listed unless
--kotlin is given (then each round compiles the .kt files of the set first with kotlinc).
It first runs the build's generate-sources (R.java, the AARs' classes) and writes the class path."""
import os, re, subprocess, sys
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
root = 'src/main/java/'
allfiles = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs
                  if f.endswith(('.java', '.kt')))
kept = {l[1:].strip() for l in open('tools/out-of-build.txt') if l.startswith('=')}
cand = [f for f in allfiles if f not in kept and (f.endswith('.java') or '--kotlin' in sys.argv)]
subprocess.run(['mvn', '-B', '-q', '-Preport', 'generate-sources', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=target/report/classpath.txt'], check=True, stdout=subprocess.DEVNULL)
cpall = open('target/report/classpath.txt').read().strip().split(':')
kc = ':'.join(p for p in cpall if re.search(r'kotlin|trove4j|coroutines|jetbrains/annotations', p))
cp = ':'.join(['target/classes'] + [p for p in cpall if not re.search(r'kotlin-compiler|kotlin-daemon|kotlin-script|trove4j|coroutines', p)])
outlibs = [l.strip() for l in open('tools/out-of-build.txt') if l.startswith('stubs/')]
stubs = [os.path.join(d, f) for d, _, fs in os.walk('stubs') for f in fs if f.endswith('.java')
         and not any((d + '/').startswith(o) for o in outlibs)]
stubkts = [os.path.join(d, f) for d, _, fs in os.walk('stubs') for f in fs if f.endswith('.kt')
           and not any((d + '/').startswith(o) for o in outlibs)]
gen = [os.path.join(d, f) for d, _, fs in os.walk('target/generated-sources/aapt') for f in fs if f.endswith('.java')]
out = 'target/fixpoint'
while True:
    subprocess.run(['rm', '-rf', out]); os.makedirs(out + '/k')
    bad = set()
    kts = [root + f for f in cand if f.endswith('.kt')]
    if kts:
        r = subprocess.run(['java', '-Xss8m', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                            '-no-reflect', '-Xnullability-annotations=@android.annotation:warn', '-nowarn',
                            '-jvm-target', '17', '-cp', cp, '-d', out + '/k'] + kts + stubkts + [root + f for f in cand if f.endswith('.java')]
                           + stubs + gen, capture_output=True, text=True)
        bad |= {os.path.relpath(m, root) for m in re.findall(r'^(\S+?\.kt):\d+:\d+: error', r.stderr, re.M)}
        if r.returncode and not bad:
            bad = {os.path.relpath(k, root) for k in kts}
    open(out + '/files.txt', 'w').write('\n'.join([root + f for f in cand if f.endswith('.java')] + stubs + gen))
    r = subprocess.run(['javac', '-J-Xss8m', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                        '-proc:none', '-implicit:none', '-d', out, '-cp', cp + ':' + out + '/k', '@' + out + '/files.txt'],
                       capture_output=True, text=True)
    bad |= {os.path.relpath(m, root) for m in re.findall(r'^(\S+?\.java):\d+: error', r.stderr, re.M) if m.startswith(root)}
    if r.returncode and not bad and not re.search(r'^(\S+?\.java):\d+: error', r.stderr, re.M):
        sys.exit('javac failed:\n' + r.stderr[-3000:])
    print(f'{len(cand)} candidates, {len(bad)} with errors', flush=True)
    if not bad:
        break
    cand = [f for f in cand if f not in bad]
keep = set(cand)
head = [l for l in open('tools/out-of-build.txt') if l.startswith(('#', 'stubs/', '='))]
open('tools/out-of-build.txt', 'w').write(''.join(head) + ''.join(f + '\n' for f in allfiles if f not in keep and f not in kept))
print(f'{len(keep)} files in the build, {len(allfiles) - len(keep)} out')
