#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aars (classes into the class folders, res for aapt), makes R for the app and every AAR
# with Debian's aapt, and tells Robolectric where the manifest and the resources are.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for s in main test; do
  out=$T/classes; [ $s = test ] && out=$T/test-classes
  for a in $(find "$T/aars/$s" -name '*.aar' | sort); do
    d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
    done
  done
done
RES=(); PKGS=
for d in $(find "$T/aars/main" -mindepth 1 -type d -name res -prune | sort); do
  RES+=(-S "$d")
  PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$(dirname "$d")/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
  --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" com.qhqihuo.hp.qihuoinformationplatform2_1 \
  > "$T/test-classes/com/android/tools/test_config.properties"
