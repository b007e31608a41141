#!/usr/bin/env python3
"""Recomputes the "does not compile yet" section of each folder's keep-out.txt.

The built sources (src/main/java) and every numbered folder's sources, less the hand-written
entries of its keep-out.txt (copies of a class built from src/main/java or another folder, files
kept out for a stated reason), plus the parser that the build
generates from the grammar, are compiled together; files with errors are kept out and the rest
compiled again, until what is left compiles. Run from the project root after `mvn generate-sources`:
    python3 tools/keep-out.py [classes-dir]
With a classes-dir, the classes that compile are left there; target/classpath.txt holds the libraries.
"""
import fcntl, glob, os, re, subprocess, sys, tempfile

FOLDERS = ['001_jhawk', '002_jhawk', '003_jhawk', '004_jhawk', '005_jhawk']
AUTO = '# does not compile yet (tools/keep-out.py)'
ERROR = re.compile(r'^(/\S+?\.java):\d+: error:')


def read_manual(folder):
    lines, manual = [], set()
    path = os.path.join(folder, 'keep-out.txt')
    if os.path.exists(path):
        for line in open(path).read().splitlines():
            if line == AUTO:
                break
            lines.append(line)
            if line and not line.startswith('#'):
                manual.add(line)
    while lines and not lines[-1]:
        lines.pop()
    return lines, manual


def classpath():
    out = 'target/classpath.txt'
    if not os.path.exists(out):
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                        '-Dmdep.includeScope=test'], check=True)
    return open(out).read().strip()


def main():
    os.makedirs('target', exist_ok=True)
    lock = open('target/keep-out.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    sources, manual_lines = {}, {}
    seen = {}
    for folder in ['.'] + FOLDERS:
        lines, manual = read_manual(folder)
        manual_lines[folder] = lines
        root = os.path.join(folder, 'src/main/java')
        for path in sorted(glob.glob(root + '/**/*.java', recursive=True)):
            rel = os.path.relpath(path, root)
            if rel in manual:
                continue
            if rel in seen:
                sys.exit('%s stands in %s and %s: keep one out by hand' % (rel, seen[rel], folder))
            seen[rel] = folder
            sources[os.path.abspath(path)] = (folder, rel)
    generated = [os.path.abspath(p) for p in
                 glob.glob('target/generated-sources/antlr4/**/*.java', recursive=True)]
    cp = classpath()
    out = sys.argv[1] if len(sys.argv) > 1 else tempfile.mkdtemp(prefix='keepout')
    left = dict(sources)
    while True:
        args = ['javac', '-d', out, '-cp', cp, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                '-Xmaxerrs', '100000', '-Xlint:none', '--release', '17']
        with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as f:
            f.write('\n'.join(list(left) + generated))
        run = subprocess.run(args + ['@' + f.name], capture_output=True, text=True)
        bad = {m.group(1) for m in map(ERROR.match, run.stderr.splitlines()) if m}
        bad &= set(left)
        if run.returncode == 0:
            break
        if not bad:
            sys.exit('javac failed outside the project sources:\n' + run.stderr[-3000:])
        for path in bad:
            del left[path]
        print('kept out %d more, %d left' % (len(bad), len(left)))
    for folder in FOLDERS:
        failing = sorted(rel for path, (f, rel) in sources.items() if f == folder and path not in left)
        with open(os.path.join(folder, 'keep-out.txt'), 'w') as f:
            for line in manual_lines[folder]:
                f.write(line + '\n')
            if failing:
                if manual_lines[folder]:
                    f.write('\n')
                f.write(AUTO + '\n')
                for rel in failing:
                    f.write(rel + '\n')
    write_readme()
    print('compiles: %d of %d files' % (len(left), len(sources)))


def write_readme():
    """Lists every kept-out file in README.md, under the comment that gives its reason."""
    rows = []
    for folder in FOLDERS:
        reason = None
        for line in open(os.path.join(folder, 'keep-out.txt')).read().splitlines():
            if line.startswith('#'):
                reason = line.lstrip('# ').replace(' (tools/keep-out.py)', '')
            elif line:
                why = reason
                if reason == 'another copy is built':
                    why += ' (src/main/java)'
                rows.append('| %s | %s | %s |' % (folder, line[len('com/dalmevel/jhawk/'):], why))
    start, end = '<!-- keep-out:start -->', '<!-- keep-out:end -->'
    text = open('README.md').read()
    table = '\n'.join(['| folder | file (under com/dalmevel/jhawk/) | reason |', '|---|---|---|'] + rows)
    head, rest = text.split(start, 1)
    open('README.md', 'w').write(head + start + '\n' + table + '\n' + end + rest.split(end, 1)[1])


if __name__ == '__main__':
    main()
