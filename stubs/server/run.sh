#!/usr/bin/env bash
# Compiles and runs the stand-in server (stubs/server) on PORT (8787 by default), with the library
# jars that the pom names for it (its conversion uses PDFBox and POI): stubs/server/run.sh [PORT]
set -euo pipefail
cd "$(dirname "$0")/../.."
port="${1:-8787}"
# the jars' paths, written by Maven's initialize phase (mvn -o initialize once the jars are here)
[ -s target/stub-server.classpath ] || mvn -B -q initialize
cp="$(cat target/stub-server.classpath)"
out="target/stub-server-$port"
mkdir -p "$out" && javac -nowarn -cp "$cp" -d "$out" stubs/server/*.java
exec java -Djava.awt.headless=true -Dlog4j2.loggerContextFactory=org.apache.logging.log4j.simple.SimpleLoggerContextFactory -cp "$out:$cp" StubServer "$port"
