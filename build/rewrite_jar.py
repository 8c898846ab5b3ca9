"""Renames classes inside a jar's class files, as Jetifier or a shading tool does: rewrites each constant pool's
strings (slash and dot forms). Usage: rewrite_jar.py in.jar out.jar OLD=NEW [OLD=NEW ...]
- Maven Central's kotlin-parcelize-compiler is built for the embeddable compiler (IntelliJ classes under
  org.jetbrains.kotlin.com.intellij), Maven's Kotlin compiler is the plain one.
- arouter-api calls the old support library (android.support.v4), whose classes stand in androidx now."""
import struct, sys, zipfile

PAIRS = []
for arg in sys.argv[3:]:
    old, new = arg.split('=')
    PAIRS += [(old.encode(), new.encode()), (old.replace('/', '.').encode(), new.replace('/', '.').encode())]


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size]
            for old, new in PAIRS:
                text = text.replace(old, new)
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(data[i:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item)
        dst.writestr(item, rewrite(data) if item.filename.endswith('.class') else data)
