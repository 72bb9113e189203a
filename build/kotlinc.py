#!/usr/bin/env python3
"""Kotlin step of the build, run by Maven: compiles the Kotlin sources (with the Java sources beside
them read for their declarations) with the embeddable Kotlin 2.1.21 compiler and the compose,
parcelize and serialization plugins, the same way ../shared/gaps checks them.
  kotlinc.py main   target/included-src + R + stubs  ->  target/classes
  kotlinc.py test   src/test/java                    ->  target/test-classes
"""
import os, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
TOOLS = os.path.join(T, 'kotlinc')
PLUGINS = ('kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler',
           'kotlin-serialization-compiler-plugin-embeddable')


def main(kind):
    jars = sorted(os.path.join(TOOLS, f) for f in os.listdir(TOOLS))
    plugins = [j for j in jars if os.path.basename(j).startswith(PLUGINS)]
    tool = [j for j in jars if j not in plugins]
    stdlib = [j for j in tool if os.path.basename(j).startswith('kotlin-stdlib-')]
    if kind == 'main':
        srcs = [os.path.join(T, 'included-src'), os.path.join(T, 'generated-sources', 'r'), os.path.join(ROOT, 'stubs')]
        cp = open(os.path.join(T, 'compile-classpath.txt')).read().strip().split(':') + [os.path.join(T, 'classes')]
        out = os.path.join(T, 'classes')
        extra = []
    else:
        srcs = [os.path.join(ROOT, 'src', 'test', 'java')]
        cp = open(os.path.join(T, 'test-classpath.txt')).read().strip().split(':') + [os.path.join(T, 'classes')]
        out = os.path.join(T, 'test-classes')
        extra = ['-Xfriend-paths=' + os.path.join(T, 'classes')]
    srcs = [s for s in srcs if os.path.isdir(s)]
    if not any(f.endswith('.kt') for s in srcs for _, _, fs in os.walk(s) for f in fs):
        return
    args = os.path.join(T, f'kotlinc-{kind}.args')
    with open(args, 'w') as f:
        f.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xsuppress-missing-builtins-error',
                           '-Xnullability-annotations=@android.annotation:ignore',
                           '-cp', ':'.join(cp + stdlib), '-d', out] + extra + [f'-Xplugin={p}' for p in plugins] + srcs))
    r = subprocess.run(['java', '-Xmx12g', '-Xss16m', '-cp', ':'.join(tool),
                        'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args])
    sys.exit(r.returncode)


main(sys.argv[1])
