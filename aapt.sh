#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR in target/aar, puts its classes on the
# class path (target/classes; test-only AARs into target/test-classes), and runs Debian's aapt over
# src/main/res and every AAR's res/ to make R (one per package) and the resource table that
# Robolectric loads (target/resources.ap_, named in com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-x"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$t/aar-x/$name"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    out="$t/classes"
    case "$name" in monitor-*|espresso-*) out="$t/test-classes" ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
    touch "$d"
  fi
  case "$name" in monitor-*|espresso-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.obrevik.base
PROPS
