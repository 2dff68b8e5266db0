#!/bin/bash
# Builds, links the resources at R.java's ids and runs the tests under Robolectric.
set -e
mvn -q test-compile
m=~/.m2/repository
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
rm -rf target/res && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" } /class [a-z]/ { t = $5 } /0x/ { print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\" />" }
  END { print "</resources>" }' src/main/java/com/sellerex/books23921/R.java | tr -d ';' > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14*/*.jar -F target/app.ap_
mvn test
