#!/usr/bin/env bash
# generate-sources step (argument: the kotlin-parcelize-compiler jar): the parcelize plugin made loadable by
# Maven's Kotlin compiler; arouter-api's support-library calls pointed at androidx; every AAR's classes.jar (and libs/*.jar) -> target/classes; the resources apk from
# src/main/res, the generated public.xml and every AAR's res; R classes for the libraries' packages only
# (the app's own R classes are in the sources, with their ids fixed by public.xml).
set -e
T=target; S=; P=; mkdir -p $T/classes $T/r src/main/res/values
python3 build/rewrite_jar.py "$1" $T/parcelize.jar org/jetbrains/kotlin/com/intellij/=com/intellij/
for a in $T/aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P="$P:$(grep -om1 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
# arouter-api's calls into the old support library go to the androidx classes
python3 build/rewrite_jar.py $T/aar/arouter-api-*/classes.jar $T/arouter.jar android/support/v4/app/ActivityCompat=androidx/core/app/ActivityCompat \
  android/support/v4/app/ActivityOptionsCompat=androidx/core/app/ActivityOptionsCompat android/support/v4/app/Fragment=androidx/fragment/app/Fragment \
  android/support/annotation/=androidx/annotation/
unzip -qo $T/arouter.jar -d $T/classes
# aapt2-only syntax in modern AARs -> aapt(1) syntax
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e '/<attr name="android:lStar"\/>/d' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' {} +
# API 31+ resources name attrs and colours that Debian's API-29 framework-res lacks; aapt(1) needs @+id for ids defined later in a file
rm -rf $T/aar/*/res/*-v3[1-9]*
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# aapt2's <macro> (material): inline each @macro/ reference, drop the definitions
python3 - $T/aar <<'PY'
import glob, re, sys
for res in glob.glob(sys.argv[1] + '/*/res'):
    files = glob.glob(res + '/*/*.xml')
    macros = {}
    for f in files:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
    if not macros:
        continue
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], re.sub(r' *<macro name="[^"]+">[^<]*</macro>\n', '', text))
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
PY
python3 build/public_xml.py $T/src src/main/res src/main/res/values/public.xml $T/aar/*/res
A=; [ ! -d src/main/assets ] || A="-A src/main/assets"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S $A -F $T/resources.apk -m -J $T/r --custom-package aapt.unused --extra-packages ${P#:}
python3 build/anim_type.py $T/resources.apk
rm -r $T/r/aapt
# android:lStar (API 31) is not in Debian's API-29 framework-res: it was dropped from core's styleable, keep its R field
sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' $(find $T/r -name R.java)
javac -nowarn -d $T/classes $(find $T/r -name R.java)
