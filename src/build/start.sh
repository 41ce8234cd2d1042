#!/usr/bin/env bash
# The start command (README, "Start"): the app under Robolectric, from its Application and LAUNCHER
# activity on (src/start/java/selnetor/binge4k/AppMain.java). Screens go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/../.."
exec mvn -q test -Dtest=AppMain -Dsurefire.failIfNoSpecifiedTests=false "$@"
