#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path
# and runs Debian's aapt to make R and the resource apk that Robolectric reads.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${ASM_CP:?}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS="$TARGET/aars"; GEN="$TARGET/generated-sources/r"; IDS="$TARGET/generated-res/ids"
mkdir -p "$AARS" "$TARGET/classes" "$TARGET/test-classes" "$GEN" "$IDS/values"

unpack() { # $1 = main|test, $2 = path file, $3 = classes dir
  local kind=$1 list=$2 out=$3 stamp="$AARS/$1.stamp" want
  want=$(tr ':' '\n' < "$list" | grep . | sort || true)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$want" ]; then return; fi
  if [ -f "$AARS/$kind.files" ]; then (cd "$out" && xargs -r rm -f < "$AARS/$kind.files"); fi
  rm -rf "${AARS:?}/$kind"; mkdir -p "$AARS/$kind"; : > "$AARS/$kind.files"
  local aar dir tmp
  for aar in $want; do
    dir="$AARS/$kind/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)"
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    tmp=$(mktemp -d)
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$tmp"; rm -rf "$tmp/module-info.class" "$tmp/META-INF/MANIFEST.MF" "$tmp/META-INF/versions"; done
    case "$dir" in *scwang90*) java -cp "$ASM_CP" "$BASEDIR/build/Jetify.java" "$tmp" ;; esac
    (cd "$tmp" && find . -type f | sed 's|^\./||' >> "$AARS/$kind.files" && cp -r . "$out/")
    rm -rf "$tmp"
    # aapt v1 does not know aapt2's short forms
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<declare-styleable\b.*?<\/declare-styleable>)/my $s=$1; $s =~ s{<attr\s+format="[^"]*"\s+(name="android:)}{<attr $1}g; $s =~ s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g; $s/gse'
    fi
  done
  echo "$want" > "$stamp"
}
unpack main "$TARGET/aars-main.path" "$TARGET/classes"
unpack test "$TARGET/aars-test.path" "$TARGET/test-classes"

# every @+id of every layout, declared up front (some library layouts use an id before it is declared)
RES_DIRS=("$BASEDIR/src/main/res"); PKGS=()
for d in $(ls -d "$AARS"/main/*/ | sort); do
  [ -d "$d/res" ] && RES_DIRS+=("$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
done
find "${RES_DIRS[@]}" -path '*/layout*/*.xml' -exec cat {} + | grep -o '@+id/[A-Za-z0-9_]*' | sort -u | sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|' \
  | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } > "$IDS/values/gen_ids.xml.new"
cmp -s "$IDS/values/gen_ids.xml.new" "$IDS/values/gen_ids.xml" || mv "$IDS/values/gen_ids.xml.new" "$IDS/values/gen_ids.xml"
rm -f "$IDS/values/gen_ids.xml.new"

# aapt only when an input changed
sum=$( { find "${RES_DIRS[@]}" "$IDS" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" -type f -printf '%P %s %T@\n' 2>/dev/null | sort; } | md5sum)
if [ -f "$TARGET/resources.ap_" ] && [ -f "$TARGET/aapt.sum" ] && [ "$(cat "$TARGET/aapt.sum")" = "$sum" ] && [ -d "$GEN/com" ]; then exit 0; fi
S_ARGS=(); for r in "${RES_DIRS[@]}" "$IDS"; do S_ARGS+=(-S "$r"); done
A_ARGS=(); [ -d "$BASEDIR/src/main/assets" ] && A_ARGS=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -0 wav -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F "$TARGET/resources.ap_"
echo "$sum" > "$TARGET/aapt.sum"
