#!/usr/bin/env bash
# Resource step of the Maven build: Debian's aapt (v1) compiles src/main/res with every Android library's res
# (unpacked AARs in target/aars) into R classes and the resource APK that Robolectric loads.
# Usage: scripts/aapt.sh <build dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mkdir -p "$1" && cd "$1" && pwd)
aars=$root/target/aars
work=$out/aapt
framework=/usr/share/android-framework-res/framework-res.apk

# Library resources, once, rewritten into the forms aapt v1 reads
if [ ! -f "$work/libres.done" ]; then
  rm -rf "$work/libres" && mkdir -p "$work/libres"
  for lib in "$aars"/*/; do
    name=$(basename "$lib")
    [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
    cp -r "$lib/res" "$work/libres/$name"
    find "$work/libres/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    find "$work/libres/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
    find "$work/libres/$name" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  done
  touch "$work/libres.done"
fi

# Framework attributes newer than API 29 that library code reads through its R class
if [ ! -f "$work/android-extra.apk" ]; then
  mkdir -p "$work/extra/res/values"
  cat > "$work/extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  cat > "$work/extra/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$work/extra/AndroidManifest.xml" -S "$work/extra/res" -I "$framework" -F "$work/android-extra.apk"
fi

packages=$(for lib in "$aars"/*/; do
  [ -d "$lib/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1
done | sort -u | paste -sd:)
libres=()
for d in "$work"/libres/*/; do libres+=(-S "$d"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r" "$out/classes"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${libres[@]}" "${assets[@]}" \
  --extra-packages "$packages" -I "$framework" -I "$work/android-extra.apk" 2> >(grep -v -e 'ResourceType W' -e 'warning' -e '^ *$' >&2 || true)
javac -nowarn -d "$out/classes" $(find "$out/generated-sources/r" -name '*.java')

# Robolectric finds the manifest and resources through this file on the test class path
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.gartatra.clone
PROPS
