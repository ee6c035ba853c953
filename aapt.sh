#!/bin/bash
# Called by pom.xml before compiling: unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class paths, and makes R and the resource apk that Robolectric reads with Debian's aapt.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(-S src/main/res); pk=
for a in $T/aars/main/*.aar $T/aars/test/*.aar; do
  n=$(basename "$a" .aar)
  [ "$a" = $T/aars/test/$n.aar ] && [ -f $T/aars/main/$n.aar ] && continue
  if [ ! -d $T/aar/$n ]; then
    unzip -qo "$a" -d $T/aar/$n.part
    out=$T/classes; [ -f $T/aars/main/$n.aar ] || out=$T/test-classes
    for j in $T/aar/$n.part/classes.jar $T/aar/$n.part/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
    done
    mv $T/aar/$n.part $T/aar/$n
  fi
  if [ "$a" = $T/aars/main/$n.aar ] && [ -d $T/aar/$n/res ]; then
    res+=(-S $T/aar/$n/res)
    pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  --extra-packages "${pk#:}" -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.qualeria.culturalHk\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
