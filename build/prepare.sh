#!/usr/bin/env bash
# Build step run by Maven (initialize): merges the classes.jar of every AAR that
# maven-dependency-plugin copied into $OUT/aar, and compiles the app's resources
# with Debian's aapt into R.java and a resource APK that Robolectric reads.
set -euo pipefail
OUT=${1:-target}
TOP=$(cd "$(dirname "$0")/.." && pwd)
AAR=$OUT/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$AAR"

if [ ! -f "$AAR/aar-classes.jar" ] || [ -n "$(find "$AAR" -maxdepth 1 -name '*.aar' -newer "$AAR/aar-classes.jar")" ]; then
  rm -rf "$AAR/x" "$AAR/classes"; mkdir -p "$AAR/x" "$AAR/classes"
  for f in "$AAR"/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p "$AAR/x/$n"
    (cd "$AAR/x/$n" && unzip -qo "$f" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
    [ ! -f "$AAR/x/$n/classes.jar" ] || (cd "$AAR/classes" && unzip -qqo "../x/$n/classes.jar" -x "META-INF/*" || true)
  done
  (cd "$AAR/classes" && jar cf ../aar-classes.jar .)
fi

# resources: the app's own, overlaid on each library's
RES=(-S "$TOP/src/main/res")
PKGS=()
for d in "$AAR"/x/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
done
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$TOP/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$TOP/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$OUT" && pwd)/resources.ap_
android_custom_package=com.garsatra.www
P
