#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#  0. copies src/main/java and stubs/java, less the files named in build/excluded/*.txt, to BUILD_DIR/src-main (what is compiled)
#  1. unzips the .aar files copied by maven-dependency-plugin into BUILD_DIR/aars/<g.a>/ and BUILD_DIR/test-aars/<g.a>/
#     and unzips their classes.jar (and libs/*.jar) into BUILD_DIR/classes (test AARs: BUILD_DIR/test-classes)
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res/ and writes R.java for the app package, the own
#     packages and every AAR package into BUILD_DIR/generated-sources/r, and the binary resources to BUILD_DIR/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric.
# usage: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK APP_PACKAGE OWN_PACKAGES(colon-separated) [TRY_INCLUDE]
#   TRY_INCLUDE: a file naming excluded files to compile anyway in this build (for trying them in a private buildDir)
set -euo pipefail
base=$1; t=$(cd "$1" && realpath -m "$2"); fw=$3; app_pkg=$4; extra_app=${5:-}; try=${6:-}
gen=$t/generated-sources/r
ap=$t/resources.ap_
manifest=$base/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "missing $fw: apt-get install android-framework-res" >&2; exit 1; }

# 0. the sources that build: all of src/main/java but the excluded files (one path per line, relative to src/main/java or stubs/java)
src=$t/src-main
rm -rf "$src"; mkdir -p "$src"
excl=$t/excluded.txt
cat "$base"/build/excluded/*.txt 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | grep -v '^$' | sort -u > "$excl" || true
if [ -n "$try" ] && [ -f "$try" ]; then sort -u "$try" | comm -23 "$excl" - > "$excl.tmp"; mv "$excl.tmp" "$excl"; fi
for root in "$base/src/main/java" "$base/stubs/java"; do  # stand-ins of outside code compile with the app
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
    | comm -23 - "$excl" | tar -cf - -T - | tar -xf - -C "$src")
done

# 1. AARs
explode() {  # $1 = dir of .aar files, $2 = dir of exploded AARs (one sub-dir per AAR)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    unzip -qo "$a" -d "$2/$(basename "$a" .aar)"
  done
}
explode "$t/aar-files/main" "$t/aars"
explode "$t/aar-files/test" "$t/test-aars"
# AARs built by AAPT2-era tooling use constructs that aapt v1 rejects; rewrite the exploded copies:
#   <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> <attr name="android:x"/>;
#   "@id/x" forward references in layouts -> "@+id/x"
for f in "$t"/aars/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  perl -0pi -e 's{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
               s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
               s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
               s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"}{<attr name="$1"}g' "$f"
done
for f in "$t"/aars/*/res/layout*/*.xml; do
  [ -f "$f" ] || continue
  perl -pi -e 's{"\@id/}{"\@+id/}g' "$f"
done
unzip_classes() {  # $1 = dir of exploded AARs, $2 = destination class dir
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
rm -rf "$t/classes" "$t/test-classes"  # no stale classes of files excluded since
unzip_classes "$t/aars" "$t/classes"
unzip_classes "$t/test-aars" "$t/test-classes"

# 2. aapt: the app's res first (leftmost -S wins), then every AAR's res
res_args=(-S "$base/src/main/res")
pkgs=()
[ -n "$extra_app" ] && pkgs+=("$extra_app")
for d in "$t"/aars/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && res_args+=(-S "${d}res")
  if [ -s "${d}R.txt" ]; then  # the AAR's code references its own R class
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf "$gen"; mkdir -p "$gen"
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$fw" -J "$gen" -F "$ap" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# 3. Robolectric's view of the app
cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOT
android_merged_manifest=$manifest
android_resource_apk=$ap
android_custom_package=$app_pkg
EOT
echo "android-res: $(find "$src" -type f | wc -l) source files, $(find "$gen" -name R.java | wc -l) R.java files, $ap"
