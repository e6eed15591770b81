#!/bin/bash
# Maven runs this in generate-sources with the build folder (target/): it unpacks the copied aars,
# puts their classes on the main and test classpaths, and has Debian's aapt make R and the
# resource package that Robolectric loads (test_config.properties points at it).
set -e
t=$1
for a in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
    rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"
done
mkdir -p "$t"/classes "$t"/test-classes "$t"/generated-sources/r "$t"/apk
for d in "$t"/aar/*/; do unzip -qo "$d"classes.jar -d "$t"/classes; done
for d in "$t"/aar-test/*/; do unzip -qo "$d"classes.jar -d "$t"/test-classes; done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat \
    -M src/main/AndroidManifest.xml -S src/main/res \
    -S "$t"/aar/appcompat-v7/res -S "$t"/aar/support-compat/res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t"/generated-sources/r -F "$t"/apk/app.apk
