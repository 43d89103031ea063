#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric with the stand-ins, reading the
# Lua game's calls from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt \
    -Dmdep.includeScope=test < /dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.cocos2dx.driver.Main
