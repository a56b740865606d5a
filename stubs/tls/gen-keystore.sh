#!/usr/bin/env bash
# Self-signed TLS key for the replacement server in stubs/; the same PKCS12 file is the test JVM's trust store.
# Usage: gen-keystore.sh <out.p12>   (no-op when the file exists)
set -euo pipefail
out=$1; [ -f "$out" ] && exit 0
mkdir -p "$(dirname "$out")"
keytool -genkeypair -keystore "$out" -storetype PKCS12 -storepass changeit -keypass changeit -alias server \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=dns:api.example,dns:public.example,dns:environment.example,dns:appforceupdate.example,dns:localhost,ip:127.0.0.1
