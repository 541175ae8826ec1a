#!/usr/bin/env bash
# Build helper called by the pom: puts the AARs' classes on the class path and has aapt make R
# and the resource apk from src/main/res, src/main/assets and the manifest.
set -euo pipefail
target="$1"
cd "$(dirname "$0")/.."
aars="$target/aars"; x="$target/aars-x"; classes="$target/classes"
mkdir -p "$x" "$classes" "$target/generated-sources/r"
res_args=(); pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir="$x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/jar" || true
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects <id name="x"/> and format= on android: attrs in AAR values.
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/jar" ] && cp -r "$dir/jar/." "$classes/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# The platform resources to link against: android-all 14's resources.arsc and manifest.
fw="$target/tools/framework.apk"
if [ ! -f "$fw" ]; then
  t=$(mktemp -d); unzip -q -o "$target/tools/android-all-14.jar" resources.arsc AndroidManifest.xml -d "$t"
  (cd "$t" && zip -q -r "$fw" resources.arsc AndroidManifest.xml); rm -rf "$t"
fi
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" "${assets[@]}" \
  -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_"
