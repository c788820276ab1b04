#!/usr/bin/env python3
"""Rewrites the compiler's excludes in pom.xml: every file of src/main/java that does not compile
yet, and every file that names one of them (javac would pull it in through the source path).

Run from anywhere after adding a missing class:  python3 tools/excludes.py
It compiles (offline) until the build is clean; the list only ever holds what must wait.
"""
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOT = os.path.join(BASE, "src/main/java/")
POM = os.path.join(BASE, "pom.xml")


def write_excludes(files):
    pom = open(POM, encoding="utf-8").read()
    # Maven reads "$$" as an escaped "$", so the binders' names are written with a wildcard.
    lines = "".join("                        <exclude>%s</exclude>\n" % f.replace("$$", "$*")
                    for f in sorted(files))
    pom = re.sub(r"(<excludes>\n).*?(\s*</excludes>)",
                 lambda m: m.group(1) + lines + "                    </excludes>", pom, flags=re.S)
    open(POM, "w", encoding="utf-8").write(pom)


def dependents():
    sources = {}
    for folder, _, names in os.walk(ROOT):
        for name in names:
            if name.endswith(".java"):
                path = os.path.relpath(os.path.join(folder, name), ROOT)
                sources[path] = open(os.path.join(folder, name), encoding="utf-8").read()

    def names(user, used):
        pkg, cls = os.path.dirname(used).replace("/", "."), os.path.basename(used)[:-5]
        text = sources[user]
        if not re.search(r"(?<![\w$])" + re.escape(cls) + r"(?![\w$])", text):
            return False
        return (os.path.dirname(user).replace("/", ".") == pkg or (pkg + "." + cls) in text
                or ("import " + pkg + ".*") in text)

    return {f: [g for g in sources if g != f and names(g, f)] for f in sources}


def main():
    users = dependents()
    excluded = set()
    while True:
        stack = list(excluded)
        while stack:
            for user in users[stack.pop()]:
                if user not in excluded:
                    excluded.add(user)
                    stack.append(user)
        write_excludes(excluded)
        out = subprocess.run(["mvn", "-o", "-q", "compile"], cwd=BASE,
                             capture_output=True, text=True).stdout
        failing = set(re.findall(re.escape(ROOT) + r"(\S+?\.java):\[", out))
        elsewhere = re.findall(re.escape(BASE) + r"/((?:stubs|target)/\S+?\.java):\[", out)
        if elsewhere:
            sys.exit("errors outside src/main/java: %s\n%s" % (sorted(set(elsewhere)), out[-3000:]))
        if not failing:
            print("compiles; %d files excluded" % len(excluded))
            return
        if failing <= excluded:
            sys.exit("excluded files still fail:\n" + out[-3000:])
        excluded |= failing


if __name__ == "__main__":
    main()
