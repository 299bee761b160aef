#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes, their
# resources and packages to aapt, which writes R for the app and each library and the resource
# package that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/generated-sources/r
res="-S src/main/res -S stubs/res"
pkgs=""
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $T/classes
  done
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  $res -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -F $T/jzb.ap_
