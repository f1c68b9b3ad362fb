#!/usr/bin/env bash
# Installs what build/aapt.sh needs from Debian's archive:
#   aapt                  Android Asset Packaging Tool v1 (Debian 1:10.0.0+r36, amd64 and arm64)
#   android-framework-res framework-res.apk (API 29), given to aapt with -I
#   unzip                 fast AAR unpacking (aapt.sh falls back to the JDK's jar tool without it)
# Idempotent; needs root (or sudo). Run by build/aapt.sh when aapt is missing, or run it yourself.
set -euo pipefail
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if command -v aapt >/dev/null 2>&1 && [ -f "$FRAMEWORK_RES" ] && command -v unzip >/dev/null 2>&1; then
  echo "aapt, framework-res.apk and unzip are already installed"
  exit 0
fi
SUDO=""
if [ "$(id -u)" != "0" ]; then SUDO="sudo"; fi
export DEBIAN_FRONTEND=noninteractive
$SUDO apt-get update -qq
$SUDO apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip >/dev/null
aapt version
ls -l "$FRAMEWORK_RES"
