#!/usr/bin/env python3
"""Stand-in for the restaurant's kitchen web service (RestaurantWebService/Service.svc), which
cannot be had here. It serves the two calls the app makes, over the open orders it loads from a
JSON data file at start, and keeps them in memory:

  GET  GetGroupOrdersList?type=&year=&activityNumber=&computerName=   open orders of that computer
  POST AddGroupFoodDone   {"value": {"Serial": ..., "ComputerName": ...}, "type": ..., ...}

Usage: python3 stubs/kitchen_service.py PORT stubs/orders.json
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PREFIX = "/RestaurantWebService/Service.svc/"
NO_DATA = 1
NOT_FOUND = 10


def result(number=0, message=""):
    return {"_ErrNo": number, "_ErrMsg": message, "_ErrStatuse": number != 0}


class Handler(BaseHTTPRequestHandler):
    orders = []

    def answer(self, body, status=200):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path != PREFIX + "GetGroupOrdersList":
            return self.answer({"_Result": result(NOT_FOUND, "Unknown call")}, 404)
        computer = parse_qs(url.query).get("computerName", [""])[0]
        mine = [o for o in self.orders if o["ComputerName"].lower() == computer.lower()]
        if not mine:
            return self.answer({"_Result": result(NO_DATA, "No open orders")})
        self.answer({"_Result": result(), "MultipleObjectHeader": mine})

    def do_POST(self):
        if urlparse(self.path).path != PREFIX + "AddGroupFoodDone":
            return self.answer({"_Result": result(NOT_FOUND, "Unknown call")}, 404)
        length = int(self.headers.get("Content-Length", 0))
        value = json.loads(self.rfile.read(length) or b"{}").get("value") or {}
        serial, computer = value.get("Serial"), value.get("ComputerName") or ""
        for order in self.orders:
            if order["Serial"] == serial and order["ComputerName"].lower() == computer.lower():
                self.orders.remove(order)
                return self.answer({"_Result": result()})
        self.answer({"_Result": result(NOT_FOUND, "No open order %s for %s" % (serial, computer))})


def main():
    port, data_file = int(sys.argv[1]), sys.argv[2]
    with open(data_file, encoding="utf-8") as f:
        Handler.orders = json.load(f)["orders"]
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("Kitchen service on http://127.0.0.1:%d%s with %d open orders" % (port, PREFIX, len(Handler.orders)))
    server.serve_forever()


if __name__ == "__main__":
    main()
