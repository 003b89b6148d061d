#!/usr/bin/env python3
"""Build step run by Maven before AspectJ weaves (see pom.xml): copies the app's classes (com/brimetro) out of
target/<classes dir> into target/weave-<classes dir>, which is all the weaver reads, so the AndroidX and library
classes unpacked beside them are left as they are. The woven classes are written back into target/<classes dir>."""
import os, shutil, sys

T = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'target')
name = sys.argv[1]
src = os.path.join(T, name, 'com', 'brimetro')
dst = os.path.join(T, 'weave-' + name)
shutil.rmtree(dst, ignore_errors=True)
os.makedirs(dst)
if os.path.isdir(src):
    shutil.copytree(src, os.path.join(dst, 'com', 'brimetro'))
