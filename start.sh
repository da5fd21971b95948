#!/usr/bin/env bash
# Starts the program: the stand-ins (cloud server, board on the local network), then the app under
# Robolectric from its manifest. Prints what the screen shows; the screenshot goes to
# target/screenshots/start.png.
set -euo pipefail
cd "$(dirname "$0")"
. stubs/standins.sh
standins_start
trap standins_stop EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
