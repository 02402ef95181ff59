#!/bin/sh
# Puts the AARs' classes on the class path, makes R and the resource apk with aapt, then tests.
set -e
T=$PWD/target
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$T/aar
mkdir -p $T/x $T/gen $T/classes/com/android/tools
for a in $T/aar/*.aar; do
  d=$T/x/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# This aapt knows no android:lStar and no <id>.
sed -i '/android:lStar/d; s/<id /<item type="id" /' $T/x/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages ${P#:} -F $T/app.apk
javac -d $T/classes $(find $T/gen -name R.java)
echo android_resource_apk=$T/app.apk > $T/classes/com/android/tools/test_config.properties
mvn -B test
