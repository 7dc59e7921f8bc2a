#!/usr/bin/env bash
# Generates R (app + every AAR/apklib with resources) and the resource apk that Robolectric reads.
# Called by the build (pom.xml, generate-sources): aapt.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; framework=$3
rdir=$out/generated-sources/r
stamp=$out/aapt.stamp
mkdir -p "$rdir"
res_args=(-S "$base/src/main/res")
packages=()
for d in $(find "$out/aar" -maxdepth 8 -type d -name '*.aar.d' | sort); do
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
if [ -d "$out/apklib/res" ]; then
    res_args+=(-S "$out/apklib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/apklib/AndroidManifest.xml" | head -1)")
fi
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi
# skip when neither the resources nor the manifest changed since the last run
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" ${asset_args[1]:+"${asset_args[1]}"} -newer "$stamp" 2>/dev/null | head -1)" ]; then
    exit 0
fi
mkdir -p "$base/src/main/res"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" "${asset_args[@]}" \
    --extra-packages "$extra" \
    -J "$rdir" -F "$out/resources.ap_"
touch "$stamp"
