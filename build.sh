#!/bin/sh
set -e
mvn -q test-compile
cd target
m=~/.m2/repository
awk '/class/{t=$5}/=/{printf "com.sellerex.books23704:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/sellerex/books23704/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I $m/org/robolectric/android-all/14-*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.ap_ res.zip
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar | (cd test-classes && jar x)
cd ..
mvn test
