#!/usr/bin/env bash
# Maven cannot use an AAR as it is. This unpacks the AARs copied to target/aar (target/test-aar for
# test scope), puts their classes into target/classes (target/test-classes), and has Debian's aapt
# make R and the resource file that Robolectric reads from src/main/res and their res/ folders.
set -e
t=$PWD/target
rm -rf "$t/aar-res"
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
for aar in "$t"/aar/*.aar "$t"/test-aar/*.aar; do
    d=$t/aar-res/$(basename "$aar" .aar)
    classes=$t/classes
    case $aar in "$t"/test-aar/*) classes=$t/test-classes ;; esac
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$classes"; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay --extra-packages androidx.appcompat:androidx.core \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > "$t/test-classes/com/android/tools/test_config.properties"
