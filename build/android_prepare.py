#!/usr/bin/env python3
"""Android resources for a plain Maven build (run by exec-maven-plugin in generate-sources).

1. jetifies the AARs still written against the support library,
2. unpacks every AAR, spreads classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes),
3. runs Debian's aapt on the manifest, the app's res and the AARs' res: R.java for the app, R.txt and
   the resources .ap_ that Robolectric loads,
4. writes an R class for each library package from its own R.txt with the app's final values.
Args: local-repo framework-res.apk out.ap_ jetifier-classpath
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.getcwd()
if sys.argv[1] == '--restore':
    # the Kotlin copies of BRVAH classes in src/main/java: the AAR's own classes are the ones kept
    classes = os.path.join(base, 'target', 'classes')
    shutil.rmtree(os.path.join(classes, 'com/chad/library/adapter/base/itemview'), ignore_errors=True)
    jar = os.path.join(base, 'target/aar/x/io/github/cymchad/BaseRecyclerViewAdapterHelper')
    for root, _, files in os.walk(jar):
        if 'classes.jar' in files:
            with zipfile.ZipFile(os.path.join(root, 'classes.jar')) as z:
                for n in z.namelist():
                    if n.startswith('com/chad/library/adapter/base/provider/'):
                        z.extract(n, classes)
    sys.exit(0)
repo, framework, apk, jetcp = sys.argv[1:5]
target = os.path.join(base, 'target')
aardir = os.path.join(target, 'aar')
gen = os.path.join(target, 'generated-sources', 'aapt')
JETIFY = ('io/github/scwang90/', 'cn/jzvd/')
# UMeng apm's own classes (UMCrash) are left off: the app never calls them, and on a JVM host its crash
# reporter finds no native library and retries HTTPS without end; the efs jars in its libs/ stay
NO_CLASSES_JAR = ('com/umeng/umsdk/apm/',)


def read_list(name):
    path = os.path.join(aardir, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p.replace('@M2@', repo) for p in text.split(os.pathsep) if p]


main_aars, all_aars = read_list('main-aars.txt'), read_list('all-aars.txt')
res_dirs = [d for d in ('src/main/res', 'stubs/res') if os.path.isdir(os.path.join(base, d))]
inputs = main_aars + all_aars + [os.path.join(base, f) for f in ('src/main/AndroidManifest.xml', 'build/android_prepare.py', 'pom.xml')]
for d in res_dirs + ['src/main/assets']:
    for root, _, files in os.walk(os.path.join(base, d)):
        inputs += [os.path.join(root, f) for f in files]
stamp = os.path.join(aardir, 'stamp')
if os.path.exists(stamp) and os.path.exists(apk) and os.path.isdir(os.path.join(base, 'target/classes/androidx')):
    t = os.path.getmtime(stamp)
    if all(os.path.getmtime(p) <= t for p in inputs if os.path.exists(p)):
        sys.exit(0)

# 0. jetify
todo, mapped = [], {}
for aar in all_aars:
    rel = os.path.relpath(aar, repo)
    if rel.startswith(JETIFY):
        out = os.path.join(aardir, 'jetified', rel)
        mapped[aar] = out
        if not os.path.exists(out):
            os.makedirs(os.path.dirname(out), exist_ok=True)
            todo += [aar, out]
if todo:
    subprocess.check_call(['java', '-cp', jetcp, os.path.join(base, 'build', 'Jetify.java')] + todo)


# 1-2. unpack
def dedupe_attrs(m):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr name="(android:[^"]+)"\s*/>', once, m.group(0))


def unpack(aar, classes_out):
    rel = os.path.relpath(aar, repo)
    dest = os.path.join(aardir, 'x', os.path.dirname(rel))
    if not os.path.isdir(dest):
        with zipfile.ZipFile(mapped.get(aar, aar)) as z:
            z.extractall(dest)
        # aapt2-only forms that aapt v1 refuses: <id name>, formats on android: attrs, repeated attrs in a styleable, @id before @+id
        for root, _, files in os.walk(os.path.join(dest, 'res')):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                if os.path.basename(root).startswith('values'):
                    s2 = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
                    s2 = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s2)
                    s2 = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_attrs, s2, flags=re.S)
                else:
                    s2 = s.replace('"@id/', '"@+id/')
                if s2 != s:
                    open(p, 'w', encoding='utf-8').write(s2)
    jars = [] if rel.startswith(NO_CLASSES_JAR) else [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') and not n.startswith('META-INF/'):
                        z.extract(n, classes_out)
    return dest


main_dirs = [unpack(a, os.path.join(target, 'classes')) for a in main_aars]
for a in all_aars:
    if a not in main_aars:
        unpack(a, os.path.join(target, 'test-classes'))

# 3. aapt
os.makedirs(gen, exist_ok=True)
packages = []
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml']
for d in res_dirs:
    cmd += ['-S', d]
for d in main_dirs:
    if os.path.isdir(os.path.join(d, 'res')):
        cmd += ['-S', os.path.join(d, 'res')]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
cmd += ['-I', framework, '-J', gen, '--output-text-symbols', aardir, '-F', apk]
# R classes of packages with no AAR of their own (stand-ins and local modules) are full copies
extra = [l.strip() for l in open(os.path.join(base, 'build', 'extra-packages.txt')) if l.strip() and not l.startswith('#')]
if extra:
    cmd += ['--extra-packages', ':'.join(extra)]
subprocess.check_call(cmd)

# 4. library R classes from each AAR's R.txt, values from the app's R.txt
values = {}
for line in open(os.path.join(aardir, 'R.txt')):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
for d in main_dirs:
    man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', man).group(1)
    rtxt = os.path.join(d, 'R.txt')
    if not os.path.exists(rtxt) or pkg in extra:
        continue
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in values:
            continue
        kind, val = values[(parts[1], parts[2])]
        types.setdefault(parts[1], []).append('        public static %s %s = %s;' % (
            'int[]' if kind == 'int[]' else 'int', parts[2], val))
    out = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for t, lines in sorted(types.items()):
            f.write('    public static final class %s {\n%s\n    }\n' % (t, '\n'.join(lines)))
        f.write('}\n')
open(stamp, 'w').close()
