#!/usr/bin/env bash
# The full compile: every first-commit file, the exclusion list off (profile "all"), then the .kt files.
# Prints the errors per file, most first, and their total; the build's own state is left as it was.
set -u
cd "$(dirname "$0")/../.."
mkdir -p target
mvn -B -Pall generate-sources kotlin:compile > target/errors-kotlin.log 2>&1
# once the .kt files compile, javac runs after kotlinc and sees its classes
phase=none; grep -q 'BUILD SUCCESS' target/errors-kotlin.log && phase=compile
mvn -B -Pall -Dkotlin.compile.phase=$phase compile > target/errors-java.log 2>&1
rm -rf target/classes/*/ target/aars/*/.in-classes   # what "all" compiled is not the build's: unpack again
# one error a place: Kotlin reports each twice, as "file: (l, c)" and as "file:[l,c]"
cat target/errors-java.log target/errors-kotlin.log \
  | sed -nE 's#^\[ERROR\] '"$PWD"'/([^:]+\.(java|kt))(:\[| \()([0-9]+), ?([0-9]+).*#\1 \4 \5#p' \
  | sort -u | cut -d' ' -f1 | uniq -c | sort -rn > target/errors.txt
cat target/errors.txt
awk '{n += $1} END {printf "%d errors in %d files\n", n, NR}' target/errors.txt
