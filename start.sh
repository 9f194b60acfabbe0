#!/usr/bin/env bash
# Starts the app under Robolectric, its host here: ./start.sh [ACTIVITY_CLASS] [STEP ...]
# Steps run in order: tap:TEXT_OR_ID  type:TEXT  back  wait:MILLISECONDS
# Intent extras and data: EXTRAS='key=value,...' DATA=uri ./start.sh ...
# Prints the screen's text after the start and each step; writes target/start/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
activity="${1:-}"; [ $# -gt 0 ] && shift
steps="$(IFS='|'; echo "$*")"
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.steps="$steps" -Dstart.extras="${EXTRAS:-}" -Dstart.data="${DATA:-}" \
  -Dsurefire.printSummary=false -DtrimStackTrace=false -Dsurefire.useFile=false
