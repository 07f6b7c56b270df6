#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources). Unpacks the AARs that maven-dependency-plugin copied,
# relocates the rating dialog's old support-library references to androidx, makes R.java and the
# resource apk with Debian's aapt, and builds the native-lib stand-in for this machine.
# Usage: android.sh <target dir> <java home>
set -euo pipefail
target=$1; jhome=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # <folder of copied AARs> <where classes go>; prints "-S res" args and package names
    local aar dir
    for aar in $(find "$1" -name '*.aar' | sort); do
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            case $aar in
                *ratingdialog*)
                    java -cp "$target/tools/*" org.pantsbuild.jarjar.Main process "$base/build/support-to-androidx.rules" "$dir/classes.jar" "$dir/classes-androidx.jar"
                    mv "$dir/classes-androidx.jar" "$dir/classes.jar";;
            esac
            unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$2"
        fi
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"; done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt v1 does not read aapt2's short forms
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            RES_ARGS+=(-S "$dir/res")
            PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"
RES_ARGS=(); PACKAGES=()
unpack "$target/aars" "$target/classes"
lib_res=("${RES_ARGS[@]}"); lib_packages=$(IFS=:; echo "${PACKAGES[*]}")
RES_ARGS=(); PACKAGES=()
[ -d "$target/test-aars" ] && unpack "$target/test-aars" "$target/test-classes"

aapt package -f -m --auto-add-overlay --extra-packages "$lib_packages" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${lib_res[@]}" \
    -A "$base/src/main/assets" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

gcc -shared -fPIC -I"$jhome/include" -I"$jhome/include/linux" \
    "$base/stubs/native/native-lib.c" -o "$target/native/libnative-lib.so"
