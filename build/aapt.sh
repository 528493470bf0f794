#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars, puts their classes into target/classes, and runs
# Debian's aapt once to make R for the app and every library with resources, plus the resource
# package and the test config that Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=(-S src/main/res -S stubs/res)
packages=com.viterbi.common
for aar in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # Older aapt reads neither <id name=".."/> nor formats on android: attrs nor forward @id refs.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$d/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    "${res_args[@]}" -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$packages" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.callalio.video
PROPS
