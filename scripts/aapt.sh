#!/usr/bin/env bash
# Unpacks the libraries' aars (copied by Maven to target/aars/main and /test): their
# classes go to target/classes (test ones to target/test-classes), since Maven puts no
# .aar on a classpath. Then makes R.java and the resource apk with Debian's aapt (v1)
# from the app's res and the libraries' res, and writes Robolectric's test_config.
# Usage: scripts/aapt.sh TARGET_DIR
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$1"
main="$base/src/main"
mkdir -p "$main/assets" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/classes"

unpack() { # aar, folder for its classes
  local dir="$target/aars/unpacked/$(basename "$1" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do unpack "$aar" "$target/test-classes"; done

# aapt v1 can't read the libraries' aapt2-era res as it is: rewrite copies of it.
packages="$(python3 - "$target" "$main/res" <<'EOF'
import os, re, shutil, sys
target, appres = sys.argv[1], sys.argv[2]
aars, libres = os.path.join(target, 'aars', 'unpacked'), os.path.join(target, 'libres')
shutil.rmtree(libres, ignore_errors=True)
pkgs, ids, macros = [], set(), {}
for root, _, files in os.walk(aars):
    for f in files:
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()))
def collect_ids(text):
    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
for name in sorted(os.listdir(aars)):
    src = os.path.join(aars, name, 'res')
    if not os.path.isdir(src) or name in ('monitor', 'espresso-idling-resource'):
        continue
    m = re.search(r'package="([^"]+)"', open(os.path.join(aars, name, 'AndroidManifest.xml')).read())
    pkgs.append(m.group(1))
    dst = os.path.join(libres, name)
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            out = os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out)
                continue
            t = open(path, encoding='utf-8').read()
            collect_ids(t)
            if folder.startswith('values'):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            open(out, 'w', encoding='utf-8').write(t)
for root, _, files in os.walk(appres):
    for f in files:
        if f.endswith('.xml'):
            collect_ids(open(os.path.join(root, f), encoding='utf-8').read())
# aapt v1 refuses an @id/x used before the layout that defines it: declare them all up front.
idres = os.path.join(target, 'res-ids', 'values')
os.makedirs(idres, exist_ok=True)
with open(os.path.join(idres, 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
    f.write('</resources>\n')
print(':'.join(pkgs))
EOF
)"

libargs=()
for d in "$target"/libres/*; do libargs+=(-S "$d"); done
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" \
  -S "$main/res" -S "$target/res-ids" "${libargs[@]}" \
  -A "$main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.torlazo.photoidmaker
EOF
