#!/usr/bin/env bash
# Android build steps that plain Maven lacks. Run by the pom in generate-sources; also runnable by hand.
#  1. unpack each AAR (copied by maven-dependency-plugin to target/aar/{main,test}/*.aar)
#  2. put its classes.jar (+ libs/*.jar) on the class path: extract into target/classes or target/test-classes
#  3. aapt: app res + every main AAR's res -> R.java (app package + each AAR package) and target/resources.ap_
#  4. the compile set: target/compile-set holds (hard links to) every file of src/main/java that
#     tools/out-of-build.txt does not list, and the stubs/<library>/ folders it does not list; the pom compiles that folder
# usage: tools/android-prep.sh <project.basedir> <project.build.directory> [framework-res apk or dir]
set -euo pipefail
base=$1 target=$2 framework=${3:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
appres=$base/src/main/res
gen=$target/generated-sources/aapt
apk=$target/resources.ap_

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt unzip" >&2; exit 1; }
done
[ -e "$framework" ] || { echo "framework resources $framework missing" >&2; exit 1; }

# AAR res/ is written for aapt2; rewrite the few aapt2-only forms that Debian's aapt (v1) rejects
aapt1_compat() {
  local res=$1 ids macros
  # <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
  # <attr name="android:x" format=".."/> in a styleable -> drop format        ("Attribute android:x has already been defined")
  # <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction"> ("Fraction types not allowed")
  # <attr name="android:lStar"/> (API 31; androidx.core >= 1.7) -> an app attr whose R field has the same
  #   name, ColorStateListItem_android_lStar, which core's classes read ("unable to find attribute android:lStar")
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
  # @id/x used before (or without) any @+id/x ("No resource found ... '@id/x'"): declare every referenced id
  ids=$(grep -rhoE '@id/[A-Za-z0-9_]+' --include='*.xml' "$res" | sort -u |
    sed -E 's#@id/(.*)#  <item type="id" name="\1"/>#') || true
  if [ -n "$ids" ]; then
    mkdir -p "$res/values"
    printf '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' "$ids" >"$res/values/aapt1-ids.xml"
  fi
  # <macro name="m">v</macro> (material >= 1.6): inline every @macro/m as v, then drop the macros
  macros=$(cat "$res"/values*/*.xml 2>/dev/null |
    sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p') || true
  if [ -n "$macros" ]; then
    grep -rl '@macro/' "$res" | xargs -r sed -i -E -e "$macros"
    find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E '/<macro name=/d' {} +
  fi
}

args=(-M "$manifest" -S "$appres")   # first -S wins on conflicts, so the app overrides its libraries
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
pkgs=()
for scope in main test; do
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    # an AAR still built against the support library (android.support.*) is rewritten to AndroidX first
    if [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dir/.classes" && grep -rqF 'android/support/' "$dir/.classes"; then
      java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$aar" "$dir.jetified.aar" 2> >(grep -v "^Note:" >&2)
      rm -rf "$dir" && unzip -q -o "$dir.jetified.aar" -d "$dir" && rm "$dir.jetified.aar"
    fi
    rm -rf "$dir/.classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    [ $scope = main ] || continue   # test-only AARs (androidx.test:monitor, ...): classes only
    if [ -d "$dir/res" ]; then aapt1_compat "$dir/res"; args+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  done
done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -I "$framework" -J "$gen" -F "$apk" "${args[@]}"
# the compile set: a line of tools/out-of-build.txt is a file, or a folder when it ends in /
set_dir=$target/compile-set
rm -rf "$set_dir" && mkdir -p "$set_dir"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' |
  awk 'NR == FNR { if ($0 !~ /^(#|$)/) { sub(/^=/, ""); out[$0] = 1 }; next }
       { for (p in out) if ($0 == p || (p ~ /\/$/ && index($0, p) == 1)) next; print }' "$base/tools/out-of-build.txt" - |
  xargs -r cp -l --parents -t "$set_dir")
# stand-ins: each stubs/<library>/ folder mirrors the packages; a line stubs/<library>/ of the list keeps one out
for lib in "$base"/stubs/*/; do
  name=stubs/$(basename "$lib")/
  grep -qxF "$name" "$base/tools/out-of-build.txt" && continue
  (cd "$lib" && find . -type f \( -name '*.java' -o -name '*.kt' \) | xargs -r cp -l --parents -t "$set_dir")
done
echo "android-prep: $(find "$set_dir" -type f | wc -l) files of src/main/java in the compile set"
echo "android-prep: AARs unpacked; ${#pkgs[@]} library packages; R.java for the app and their packages in $gen; resources in $apk"
