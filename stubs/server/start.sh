#!/bin/sh
# Starts the API stand-in (server.ApiServer) as its own process, from the compiled classes of
# the main build (stubs/ is a source root), Gson and zxing core (picture recognition). Compiles nothing.
#   stubs/server/start.sh [classes dir or class path] [port]
# Runs of the app then need -Djdk.net.hosts.file=stubs/server/hosts, and for clients outside the app's
# request stack (image loaders) -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 (password changeit).
DIR=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$DIR/../.." && pwd)
CP=${1:-$ROOT/target/classes}
PORT=${2:-443}
GSON=$(ls "${MAVEN_REPO:-$HOME/.m2/repository}"/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar 2>/dev/null)
ZXING=$(ls "${MAVEN_REPO:-$HOME/.m2/repository}"/com/google/zxing/core/3.3.3/core-3.3.3.jar 2>/dev/null)
exec java -cp "$CP:$GSON:$ZXING" server.ApiServer "$DIR/data.json" "$PORT"
