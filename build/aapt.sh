#!/usr/bin/env bash
# Compiles the app's resources, the stand-ins' and those of each unpacked AAR into one table
# with Debian's aapt: the R classes the code imports, and the resources apk that Robolectric
# reads through com/android/tools/test_config.properties. Each AAR that Maven copied to
# target/aar is unpacked on the way, its classes.jar into target/aar-classes, which the pom
# puts on the class paths.
# Usage: build/aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
gen=$target/generated-sources/r
rm -rf "$gen" "$target/aar-classes"
mkdir -p "$gen" "$target/aar-classes" "$target/test-classes/com/android/tools"

res=()
for dir in src/main/res stubs/res; do
    [ -d "$dir" ] && res+=(-S "$dir")
done
# R classes the code reads besides the manifest package's own
packages=pt.ixvilix.nextreality.sdk:pt.ixvilix.library:pt.ixvilix.app:pt.ixvilix.onboarding:com.roughike.bottombar
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}/
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
    packages+=":$package"
    # androidx.core's attrs clash with support-compat's: its res stays out, and only the ids its
    # classes read (ViewCompat reads them in its static initializer) go into its R
    if [ "$package" = androidx.core ]; then
        mkdir -p "$target/androidx-core-ids/values"
        { echo '<resources>'
          sed -n 's|^int id \([^ ]*\) .*|    <item type="id" name="\1"/>|p' "$aar"R.txt
          echo '</resources>'; } > "$target/androidx-core-ids/values/ids.xml"
        res+=(-S "$target/androidx-core-ids")
    elif [ -d "$aar"res ]; then
        res+=(-S "$aar"res)
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$1" -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=pt.ixvilix.nextreality
PROPS
