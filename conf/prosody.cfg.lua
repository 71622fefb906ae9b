-- The XMPP server the MIDlet logs in to: a.chat.example with its conference host, on loopback.
-- scripts/servers starts it with this file; its data lives in .prosody/ (ignored by git).
local root = os.getenv("IROOM_ROOT") or "."

data_path = root .. "/.prosody/data"
pidfile = root .. "/.prosody/prosody.pid"
log = { info = root .. "/.prosody/prosody.log", error = root .. "/.prosody/prosody.err" }
run_as_root = true
daemonize = false
plugin_paths = {}

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = {
    "roster", "legacyauth", "saslauth", "register", "disco", "presence", "ping", "posix", "vcard_legacy"
}
modules_disabled = { "s2s", "offline" }

authentication = "internal_hashed"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
min_seconds_between_registrations = 0
limits = { c2s = { rate = "1mb/s" } }

VirtualHost "a.chat.example"

Component "conference.a.chat.example" "muc"
    muc_room_locking = false
    restrict_room_creation = false
