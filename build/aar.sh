#!/usr/bin/env bash
# Unzips each AAR that maven-dependency-plugin copied into target/aar, puts its classes on the class
# path (androidx.test ones, which Robolectric brings, on the test class path) and runs Debian's aapt
# over the app's res/ and every AAR's res/ to write R for the app and each library package, and
# target/resources.apk for Robolectric.
set -e
cd "$(dirname "$0")/.."
aar=target/aar gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/test-classes
res=() pkgs=com.bravalin.speaktool
for f in "$aar"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  case $(basename "$d") in
    androidx.test*) [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/test-classes ;;
    *) [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
       if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
         res+=(-S "$d/res")
         pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
       fi ;;
  esac
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$gen" -F target/resources.apk -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.mimeza.voicetool --extra-packages "$pkgs"
