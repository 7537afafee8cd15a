#!/usr/bin/env bash
# Called by the build with every AAR dependency: unpacks each one's classes into target/classes,
# then makes R.java for the app and for each library package with aapt, and compiles them, and
# writes the binary resource apk that Robolectric reads (target/resources.ap_).
set -e
rm -rf target/aar target/r
mkdir -p target/classes target/r
res=()
packages=()
for aar in "$@"; do
    dir=target/aar$aar
    mkdir -p "$dir/res"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d target/classes $(find target/r -name R.java)
