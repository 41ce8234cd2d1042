#!/usr/bin/env bash
# Puts the resolved AARs' classes on the class paths and runs Debian's aapt over the app's and the AARs'
# resources: R for selnetor.binge4k and each library package, and the resources .ap_ Robolectric loads.
# Called by exec-maven-plugin in generate-sources: android-prep.sh <target dir> <app package>
set -euo pipefail
target=$1
pkg=$2
base=$(cd "$(dirname "$0")/../.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "android-prep: $framework missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$target/aars" "$target/classes" "$target/test-classes"

# one AAR: unpacked once under target/aars/<name>, its jars unpacked into the given class folder
unpack() {
  local aar=$1 out=$2 dir
  dir="$target/aars/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 knows neither aapt2's <id name=".."/> shorthand nor android:lStar (API 31): the latter
      # becomes a local attr under the same Java field name, so the library's bytecode still links
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g'
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#android:lStar="[^"]*"##g'
      # material's res: aapt v1 knows no <macro>s (inlined), no format on android: attrs in styleables, no
      # fraction dimens, no forward @id refs in layouts, and not the Android 12 system colours of its -v3x folders
      macros=$(sed -nE 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p' \
        "$dir"/res/values/values.xml 2>/dev/null || true)
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E ${macros:+-e "$macros"} -e '/<macro name=/d' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      for v in "$dir"/res/*-v3[0-9]; do
        if [ -d "$v" ] && grep -rqs '@android:color/system_' "$v"; then rm -rf "$v"; fi
      done
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.in-$(basename "$out")" ] || [ ! -e "$out/META-INF" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    touch "$dir/.in-$(basename "$out")"
  fi
  return 0
}

IFS=: read -r -a main <<< "$(cat "$target/aar-main.txt")"
IFS=: read -r -a test <<< "$(cat "$target/aar-test.txt")"
mkdir -p "$target/classes/META-INF"
for aar in "${main[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done
for aar in "${test[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat "$target/aar-main.txt"):" in *":$aar:"*) ;; *) unpack "$aar" "$target/test-classes" ;; esac
done

# R and the .ap_, again only when the resources, the manifest or the AAR list changed
res_args=() pkgs=()
for aar in "${main[@]}"; do
  [ -n "$aar" ] || continue
  dir="$target/aars/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
stamp="$target/aapt.stamp"
sum=$( (cat "$target/aar-main.txt"; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -type f -printf '%p %T@\n' | sort) | md5sum)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$sum" ] || [ ! -f "$target/resources.ap_" ]; then
  rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
  extra=$(IFS=:; echo "${pkgs[*]}")
  aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --custom-package "$pkg" \
    ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
  echo "$sum" > "$stamp"
fi
