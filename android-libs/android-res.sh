#!/usr/bin/env bash
# Run by android-libs/pom.xml (exec-maven-plugin, generate-sources):  android-res.sh <android-libs/target> <project dir> <app package>
# Input: <target>/aars.txt = ':'-separated AAR paths (maven-dependency-plugin build-classpath -DincludeTypes=aar).
#  1. unpacks every AAR's classes.jar (+ libs/*.jar) into <target>/classes (the android-libs jar = all AAR classes)
#  2. aapt v1, once: R.java for the app package + every library package (-> <target>/generated-sources/r, compiled by
#     android-libs' javac) and the resource apk <target>/resources.ap_ that Robolectric (binary resources mode) loads
#  3. writes <target>/classes/com/android/tools/test_config.properties: Robolectric's build-system hook
#  4. makes kotlin-android-extensions usable from kotlin-maven-plugin (un-shades com.intellij)
set -euo pipefail
T=$(mkdir -p "$1" && cd "$1" && pwd); APP=$(cd "$2" && pwd); PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAPT=$(command -v aapt) || { echo "aapt missing: apt-get install -y aapt android-framework-res (see README)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r"; mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes/com/android/tools"
RES_ARGS=(-S "$APP/src/main/res"); i=0
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  i=$((i+1)); d="$T/aars/$(printf %03d $i)-$(basename "$aar" .aar)"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && cat "$d/R.txt" >> "$T/aars/R-$p.txt"   # the symbols this library's code uses
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 links against API 29: drop resource dirs for API > 29 (e.g. core-splashscreen's values-v31)
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  # aapt2-only syntax aapt v1 rejects: <id name=../>, android: attrs re-declared with a format, @id/x used before @+id/x
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g; s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  RES_ARGS+=(-S "$d/res")
done

"$AAPT" package -f -m --auto-add-overlay -M "$APP/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --extra-packages com.soltetor.auth.login:at.norvatix.gdpr -J "$T/generated-sources/r" --output-text-symbols "$T/aars" -F "$T/resources.ap_"
# Library code reads R.<type>.<name> of its own package at run time: write R.java for each library package with just its
# own symbols (from its R.txt), valued from the final table (aapt's R.txt) -- like Gradle. (aapt --extra-packages would
# also work but writes the full table for each of ~55 packages: 100+ MB of R.java and a much slower javac.)
for f in "$T"/aars/R-*.txt; do
  p=$(basename "$f" .txt); p=${p#R-}; [ "$p" = "$PKG" ] && continue
  [ -f "$APP/src/main/java/${p//.//}/R.java" ] && continue   # committed with the sources (its ids keep their values)
  mkdir -p "$T/generated-sources/r/${p//.//}"
  awk -v pkg="$p" 'FNR==NR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); V[$2" "$3]=v; next }
    (($2" "$3) in V) && !(($2" "$3) in done) { done[$2" "$3]=1; if (!($2 in F)) C[++n]=$2; F[$2]=F[$2] "    public static " $1 " " $3 " = " V[$2" "$3] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"; for (i=1; i<=n; i++) printf "  public static final class %s {\n%s  }\n", C[i], F[C[i]]; print "}" }' \
    "$T/aars/R.txt" "$f" > "$T/generated-sources/r/${p//.//}/R.java"
done

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS

# kotlin-android-extensions is built for Gradle's shaded compiler (org.jetbrains.kotlin.com.intellij.*); kotlin-maven-plugin runs
# the unshaded one -> "plugin ... is not compatible with this version of compiler". Relocate it back with ASM.
K=$T/kplugins
if [ ! -f "$K/kotlin-android-extensions-unshaded.jar" ]; then
  cat > "$K/Unshade.java" <<'JAVA'
import java.io.*; import java.util.zip.*; import org.objectweb.asm.*; import org.objectweb.asm.commons.*;
public class Unshade {
  public static void main(String[] a) throws Exception {
    Remapper r = new Remapper() { @Override public String map(String n) {
      return n.startsWith("org/jetbrains/kotlin/com/intellij/") ? n.substring("org/jetbrains/kotlin/".length()) : n; } };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0])); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) { ClassWriter w = new ClassWriter(0); new ClassReader(b).accept(new ClassRemapper(w, r), 0); b = w.toByteArray(); }
        out.putNextEntry(new ZipEntry(e.getName())); out.write(b); out.closeEntry();
      }
    }
  }
}
JAVA
  java -cp "$K/asm.jar:$K/asm-commons.jar" "$K/Unshade.java" "$K/kotlin-android-extensions.jar" "$K/kotlin-android-extensions-unshaded.jar"
fi
echo "android-res.sh: $i AARs, R for $PKG + $(ls "$T"/aars/R-*.txt | wc -l) library packages, $T/resources.ap_"
