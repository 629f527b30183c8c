#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the Android libraries (aar, apklib)
# copied to target/aars, puts their classes on the class paths, and runs Debian's aapt over the
# app's and the libraries' resources to make R and the resource apk that Robolectric reads.
set -euo pipefail
base=${1:-$(pwd)}
t="$base/target"
aars="$t/aars"
ex="$t/aar-unpacked"
mkdir -p "$ex" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/apklib"
res_args=()
for name in support-v4 appcompat-v7 roundedimageview ultra-ptr systembartint monitor; do
    d="$ex/$name"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aars/$name.aar" -d "$d"
    dest="$t/classes"
    [ "$name" = monitor ] && dest="$t/test-classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'
    done
    [ "$name" != monitor ] && [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
rm -rf "$t/apklib"; mkdir -p "$t/apklib"
unzip -q -o "$aars/library.apklib" -d "$t/apklib"
# SDK 35 has a protected LinearLayout.hasDividerBeforeChildAt: the library's private one may not narrow it.
sed -i "s/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/" "$t/apklib/src/com/viewpagerindicator/IcsLinearLayout.java"
res_args+=(-S "$t/apklib/res")

aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:com.makeramen.roundedimageview:in.srain.cube.views.ptr:com.viewpagerindicator \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.melvavio.app.site
PROPS
