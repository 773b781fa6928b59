#!/bin/bash
# Stand-in for the shop's servers (local runs and tests): makes its TLS setting into <outdir>:
# server.p12 (self-signed key, SAN = every host of src/main/resources/stubs/hosts.txt), stub.crt,
# trust.p12 (holds the certificate, password changeit) and hosts (each host -> 127.0.0.1),
# for -Djavax.net.ssl.trustStore=<outdir>/trust.p12 and -Djdk.net.hosts.file=<outdir>/hosts.
# Kept as is when the host list has not changed, so a running stand-in stays trusted.
set -e
out="${1:?usage: make-tls.sh <outdir>}"
list="$(cd "$(dirname "$0")" && pwd)/src/main/resources/stubs/hosts.txt"
hosts=$(grep -v '^\s*#' "$list" | awk 'NF {print $1}')
mkdir -p "$out"; cd "$out"
want=$(for h in $hosts; do echo "127.0.0.1 $h"; done)
if [ -f server.p12 ] && [ -f trust.p12 ] && [ -f stub.crt ] && [ "$(cat hosts 2>/dev/null)" = "$want" ]; then exit 0; fi
rm -f server.p12 trust.p12 stub.crt hosts
kt() { local o; o=$(keytool "$@" 2>&1) || { echo "$o" >&2; return 1; }; }  # quiet unless it fails
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
kt -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
  -ext "SAN=${san%,}" -keystore server.p12 -storetype PKCS12 -storepass changeit
kt -exportcert -rfc -alias stub -keystore server.p12 -storepass changeit -file stub.crt
kt -importcert -noprompt -alias stub -file stub.crt -keystore trust.p12 -storetype PKCS12 -storepass changeit
echo "$want" > hosts
