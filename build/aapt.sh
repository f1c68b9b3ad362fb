#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml), after
# maven-dependency-plugin copied the AARs to target/aar-files and target/aar-test-files. It
#  0. installs aapt + framework-res.apk with build/install-aapt.sh when they are missing
#     (AAPT_AUTO_INSTALL=false turns that off), and unpacks every AAR;
#  1. puts the classes of every unpacked AAR onto the class path: classes.jar (+ libs/*.jar) of
#     runtime AARs into target/classes, of test-only AARs into target/test-classes;
#  2. compiles src/main/res together with every AAR's res/ with aapt v1, producing
#     - R.java for the app package and for each AAR's manifest package (--extra-packages),
#     - the resource APK (resources.arsc + compiled XML + PNGs) Robolectric loads;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric (binary
#     resources mode) where the merged manifest and the resource APK are.
# Usage: aapt.sh <basedir> <build dir> <app package> <java home>
set -euo pipefail
BASEDIR=$1; OUT=$2; APP_PACKAGE=$3; JAVA_HOME_DIR=${4:-${JAVA_HOME:-}}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
CFG=$OUT/generated-test-resources/robolectric/com/android/tools

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "${AAPT_AUTO_INSTALL:-true}" = "true" ]; then
    echo "[aapt.sh] aapt or framework-res.apk missing: running build/install-aapt.sh"
    bash "$BASEDIR/build/install-aapt.sh"
  else
    echo "[aapt.sh] aapt or $FRAMEWORK_RES missing: run build/install-aapt.sh" >&2
    exit 1
  fi
fi

# Unzips an archive (jar/aar) into a directory: unzip when installed (fast), else the JDK's jar tool.
JAR=jar
if [ -n "$JAVA_HOME_DIR" ] && [ -x "$JAVA_HOME_DIR/bin/jar" ]; then JAR=$JAVA_HOME_DIR/bin/jar; fi
extract() { # archive dest
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    local abs
    abs=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && "$JAR" xf "$abs")
  fi
}

# 0. unpack the AARs that maven-dependency-plugin copied to target/aar-files, target/aar-test-files
for kind in aar aar-test; do
  rm -rf "${OUT:?}/$kind"; mkdir -p "$OUT/$kind"
  for aar in "$OUT/$kind-files"/*.aar; do
    if [ -f "$aar" ]; then extract "$aar" "$OUT/$kind/$(basename "$aar" .aar)"; fi
  done
done

# 1. classes
mkdir -p "$OUT/classes" "$OUT/test-classes"
for dir in "$OUT"/aar/*/ "$OUT"/aar-test/*/; do
  [ -d "$dir" ] || continue
  case "$dir" in "$OUT"/aar-test/*) dest=$OUT/test-classes ;; *) dest=$OUT/classes ;; esac
  # (META-INF/services of libraries is kept on purpose)
  if [ -f "$dir/classes.jar" ]; then extract "$dir/classes.jar" "$dest"; fi
  for lib in "$dir"/libs/*.jar; do
    if [ -f "$lib" ]; then extract "$lib" "$dest"; fi
  done
done

# 2. resources
args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK" -S "$RES")
packages=()
for dir in "$OUT"/aar/*/; do
  [ -d "$dir" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "${dir%/}/res"); fi
  # The AAR's package (its R class package) is the package attribute of its <manifest> element.
  pkg=$(tr '\n\r\t' '   ' < "$dir/AndroidManifest.xml" | grep -o '<manifest[^>]*>' | head -1 \
        | sed -n 's/.*[[:space:]]package[[:space:]]*=[[:space:]]*"\([^"]*\)".*/\1/p')
  # Only AARs with R symbols (non-empty R.txt) need an R class; skip duplicates
  # (support-vector-drawable and animated-vector-drawable share android.support.graphics.drawable).
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ "$pkg" != "$APP_PACKAGE" ] \
     && [[ " ${packages[*]:-} " != *" $pkg "* ]]; then
    packages+=("$pkg")
  fi
done
if [ -d "$ASSETS" ]; then args+=(-A "$ASSETS"); fi
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
rm -rf "$GEN"; mkdir -p "$GEN"
echo "[aapt.sh] aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}"
echo "[aapt.sh] R classes for $APP_PACKAGE and ${#packages[@]} library packages; resource APK $APK"

# 3. Robolectric's build-system properties (keys read by Robolectric 4.18.1's DefaultManifestFactory)
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
