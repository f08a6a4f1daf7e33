#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven leaves off the class path and links the app's resources
# with Debian's aapt: R classes for the app and every library, and the resource package that
# Robolectric reads. Called by pom.xml at generate-sources with the target and R directories.
set -euo pipefail
target=$1 rdir=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$rdir"

# unpack LIST DEST: each AAR in the ':'-separated LIST to target/aars, its jars into DEST
unpack() {
  local aar dir jar
  IFS=: read -ra aars <<< "$1"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    rm -rf "$2/META-INF"
    echo "$dir"
  done
}

main=$(unpack "$(cat "$target/aars-main.txt")" "$target/classes")
unpack "$(cat "$target/aars-test.txt")" "$target/test-classes" > /dev/null

resources=() packages=()
for dir in $main; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resources+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resources[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$rdir" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
