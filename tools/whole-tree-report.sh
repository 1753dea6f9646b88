#!/usr/bin/env bash
# Whole-tree compile report: compiles every file of src/main/java and stubs/ (Kotlin with kotlinc, then
# Java with javac, errors unlimited), whether or not it is in the build (but those kept out for good), and prints the errors per package
# and the total. Never fails on compile errors. Logs: target/report/{kotlinc,javac}.log
# usage: tools/whole-tree-report.sh [more mvn options]   (run from the project folder)
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/report
mvn -B -q "$@" -Preport generate-sources dependency:build-classpath \
  -Dmdep.includeScope=compile -Dmdep.outputFile=$out/classpath.txt >/dev/null || { echo "report: mvn failed" >&2; exit 0; }
all=$(cat $out/classpath.txt)
kotlinc_cp=$(tr ':' '\n' <<<"$all" | grep -E 'kotlin|trove4j|coroutines|jetbrains/annotations' | paste -sd:)
cp=target/classes:$(tr ':' '\n' <<<"$all" | grep -vE 'kotlin-compiler|kotlin-daemon|kotlin-script|trove4j|coroutines' | paste -sd:)
rm -rf $out/kotlin $out/java && mkdir -p $out/kotlin $out/java
# every file but those kept out for good (lines "=path" of tools/out-of-build.txt; the README says why)
sed -n 's#^=#src/main/java/#p' tools/out-of-build.txt >$out/kept.txt
find src/main/java stubs target/generated-sources/aapt -name '*.kt' 2>/dev/null | grep -vxFf $out/kept.txt >$out/kt.txt
find src/main/java stubs target/generated-sources/aapt -name '*.java' 2>/dev/null | grep -vxFf $out/kept.txt >$out/java.txt
java -Xss8m -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -Xnullability-annotations=@android.annotation:warn -nowarn -jvm-target 17 -cp "$cp" -d $out/kotlin \
  -Xjava-source-roots=$(echo src/main/java stubs/*/ target/generated-sources/aapt | tr " " ,) \
  $(cat $out/kt.txt) >$out/kotlinc.log 2>&1
javac -J-Xss8m -J-Xmx3g -nowarn -Xmaxerrs 1000000 -encoding UTF-8 -proc:none -implicit:none -d $out/java \
  -cp "$cp:$out/kotlin" @$out/java.txt >$out/javac.log 2>&1
python3 - "$out" <<'PY'
import collections, re, sys
out = sys.argv[1]
errs = collections.Counter()
files = collections.defaultdict(set)
def pkg(path):
    path = re.sub(r'^(file://)?' + re.escape('') + r'.*?/?(src/main/java|stubs|target/generated-sources/aapt)/', r'\2/', path)
    return path.rsplit('/', 1)[0], path
for line in open(f'{out}/kotlinc.log', errors='replace'):
    m = re.match(r'(?:e: (?:file://)?)?(\S+?\.kt):\d+:\d+:? (?:error:)?', line)
    if m: p, f = pkg(m.group(1)); errs[p] += 1; files[p].add(f)
for line in open(f'{out}/javac.log', errors='replace'):
    m = re.match(r'(\S+?\.java):\d+: error:', line)
    if m: p, f = pkg(m.group(1)); errs[p] += 1; files[p].add(f)
for p in sorted(errs):
    print(f'{errs[p]:7d} errors in {len(files[p]):4d} files  {p}')
total_files = sum(len(v) for v in files.values())
print(f'whole-tree report: {sum(errs.values())} errors in {total_files} files')
PY
