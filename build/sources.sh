#!/bin/bash
# Called by Maven (generate-sources): copies src/main/java to target/src-java, leaving out the files
# named in the pom's left-out list (arguments after the first), which are not yet brought in.
set -euo pipefail
T=$1; shift
rm -rf "$T/src-java"; mkdir -p "$T"; cp -r src/main/java "$T/src-java"
for f in "$@"; do rm -f "$T/src-java/$f"; done
