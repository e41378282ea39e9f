#!/usr/bin/env bash
# Debian's aapt makes R.java for the app and for every AAR package that has resources (all with the
# same merged ids), and the resource apk (with the assets) that Robolectric loads:
#   aapt.sh <src/main> <aars/target/aar-res> <app/target>
set -euo pipefail
main=$1 aarres=$2 target=$3
rdir="$target/generated-sources/r"
rm -rf "$rdir" && mkdir -p "$rdir"
args=()
for res in "$aarres"/*/res; do args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" -A "$main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$(sort -u "$aarres/packages.txt" | paste -sd: -)" \
  -F "$target/resources.ap_"
