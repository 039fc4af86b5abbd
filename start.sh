#!/bin/bash
# The start: builds, starts the backend stand-in (stubs/backend) and launches the app in Robolectric.
set -e
cd "$(dirname "$0")"
port=${PORT:-18080}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp target/classes:$(cat target/cp.txt) backend.Backend $port & trap "kill $!" EXIT
mvn -q surefire:test -Dtest=Launch -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$port
