"""aapt(1) gives no type but attr the package's first type id, while the app's R.anim ids are 0x7f01....
public_xml.py pins the anim entries at a free type with their own entry numbers; this moves that type to 0x01 in
the built apk: the type chunks' id, the type names, and every reference to an anim in resources.arsc and in the
compiled XML files. Usage: anim_type.py resources.apk"""
import struct, sys, zipfile

apk = sys.argv[1]
with zipfile.ZipFile(apk) as z:
    items = [(i, z.read(i)) for i in z.infolist()]
arsc = bytearray(next(d for i, d in items if i.filename == 'resources.arsc'))


def strings(pool):
    count, flags, start = struct.unpack_from('<I4xII', pool, 8)
    header = struct.unpack_from('<H', pool, 2)[0]
    utf8 = flags & 0x100
    result = []
    for n in range(count):
        p = start + struct.unpack_from('<I', pool, header + 4 * n)[0]
        result.append((p, pool[p + 1] if utf8 else struct.unpack_from('<H', pool, p)[0], utf8))
    return result


pkg = struct.unpack_from('<H', arsc, 2)[0] + struct.unpack_from('<I', arsc, 12 + 4)[0]
type_strings = pkg + struct.unpack_from('<I', arsc, pkg + 268)[0]
names = strings(arsc[type_strings:])


def name(n):
    p, length, utf8 = names[n]
    p += type_strings
    return bytes(arsc[p + 2:p + 2 + length]).decode() if utf8 else bytes(arsc[p + 2:p + 2 + 2 * length]).decode('utf-16le')


def rename(n, text):
    p, length, utf8 = names[n]
    p += type_strings
    assert len(text) <= length
    if utf8:
        arsc[p:p + 2 + len(text) + 1] = bytes([len(text), len(text)]) + text.encode() + b'\0'
    else:
        arsc[p:p + 2 + 2 * len(text) + 2] = struct.pack('<H', len(text)) + text.encode('utf-16le') + b'\0\0'


old = [name(n) for n in range(len(names))].index('anim') + 1
assert old != 1 and name(0) == '<empty>'
rename(0, 'anim')
rename(old - 1, '')
old_id, new_id = 0x7f000000 | old << 16, 0x7f010000


def fix_value(buf, at):
    data_type, data = struct.unpack_from('<xxxBI', buf, at)
    if data_type in (0x01, 0x07) and data & 0xffff0000 == old_id:
        struct.pack_into('<I', buf, at + 4, new_id | data & 0xffff)


def walk_types(buf, start, end):
    p = start
    while p < end:
        kind, header, size = struct.unpack_from('<HHI', buf, p)
        if kind in (0x0201, 0x0202) and buf[p + 8] == old:
            buf[p + 8] = 1
        if kind == 0x0201:
            count, entries = struct.unpack_from('<II', buf, p + 12)
            for n in range(count):
                offset = struct.unpack_from('<I', buf, p + header + 4 * n)[0]
                if offset == 0xffffffff:
                    continue
                e = p + entries + offset
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 1:
                    parent, maps = struct.unpack_from('<II', buf, e + 8)
                    if parent & 0xffff0000 == old_id:
                        struct.pack_into('<I', buf, e + 8, new_id | parent & 0xffff)
                    for m in range(maps):
                        fix_value(buf, e + esize + 12 * m + 4)
                else:
                    fix_value(buf, e + esize)
        p += size


# the package chunk: header, type strings, key strings, then the type spec and type chunks
walk_types(arsc, pkg + struct.unpack_from('<H', arsc, pkg + 2)[0], pkg + struct.unpack_from('<I', arsc, pkg + 4)[0])


def fix_xml(data):
    buf = bytearray(data)
    p = struct.unpack_from('<H', buf, 2)[0]
    while p < len(buf):
        kind, header, size = struct.unpack_from('<HHI', buf, p)
        if kind == 0x0102:
            start, attr_size, count = struct.unpack_from('<HHH', buf, p + header + 8)
            for n in range(count):
                fix_value(buf, p + header + start + attr_size * n + 12)
        p += size
    return bytes(buf)


with zipfile.ZipFile(apk, 'w') as z:
    for info, data in items:
        if info.filename == 'resources.arsc':
            data = bytes(arsc)
        elif info.filename.startswith('res/') and data[:2] == b'\x03\x00':
            data = fix_xml(data)
        z.writestr(info, data)
