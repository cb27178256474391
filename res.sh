#!/bin/bash
# Unpacks the AAR dependencies into target/classes, compiles the resources with aapt and writes one R
# per package (the AARs' and the app's own modules') with the same ids.
set -e
T=target
OWN=com.jalbero.library_base:com.jalbero.library_res:com.jalbero.library_mvvm:com.jalbero.library_video:com.jalbero.library_account:com.jalbero.library_lesson:com.jalbero.library_breaking_through:com.jalbero.library_im:com.jalbero.module_jsb:com.jalbero.module_market:com.jalbero.module_teacher:com.jalbero.module_metaphoricalsentence:com.jalbero.module_offline_training
rm -rf $T/aar && mkdir -p $T/aar $T/generated-sources/r $T/classes
S=""; P=""
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*'; fi
  done
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    # aapt reads <item type="id"> where newer tools write <id>
    find $d/res -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' {} +
  fi
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages ${P#:}:$OWN
