#!/usr/bin/env bash
# The run's settings that point the code's fixed hosts at the stand-in on this machine: a hosts file
# (given to the JVM with -Djdk.net.hosts.file) and a self-signed key for those names, with a trust store
# that holds only it (-Djavax.net.ssl.trustStore). Usage: keys.sh <folder>; made once.
set -euo pipefail
dir=$1
hosts="media-portal.example api.themoviedb.org image.tmdb.org"
mkdir -p "$dir"
[ -f "$dir/trust.p12" ] && exit 0
echo "127.0.0.1 localhost $hosts" > "$dir/hosts"
san=$(printf 'dns:%s,' $hosts)
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=media-portal.example" \
  -ext "SAN=${san%,}" -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -noprompt -alias stub -keystore "$dir/server.p12" -storepass changeit -file "$dir/stub.cer"
keytool -importcert -noprompt -alias stub -file "$dir/stub.cer" -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit
