#!/usr/bin/env bash
# Starts the app on its host: Robolectric runs it from StartActivity against the backend stand-in,
# prints the home screen's texts and saves target/home.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
