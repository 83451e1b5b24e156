#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
#  1. unzip each target/aar-files/*.aar into target/aars/<name>/
#  2. classes.jar (+ libs/*.jar) of each AAR -> target/classes (compile + test class path)
#  3. Debian aapt: R.java for the app package and every AAR package -> target/generated-sources/r,
#     binary resources apk -> target/aapt/resources.ap_
#  4. com/android/tools/test_config.properties for Robolectric -> target/test-classes
#  0. the program's sources less those on tools/excluded-sources.txt -> target/included-src
# usage: android-prepare.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; TARGET=$2

# ---- 0: files that don't compile yet stay out through the one exclusion list (paths under src/main/java)
INC=$TARGET/included-src
rm -rf "$INC"; mkdir -p "$INC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | { grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/tools/excluded-sources.txt") || true; } \
  | xargs -r cp --parents -t "$INC")
echo "android-prepare: $(find "$INC" -type f | wc -l) source files in the build"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
AARF=$TARGET/aar-files; AARS=$TARGET/aars; CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r; OUT=$TARGET/aapt

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
unz() { # unz ARCHIVE DEST [unzip -x patterns...]
  local a=$1 d=$2; shift 2
  mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qq -o "$a" -d "$d" ${1:+-x "$@"} 2> >(grep -v "excluded filename not matched" >&2 || true)
  else (cd "$d" && jar xf "$a"); fi
}

# ---- 1+2: AARs (skipped when the set of AARs is unchanged and target/classes was not cleaned)
stamp=$TARGET/aars.stamp
sig=$(ls -l "$AARF" 2>/dev/null | md5sum | cut -d' ' -f1)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$sig" ] || [ ! -f "$CLASSES/.aar-classes" ]; then
  rm -rf "$AARS"; mkdir -p "$AARS" "$CLASSES"
  n=0
  for a in "$AARF"/*.aar; do
    [ -e "$a" ] || continue
    d=$AARS/$(basename "$a" .aar)
    unz "$a" "$d" 'jni/*' 'lint.jar' 'proguard.txt' 'public.txt'
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" "$CLASSES" 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    n=$((n+1))
  done
  touch "$CLASSES/.aar-classes"; echo "$sig" > "$stamp"
  echo "android-prepare: unpacked $n AARs into $CLASSES"
fi

# ---- 3: aapt. Order of -S = precedence on duplicate resources: app first, then AARs in
#         AAR_ORDER (regexes on the dir name, first match first), then the rest alphabetically.
rm -rf "$GEN" "$TARGET/res-prepped"; mkdir -p "$GEN" "$OUT"
mapfile -t dirs < <(ls -d "$AARS"/*/ 2>/dev/null | sed 's:/$::')
ordered=()
for rx in ${AAR_ORDER:-^androidx\. ^com\.google\.android\.material}; do for d in "${dirs[@]}"; do [[ $(basename "$d") =~ $rx ]] && ordered+=("$d"); done; done
for d in "${dirs[@]}"; do [[ " ${ordered[*]} " == *" $d "* ]] || ordered+=("$d"); done
in_res=("$RES"); rgen_args=()
for d in "${ordered[@]}"; do
  [[ -n "${AAR_NO_RES:-}" && $(basename "$d") =~ $AAR_NO_RES ]] && skip=1 || skip=0
  m=$d/AndroidManifest.xml; [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  # AARs matching NS_REGEX (default: support library 28) get their resources namespaced with
  # prefix sup_ so that they don't collide with AndroidX's same-named ones (layouts name classes)
  ns=""; [[ -n "${NS_REGEX-^com\.android\.support\.}" && $(basename "$d") =~ ${NS_REGEX-^com\.android\.support\.} ]] && ns=sup_
  if [ $skip = 0 ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then in_res+=("${ns:+$ns=}$d/res"); fi
  # an R class only for AARs that use resources (non-empty R.txt)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && rgen_args+=("$p=$d/R.txt${ns:+=$ns}")
done
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
# aapt1 can't take AAR resources as they come (aapt2 syntax, duplicates between libraries): rewrite
# android attrs that framework-res.apk (Debian: API 29) knows; AAR uses of newer ones are dropped
aapt dump resources "$FRAMEWORK" | grep -o 'spec resource 0x[0-9a-f]* android:attr/[A-Za-z0-9_]*' \
  | sed 's|.*android:attr/||' | sort -u > "$OUT/framework-attrs.txt"
res_args=()
while read -r r; do res_args+=(-S "$r"); done < <("$JAVA" "$BASE/tools/ResPrep.java" \
  --android-attrs="$OUT/framework-attrs.txt" "$TARGET/res-prepped" "${in_res[@]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" ${AAPT_EXTRA_ARGS:-} \
  2>&1 | { grep -v '^nothing matches overlay file' || true; }
# R of each library package: its own R.txt symbols, the app's values
"$JAVA" "$BASE/tools/RGen.java" "$OUT/R.txt" "$GEN" "${rgen_args[@]}"

# ---- 4: Robolectric (binary resources mode) reads this from the test class path
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$app_pkg
P
echo "android-prepare: R.java for $app_pkg + ${#rgen_args[@]} library packages; $(( ${#res_args[@]} / 2 )) res dirs linked"
