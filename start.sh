#!/usr/bin/env bash
# Starts the app under Robolectric, its host here: ./start.sh [ACTIVITY_CLASS] [STEP ...]
# Steps run in order: tap:TEXT_OR_ID  type:TEXT  back  wait:MILLISECONDS
# Intent extras and data: EXTRAS='key=value,...' DATA=uri ./start.sh ...; a picker answers with PICK=file
# Prints the screen's text after the start and each step; writes target/start/screen.png.
set -euo pipefail
pick="${PICK:+$(realpath -m "$PICK")}"
cd "$(dirname "$0")"
activity="${1:-}"; [ $# -gt 0 ] && shift
steps="$(IFS='|'; echo "$*")"
# The stand-in server (stubs/server) answers the app's server calls; started here when not running.
port="${STUB_PORT:-8787}"
if ! (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
  mkdir -p target && nohup stubs/server/run.sh "$port" > target/stub-server.log 2>&1 &
  for _ in $(seq 120); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.5; done
fi
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.steps="$steps" -Dstart.extras="${EXTRAS:-}" -Dstart.data="${DATA:-}" -Dstart.pick="$pick" -Dwings.server="http://127.0.0.1:$port" \
  -Dsurefire.printSummary=false -DtrimStackTrace=false -Dsurefire.useFile=false
