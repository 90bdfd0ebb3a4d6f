"""Resource ids of the app's R.java, for scripts/android-resources.sh.

  resource_ids.py public R.java public-all.xml public.xml  pins every R.java id whose resource exists
  resource_ids.py check R.java aapt-R.java                  fails where aapt's R gives another id
"""
import re
import sys


def fields(path):
    out, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);", line)
        if m and kind:
            out[(kind, m.group(1))] = int(m.group(2), 0)
    return out


def write_public(r_java, public_all, out):
    names = {}
    for m in re.finditer(r'<public type="(\w+)" name="([^"]+)" id="0x[0-9a-f]+"', open(public_all).read()):
        # An R field is the resource name with '.', ':' and '-' turned into '_'.
        names.setdefault((m.group(1), re.sub(r"[.:-]", "_", m.group(2))), m.group(2))
    with open(out, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, field), value in sorted(fields(r_java).items()):
            name = names.get((kind, field))
            if name is None:
                continue
            if kind == "id":
                f.write(f'    <item type="id" name="{name}"/>\n')
            f.write(f'    <public type="{kind}" name="{name}" id="0x{value & 0xffffffff:08x}"/>\n')
        f.write("</resources>\n")


def check(r_java, aapt_r):
    given, made = fields(r_java), fields(aapt_r)
    bad = [k for k in given if k in made and given[k] != made[k]]
    if bad:
        sys.exit("resource ids differ from R.java: %s" % bad[:20])


if __name__ == "__main__":
    {"public": write_public, "check": check}[sys.argv[1]](*sys.argv[2:])
