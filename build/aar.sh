#!/usr/bin/env bash
# Helper for building an Android app with Maven + Debian's aapt (v1).
#   aar.sh classes AAR_DIR OUT_CLASSES
#       merge classes.jar and libs/*.jar of every *.aar in AAR_DIR into OUT_CLASSES
#   aar.sh res AAR_DIR WORK MANIFEST APP_RES GEN_JAVA OUT_APK [ASSETS]
#       unpack res/ of every *.aar, run aapt: R.java for the app + every library package,
#       and a resource apk for Robolectric (binary resources mode)
set -euo pipefail
mode=$1 aars=$2
# unzip quietly; exit 1 = warning (e.g. bugly's empty classes.jar), 11 = a pattern matched nothing
uz() { local r=0; unzip -qqo "$@" 2>/dev/null || r=$?; [ $r -le 1 ] || [ $r -eq 11 ] || { echo "unzip $* failed: $r" >&2; return 1; }; }
case $mode in
classes)
  out=$3 tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
  mkdir -p "$out"
  for a in "$aars"/*.aar; do
    rm -rf "$tmp"/*
    uz "$a" 'classes.jar' 'libs/*.jar' -d "$tmp"
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$j" ] || continue
      uz "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out"
    done
  done ;;
res)
  work=$3 manifest=$4 appres=$5 gen=$6 apk=$7 assets=(${8:+-A "$8"})
  rm -rf "$work" "$gen"; mkdir -p "$work" "$gen"
  S=(-S "$appres") pkgs=()
  for a in "$aars"/*.aar; do
    d=$work/$(basename "$a" .aar)
    uz "$a" 'res/*' 'AndroidManifest.xml' -d "$d"
    [ -d "$d/res" ] || continue
    S+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  # aapt2-only syntax in newer AARs -> aapt v1: <id name=x/>, format= on android: attrs, forward @id/ refs
  find "$work" -path '*/res/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
  find "$work" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" "${S[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${assets[@]}" --extra-packages "$extra" -J "$gen" -F "$apk" ;;
*) echo "usage: $0 classes|res ..." >&2; exit 2 ;;
esac
