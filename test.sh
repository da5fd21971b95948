#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests against the stand-ins on 127.0.0.1.
set -euo pipefail
cd "$(dirname "$0")"
. stubs/standins.sh
standins_start
trap standins_stop EXIT
mvn -B test "$@"
