#!/bin/sh
# Unpacks the AARs and links their resources and the app's with aapt2.
set -e
cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d test-classes
  [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $d.zip; zips="$zips $d.zip"; }
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml --java r --extra-packages ${packages#:} -o app.apk $zips -R app.zip
