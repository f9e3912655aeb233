# Stand-in for the feed hosts' WordPress JSON API and Tumblr's v1 read API: an HTTP proxy on
# 127.0.0.1 answering from stubs/data.txt. `python3 stubs/server.py PORT` runs until stdin closes.
import json, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

rows = [line.rstrip('\n').split('|') for line in open('stubs/data.txt', encoding='utf-8')]


def png(rgb):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    pixels = (b'\0' + bytes.fromhex(rgb) * 64) * 64
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 64, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(pixels)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        mine = [(i, row) for i, row in enumerate(rows) if row[0] == url.hostname]
        if url.path == '/api/read/json':
            posts = [{'type': 'photo', 'photo-url-500': 'http://%s/%d.png' % (url.hostname, i)} for i, row in mine]
            body = ('var tumblr_api_read = %s;' % json.dumps({'posts': posts})).encode()
        elif url.path.endswith(('/get_recent_posts/', '/get_category_posts/')):
            posts = [{'id': i, 'title': row[2], 'content': row[3]}
                     for i, row in mine if url.query in ('', 'slug=' + row[1])]
            body = json.dumps({'status': 'ok', 'posts': posts}).encode()
        else:
            body = next((png(row[1]) for i, row in mine if url.path == '/%d.png' % i), None)
        self.send_response(404 if body is None else 200)
        self.send_header('Content-Length', str(len(body or b'')))
        self.end_headers()
        self.wfile.write(body or b'')


server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
threading.Thread(target=server.serve_forever, daemon=True).start()
print('ready', flush=True)
sys.stdin.read()
