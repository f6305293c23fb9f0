#!/bin/bash
set -e
mvn -q test-compile
m=~/.m2/repository
android_all=$m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
cd target
unzip -p $(ls $m/androidx/test/monitor/*/*.aar | tail -1) classes.jar > monitor.jar
(cd test-classes && jar xf ../monitor.jar)
awk '/class/{t=$5}/ int /{sub(";","",$6);print "com.pritavo.books13246:"t"/"$4" = "$6}' ../src/main/java/com/pritavo/books13246/R.java > ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o res.apk -I $android_all --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets --stable-ids ids.txt res.zip
cd ..
mvn test
