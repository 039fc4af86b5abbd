#!/bin/bash
# The start: builds, starts the backend stand-in (stubs/backend) and launches the app in Robolectric.
set -e
cd "$(dirname "$0")"
port=${PORT:-18080}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp target/classes:$(cat target/cp.txt) backend.Backend $port & backend=$!; trap "kill $backend" EXIT
until (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; do kill -0 $backend; sleep 0.2; done
mvn -q surefire:test -Dtest=Launch -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$port -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=$port \
  -Djavax.net.ssl.trustStore=target/backend-tls.p12 -Djavax.net.ssl.trustStorePassword=backend
