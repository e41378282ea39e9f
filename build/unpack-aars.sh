#!/usr/bin/env bash
# Unpacks each AAR in $1/aars: its classes.jar into $1/classes (META-INF/*.kotlin_module kept, so
# Kotlin top-level functions resolve), its res/ into $1/aar-res/<name>/res for aapt, and its
# manifest's package into $1/aar-res/packages.txt. aapt v1 can't read two things in them, so the
# android:lStar attribute lines go and bare <id name=".."/> tags become <item type="id" .../>.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res" "$target/aar-tmp"
: > "$target/aar-res/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  if [ -f "$tmp/classes.jar" ]; then
    unzip -q -o "$tmp/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
  fi
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$target/aar-res/$name"
    cp -r "$tmp/res" "$target/aar-res/$name/res"
    find "$target/aar-res/$name/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e '/android:lStar/d' \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1 >> "$target/aar-res/packages.txt"
  fi
done
rm -rf "$target/aar-tmp"
