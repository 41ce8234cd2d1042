#!/usr/bin/env bash
# The full compile: every first-commit file, the exclusion list off (profile "all"), then the .kt files.
# Prints the errors per file, most first, and their total; the build's own state is left as it was.
set -u
cd "$(dirname "$0")/../.."
mkdir -p target
mvn -B -Pall compile > target/errors-java.log 2>&1
mvn -B -Pall generate-sources kotlin:compile > target/errors-kotlin.log 2>&1
rm -rf target/classes/*/ target/aars/*/.in-classes   # what "all" compiled is not the build's: unpack again
cat target/errors-java.log target/errors-kotlin.log \
  | sed -nE 's#^\[ERROR\] '"$PWD"'/([^:]+\.(java|kt))(:\[| \().*#\1#p' \
  | sort | uniq -c | sort -rn > target/errors.txt
cat target/errors.txt
awk '{n += $1} END {printf "%d errors in %d files\n", n, NR}' target/errors.txt
