#!/usr/bin/env bash
# One command from a clean checkout: installs Debian's aapt and the API 29 framework-res.apk if they
# are missing (apt, needs root or sudo), then compiles everything and runs the Robolectric tests.
# Extra arguments go to Maven, e.g. ./run-tests.sh -Dtest=ResourceIdsTest
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B test "$@"
