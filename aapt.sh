#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) in generate-sources: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class paths, and makes R and the
# resources apk with Debian's aapt. Argument: the build directory (target).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
rm -rf "$target/aar" "$target/generated-sources/r" "$target/pad"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/pad/values" "$target/classes" \
    "$target/test-classes/com/android/tools"
unpack() { # unpack AAR CLASSES_DIR: classes.jar and libs/*.jar go to CLASSES_DIR, res stays
    local dir="$target/aar/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
    done
    # aapt v1 knows no <id name="X"/> tag.
    [ -f "$dir/res/values/values.xml" ] && sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$dir/res/values/values.xml"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    return 0
}
res=()
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; done
# res/values/public.xml pins the ids of the committed androidx.cardview.R; dimen 0x2e6 needs that
# many dimens in the table.
{ echo '<resources>'; for i in $(seq 700); do echo "<dimen name=\"pad_$i\">0dp</dimen>"; done; echo '</resources>'; } \
    > "$target/pad/values/pad.xml"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res[@]}" -S "$target/pad" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.VeldeRio.HRInterviewQuestion
PROPS
