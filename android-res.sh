#!/bin/bash
# Run by Maven (generate-sources) after it copied the aars: unpacks them, puts their classes on the
# class path (test-scope ones into test-classes), builds R and the resources apk with Debian's aapt
# and tells Robolectric where that apk is.
set -e
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(-S src/main/res) pkgs=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar)
  mkdir -p $d && (cd $d && jar xf ../../../$f)
  out=$T/classes
  [ -e $T/aars-main/$(basename $f) ] || out=$T/test-classes
  # javac compiles after this, so the project's own ll.class replaces the SDK's.
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -e $j ] || unzip -qo $j -d $out; done
  [ ! -d $d/res ] || res+=(-S $d/res)
  [ ! -s $d/R.txt ] || pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J $T/generated-sources/r --extra-packages $(IFS=:; echo "${pkgs[*]}") -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.obteria.app
EOF
