#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path, and compiles the app's and the AARs' resources with Debian's aapt
# into R sources and target/resources.ap_, which Robolectric reads through test_config.properties.
set -eu
cd "$(dirname "$0")/.."
base=$(pwd)
A=target/aars
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() pkgs=com.lorvadex.module_common
for kind in main test; do
  out=target/classes; [ $kind = test ] && out=target/test-classes
  for aar in $A/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test ] && [ -e "$A/main/$(basename "$aar")" ] && continue
    d=$A/x/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
    [ $kind = main ] && [ -d "$d/res" ] || continue
    # aapt1 lacks some aapt2 syntax: rewrite the unpacked copies.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # Layouts built on ConstraintLayout (material's time picker) need its attrs, which nothing here uses.
    grep -rl 'layout_constraint' "$d/res" --include='*.xml' | grep -v '/values' | xargs -r rm
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  done
done
printf '%s\n' "${res[@]}" | grep -v '^-S$' > $A/res-dirs.txt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$pkgs"
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.prilania.idphoto.android
P
