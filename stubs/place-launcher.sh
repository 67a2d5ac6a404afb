#!/bin/sh
# Builds the stand-in launcher and puts its jar where Test looks for it under the home given as $1.
set -e
dir="$1/MeCoSim"
classes=$(mktemp -d)
javac -d "$classes" "$(dirname "$0")/Launcher.java"
mkdir -p "$dir"
jar cfe "$dir/Launcher.jar" Launcher -C "$classes" .
