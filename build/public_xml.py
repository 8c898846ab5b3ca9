"""Writes the resource table's public.xml from the app's R classes in the build, so that aapt gives every
R field its own id: <public> for each field, <item type="id"> for ids that only layouts make.
aapt(1) allows no type but attr at type 0x01, and fills free type slots from 0x01 up, so every other
resource type (the libraries' too) is pinned to a free slot through one of its resources. R.anim is at
0x01 in the app's code: its entries are pinned with their own entry numbers to a free type, which
anim_type.py then moves to 0x01 in the built apk."""
import glob, os, re, sys

src, res, out = sys.argv[1:4]
libs = sys.argv[4:]
# a style's XML name has dots where its R field has underscores
styles = {}
for f in glob.glob(res + '/values*/*.xml'):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
        styles[name.replace('.', '_')] = name
entries = {}
for f in sorted(glob.glob(src + '/**/R.java', recursive=True)):
    if '/com/belrenor/' in f:  # an ad SDK's ids: its resources aren't in the build
        continue
    text = open(f, encoding='utf-8').read()
    for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n\s*\}\s*\n', text, re.S):
        if kind == 'styleable':
            continue
        for name, value in re.findall(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            if kind == 'style':
                name = styles.get(name, name)
            entries[(kind, name)] = int(value, 0)
used = {v >> 16 & 0xff for (k, n), v in entries.items() if k != 'anim'}
free = (t for t in range(2, 0x100) if t not in used)
# the other types, each with one resource that pins it
others = {}
if any(k == 'anim' for k, n in entries):
    others['anim'] = [n for k, n in entries if k == 'anim']
tags = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None, 'eat-comment': None,
        'skip': None, 'public': None, 'java-symbol': None, 'add-resource': None}
for r in [res] + libs:
    for d in sorted(os.listdir(r)):
        t = d.split('-')[0]
        for f in sorted(glob.glob(os.path.join(r, d, '*.xml'))) if t == 'values' else sorted(os.listdir(os.path.join(r, d)))[:1]:
            if t != 'values':
                others.setdefault(t, [f.split('.')[0]])
                continue
            for tag, typ, name in re.findall(r'<([\w-]+)(?:\s+type="(\w+)")?\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
                if tag in ('item', 'flag', 'enum'):
                    tag = typ if typ and tag == 'item' else None
                tag = tags.get(tag, tag)
                if tag:
                    others.setdefault(tag, [name])
lines = ['<resources>']
lines += ['    <item type="id" name="%s"/>' % n for (k, n) in sorted(entries) if k == 'id']
known = {k for k, n in entries if k != 'anim'}
for t, names in sorted(others.items()):
    if t not in known:
        slot = next(free)
        lines += ['    <public type="%s" name="%s" id="0x7f%02x%04x"/>' % (t, n, slot, entries.get((t, n), i) & 0xffff)
                  for i, n in enumerate(names)]
lines += ['    <public type="%s" name="%s" id="0x%08x"/>' % (k, n, v) for (k, n), v in sorted(entries.items(), key=lambda e: e[1]) if k != 'anim']
lines.append('</resources>')
open(out, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
