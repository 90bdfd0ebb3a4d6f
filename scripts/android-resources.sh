#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, and compiles the app's resources with
# Debian's aapt so that every id equals its value in src/main/java/com/mirotro/sporthelper/R.java.
# Writes the library R classes to target/generated-sources/aapt, the resource package to
# target/resources.ap_, and Robolectric's test_config.properties into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/mirotro/sporthelper/R.java
MANIFEST=src/main/AndroidManifest.xml

rm -rf "$T/aar" "$T/res" "$T/generated-sources/aapt" "$T/aapt-r"
mkdir -p "$T/aar" "$T/res" "$T/generated-sources/aapt" "$T/aapt-r" "$T/classes" "$T/test-classes"

unpack() { # $1 = aar, $2 = classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
  return 0
}
has_res() { [ -d "$1/res" ] && [ -n "$(ls -A "$1/res")" ]; }
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done

# Library resources, mended where aapt v1 refuses them; material's first so that it wins.
lib_res=()
packages=()
for dir in "$T"/aar/material-* "$T"/aar/*; do
  name=$(basename "$dir")
  [[ " ${packages[*]-} " == *" $name "* ]] && continue
  packages+=("$name")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if has_res "$dir"; then
    cp -r "$dir/res" "$T/res/$name"
    find "$T/res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$T/res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    lib_res+=(-S "$T/res/$name")
  fi
done
lib_packages=()
for dir in "$T"/aar/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if has_res "$dir" ||
     { [ -f "$dir/classes.jar" ] && unzip -l "$dir/classes.jar" | grep -q "${pkg//.//}/R\\$"; }; then
    lib_packages+=("$pkg")
  fi
done

# Pass 1: every resource with its name, then a public.xml pinning R.java's ids.
cp -r src/main/res "$T/res/app"
aapt package -f -M "$MANIFEST" -S "$T/res/app" "${lib_res[@]}" -I "$FRAMEWORK" \
  --auto-add-overlay -P "$T/public-all.xml" -F "$T/pass1.ap_"
python3 scripts/resource_ids.py public "$APP_R" "$T/public-all.xml" "$T/res/app/values/public.xml"

# Pass 2: the resource package and the R classes.
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${lib_packages[*]}")
aapt package -f -M "$MANIFEST" -S "$T/res/app" "${lib_res[@]}" -I "$FRAMEWORK" \
  --auto-add-overlay "${assets[@]}" -F "$T/resources.ap_" -m -J "$T/aapt-r" \
  --non-constant-id --extra-packages "$extra"

# aapt's app R must agree with R.java on every field that both name.
python3 scripts/resource_ids.py check "$APP_R" "$T/aapt-r/com/mirotro/sporthelper/R.java"
rm -rf "$T/aapt-r/com/mirotro"
cp -r "$T/aapt-r/." "$T/generated-sources/aapt/"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=com.mirotro.sporthelper
EOF
