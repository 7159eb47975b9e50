#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts each
# one's classes.jar on the class path (main AARs into target/classes, test-only ones into
# target/test-classes), compiles the app's resources with the libraries' resources through
# Debian's aapt into R classes and a resource APK, and writes the file through which
# Robolectric finds them.
set -euo pipefail
base="$1"
target="${2:-$base/target}"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/aapt"

unzip_into() { python3 -m zipfile -e "$1" "$2"; }

# Maven copies the AARs to target/aar-files on every build; they are unpacked again only when
# that set changes (the classes folders are then rebuilt from scratch).
stamp="$target/aars/.unpacked"
current=$(ls "$target"/aar-files/*/ 2>/dev/null | sort)
if [ ! -e "$stamp" ] || [ "$(cat "$stamp")" != "$current" ]; then
  rm -rf "$target/aars" "$target/test-aars" "$target/classes" "$target/test-classes"
  mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
  for aar in "$target"/aar-files/main/*.aar; do
    dir="$target/aars/$(basename "$aar" .aar)"
    unzip_into "$aar" "$dir"
    if [ -e "$dir/classes.jar" ]; then unzip_into "$dir/classes.jar" "$target/classes"; fi
  done
  for aar in "$target"/aar-files/test/*.aar; do
    dir="$target/test-aars/$(basename "$aar" .aar)"
    unzip_into "$aar" "$dir"
    if [ -e "$dir/classes.jar" ]; then unzip_into "$dir/classes.jar" "$target/test-classes"; fi
  done
  echo "$current" > "$stamp"
fi
rm -rf "$target/aar-files"

# aapt 1 rejects three aapt2-only forms in library res: rewrite the unpacked copies.
res_args=()
packages=()
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] || continue
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${assets[@]}" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"

{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=com.elrelin.freenote"
  if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"
