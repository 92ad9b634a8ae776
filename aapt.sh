#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path,
# and has aapt make R for the app and each library and the resource apk that Robolectric loads.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res=""; pkgs=""
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar)
  unzip -q -o $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] && unzip -q -o $j -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  if [ -d $d/res ]; then
    # aapt 1 knows the framework of API 29 and not the newer resource syntax: drop what is for
    # API 30 and up, and spell the rest in its older forms
    rm -rf $d/res/*-v3[0-9]*
    find $d/res -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' {} +
    find $d/res -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res="$res -S $d/res"
  fi
  if [ -s $d/R.txt ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.belbezo.callscreen.dialer
EOT
