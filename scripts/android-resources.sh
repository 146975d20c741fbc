#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven copied into target/ (the app's into
# target/classes, the tests' into target/test-classes), then links the app's resources with theirs into
# target/app.ap_ with aapt, writes R for the app and for each AAR's package, and tells Robolectric where
# the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
gen=$t/generated-sources/r
rm -rf "$t/aar-x" "$gen"
mkdir -p "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=()
packages=()
unpack() { # $1: the folder of AARs, $2: where their classes go
  for aar in "$t/$1"/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    if [ -f "$x/classes.jar" ]; then unzip -qo "$x/classes.jar" -d "$2" -x 'META-INF/*'; fi
    if [ -d "$x/res" ]; then
      res+=(-S "$x/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack aar-main "$t/classes"
unpack aar-test "$t/test-classes"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.belnozo.nevramevzuatidare
PROPS
