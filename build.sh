#!/bin/sh -e
# Pins resources at the ids of R.java, packages them, then tests.
mkdir -p target/public/values
awk -F'[ =;]+' 'BEGIN{print "<resources>"} $5=="class"{t=$6} $4=="int"{if(t=="style")gsub("_",".",$5)
print "<public type=\""t"\" name=\""$5"\" id=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/ru/ixtania/mobile/superron/R.java >target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
  -I /usr/share/android-framework-res/framework-res.apk -F target/superron.ap_
mvn -B test
