/*
 * Stand-in for the app's REST + socket.io server, which can't be had: in memory, seeded from seed.json,
 * every answer computed from the stored state. `npm start`; PORT (default 8080) on 127.0.0.1; uploads
 * in UPLOAD_DIR (default <tmp>/app-stub-uploads). Paths of RetrofitInterface live under /api/.
 *
 * Token: singup, signin and otpVerify answer body.token. Every call but singup, signin, otpVerify,
 * resendOtp, forgotpassword and cms needs it, else HTTP 401. Read from header `Authorization` (with or
 * without "Bearer "), else `token`, else `auth_key` (AppConstants.AUTH_KEY).
 * Answers: {code, success, message, body}, code 200 + success true when done; refusals carry a 4xx
 * HTTP status and the same shape (the app shows the error body's message).
 *
 * Pages (billing stand-in: a payment stays UNPAID until a test pays it):
 *   GET  /pay/:id          "unpaid" page with a submit button; redirects to /pay/:id/success once paid
 *   POST /pay/:id          submit: to /pay/:id/success when paid, else /pay/:id/failed
 *   GET  /pay/:id/success  and /pay/:id/failed: end pages (a web view can watch for "success")
 *   GET  /images/:name     uploads (names starting "seed-" give a placeholder picture)
 *   GET  /videos/:id.wav   silent WAV as long as chapter :id (the chapters' chp_video)
 *   GET|POST /reset/:hash  password reset; forgotpassword prints the link to the log
 * TEST-ONLY hooks:
 *   POST /test/pay/:id          marks payment :id paid (a withdrawal takes the winnings then)
 *   POST /test/admin_reply      {userId, message}: the admin answers in the help chat (stored, and
 *                               `user_send_message_listner` to that user's sockets)
 */
'use strict';
const fs = require('fs'), os = require('os'), path = require('path'), crypto = require('crypto');
const http = require('http'), express = require('express'), multer = require('multer');
const { Server } = require('socket.io');

const PORT = Number(process.env.PORT) || 8080;
const UPLOAD_DIR = process.env.UPLOAD_DIR || path.join(os.tmpdir(), 'app-stub-uploads');
fs.mkdirSync(UPLOAD_DIR, { recursive: true });
const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
const S = seed.settings;

// ---------- state ----------
const now = () => new Date().toISOString();
const ids = {};
const nextId = (t) => (ids[t] = (ids[t] || 0) + 1);
const hash = (pw) => crypto.createHash('sha256').update('stub:' + pw).digest('hex');
const rnd = (n) => crypto.randomBytes(n).toString('hex');
const db = { users: [], rooms: [], members: [], messages: [], helps: [], notifications: [], sessions: [],
  results: [], answers: [], payments: [], transactions: [] };
const tokens = new Map();  // token -> user id
const sockets = new Map(); // user id -> Set of sockets

function add(table, row) {
  row.id = row.id || nextId(table);
  ids[table] = Math.max(ids[table] || 0, row.id);
  row.createdAt = row.createdAt || now(); row.updatedAt = row.updatedAt || row.createdAt;
  db[table].push(row); return row;
}
const find = (t, id) => db[t].find((r) => r.id === Number(id));
const touch = (r) => { r.updatedAt = now(); return r; };

function newUser(f) {
  return add('users', { name: f.name || '', email: String(f.email || '').toLowerCase(), password: hash(f.password || ''),
    phone_number: Number(String(f.phone_number || '').replace(/\D/g, '')) || 0, country_code: String(f.country_code || ''),
    image: f.image || '', is_verified: f.is_verified ?? 1, otp: 0, language: Number(f.language) === 2 ? 2 : 1,
    notification: 1, role_id: Number(f.role_id) || 1, promoCode: rnd(4).toUpperCase(), referredBy: f.referredBy || 0,
    device_type: Number(f.device_type) || 1, device_token: f.device_token || '', latitude: Number(f.latitude) || 0,
    longitude: Number(f.longitude) || 0, location: f.location || '', login_time: '',
    add_money: Number(f.add_money) || 0, winnings: Number(f.winnings) || 0, id: f.id });
}
for (const u of seed.users) {
  const user = newUser(u);
  if (u.room) joinRoomRow(u.room, user.id, 0, 1);
}
for (const r of seed.rooms) add('rooms', { ...r, created_by: S.adminId, user_id: S.adminId, is_payment: 0 });
function joinRoomRow(roomId, userId, roomType, acceptReject) {
  return add('members', { room_id: roomId, user_id: userId, room_type: roomType, status: 1, accept_reject: acceptReject, is_payment: 1 });
}

// ---------- shapes ----------
const money = (n) => String(Math.round(n * 100) / 100);
function userJson(u, own) {
  if (!u) return null;
  const lat = Number(u.latitude) || 0, lng = Number(u.longitude) || 0; // other users: whole numbers (some models read Int)
  return { id: u.id, name: u.name, email: u.email, image: u.image, phone_number: u.phone_number, country_code: u.country_code,
    is_verified: u.is_verified, language: u.language, notification: u.notification, promoCode: u.promoCode, role_id: u.role_id,
    status: 1, add_money: money(u.add_money), total_amount: money(u.add_money + u.winnings), device_type: u.device_type,
    device_token: own ? u.device_token : '', latitude: own ? lat : Math.round(lat), longitude: own ? lng : Math.round(lng),
    location: u.location, login_time: u.login_time, otp: own ? u.otp : 0, password: '', socialID: '', social_type: 0,
    subscription_id: '', forgetEmailPass: '', forgotPasswordHash: '', hasAccountId: 0, stripeAccountId: '',
    createdAt: u.createdAt, updatedAt: u.updatedAt };
}
const userSmall = (u) => u && { id: u.id, name: u.name, email: u.email, image: u.image, status: 1, createdAt: u.createdAt, updatedAt: u.updatedAt };
const roomJson = (r) => ({ ...r, room_id: String(r.id) }); // rooms hold the model's fields
// members listed with a room: accepted (1) and invited (0); rejected (2) are left out
const roomMembers = (roomId) => db.members.filter((m) => m.room_id === roomId && m.accept_reject !== 2);
const accepted = (roomId) => db.members.filter((m) => m.room_id === roomId && m.accept_reject === 1);
const memberJson = (m, small) => ({ ...m, user: (small ? userSmall : userJson)(find('users', m.user_id)) });
function roomFull(r, small) {
  const ms = roomMembers(r.id).map((m) => memberJson(m, small));
  return { ...roomJson(r), memberCount: ms.length, roomMembers: ms, roomMembersArr: ms, room_members: ms,
    user: (small ? userSmall : userJson)(find('users', r.created_by)) };
}
function chatJson(m) {
  const { name = '', image = '' } = find('users', m.senderId) || {};
  return { ...m, SenderName: name, SenderImage: image, senderName: name, senderImage: image };
}
const helpJson = (h) => ({ ...h, senderObj: userJson(find('users', h.sender_id)), receiverObj: userJson(find('users', h.receiver_id)) });
const resultJson = (r, withUser = true) => (withUser ? { ...r, userObj: userSmall(find('users', r.user_id)) } : r);

// ---------- helpers ----------
const ok = (res, body, message = 'Success') => res.json({ code: 200, success: true, message, body: body ?? {} });
const fail = (res, status, message) => res.status(status).json({ code: status, success: false, message, body: {} });
const lang = (req) => (String(req.body?.language || '') === '2' || (!req.body?.language && req.user?.language === 2) ? 'ar' : 'en');
const mail = (v) => String(v || '').trim().toLowerCase(), byEmail = (v) => db.users.find((u) => u.email === mail(v));
const tr = (o, key, l) => (l === 'ar' && o[key + '_ar']) || o[key];
const baseUrl = (req) => `${req.protocol}://${req.get('host') || '127.0.0.1:' + PORT}`;
function issueToken(u) { const t = rnd(24); tokens.set(t, u.id); return t; }
const tokenOf = (req) => (req.get('authorization') || req.get('token') || req.get('auth_key') || '').replace(/^Bearer\s+/i, '').trim();
function newOtp(u) { u.otp = 1000 + crypto.randomInt(9000); touch(u); console.log(`[otp] ${u.email} -> ${u.otp}`); return u.otp; }
function notify(userId, type, description, extra = {}) {
  const sender = find('users', extra.sender_id || S.adminId) || {};
  return add('notifications', { user_id: userId, user_2id: sender.id || 0, type, description, is_read: 0,
    room_id: extra.room_id || 0, sender_name: sender.name || '', sender_image: sender.image || '' });
}
function addTransaction(userId, description) { return add('transactions', { user_id: userId, description, status: 1 }); }
function emitTo(userId, event, payload) { for (const s of sockets.get(Number(userId)) || []) s.emit(event, payload); }

// default rooms: every verified user sits in one; a new "Room N" opens when all are full
function myDefaultMember(uid) { return db.members.find((m) => m.user_id === uid && m.room_type === 0 && m.accept_reject === 1); }
function ensureDefaultRoom(u) {
  if (u.role_id !== 1 || !u.is_verified || myDefaultMember(u.id)) return;
  let room = db.rooms.find((r) => r.room_type === 0 && accepted(r.id).length < S.roomSize);
  if (!room) {
    const n = db.rooms.filter((r) => r.room_type === 0).length + 1;
    room = add('rooms', { room_name: 'Room ' + n, room_type: 0, subject_id: 0, image: 'seed-room.png', description: 'Default room',
      created_by: S.adminId, user_id: S.adminId, is_payment: 0 });
  }
  joinRoomRow(room.id, u.id, 0, 1);
}
function removeUser(u) { // with the private rooms the user owns
  const owned = new Set(db.rooms.filter((r) => r.room_type === 1 && r.created_by === u.id).map((r) => r.id));
  db.rooms = db.rooms.filter((r) => !owned.has(r.id));
  db.members = db.members.filter((m) => m.user_id !== u.id && !owned.has(m.room_id));
  db.notifications = db.notifications.filter((n) => n.user_id !== u.id);
  db.users = db.users.filter((x) => x !== u);
  for (const [t, id] of tokens) if (id === u.id) tokens.delete(t);
}

// ---------- app ----------
const app = express();
const server = http.createServer(app);
const io = new Server(server, { cors: { origin: '*' } });
app.use(express.urlencoded({ extended: false }));
app.use(express.json());
app.use((req, res, next) => next(console.log(req.method, req.url)));
const upload = multer({
  storage: multer.diskStorage({ destination: UPLOAD_DIR,
    filename: (req, f, cb) => cb(null, Date.now() + '-' + rnd(4) + (path.extname(f.originalname).replace(/[^.\w]/g, '') || '.jpg')) }),
  limits: { fileSize: 10 * 1024 * 1024 },
}).single('image');
const withUpload = (req, res, next) => upload(req, res, (e) => (e ? fail(res, 400, 'Upload failed: ' + e.message) : next()));

const api = express.Router();
const PUBLIC = new Set(['/singup', '/signin', '/otpVerify', '/resendOtp', '/forgotpassword', '/cms']);
api.use((req, res, next) => {
  const uid = tokens.get(tokenOf(req));
  req.user = uid ? find('users', uid) : null;
  if (!req.user && !PUBLIC.has(req.path)) return fail(res, 401, 'Unauthorized: missing or invalid token');
  next();
});
app.use('/api', api);

// ----- account -----
api.post('/singup', withUpload, (req, res) => {
  const b = req.body, email = mail(b.email);
  for (const k of ['name', 'email', 'password', 'phone_number']) if (!String(b[k] || '').trim()) return fail(res, 400, `${k} is required`);
  if (!/^\S+@\S+\.\S+$/.test(email)) return fail(res, 400, 'Invalid email');
  if (byEmail(email)) return fail(res, 409, 'Email already exists');
  let referredBy = 0;
  if (String(b.promoCode || '').trim()) {
    const ref = db.users.find((u) => u.promoCode === String(b.promoCode).trim().toUpperCase());
    if (!ref) return fail(res, 400, 'Invalid promo code');
    referredBy = ref.id;
  }
  const pick = {};
  for (const k of ['name', 'password', 'phone_number', 'country_code', 'language', 'device_type', 'device_token', 'latitude', 'longitude', 'location'])
    pick[k] = typeof b[k] === 'string' ? b[k].trim() : b[k];
  const u = newUser({ ...pick, email, is_verified: 0, role_id: 1, referredBy, image: req.file ? req.file.filename : '' });
  newOtp(u);
  ok(res, { ...userJson(u, true), token: issueToken(u) }, 'Signed up, please verify the OTP');
});

api.post('/signin', (req, res) => {
  const u = byEmail(req.body.email);
  if (!u) return fail(res, 404, 'No account with this email');
  if (u.password !== hash(String(req.body.password || ''))) return fail(res, 400, 'Incorrect password');
  if (req.body.device_token) u.device_token = req.body.device_token;
  if (req.body.device_type) u.device_type = Number(req.body.device_type) || 1;
  if (req.body.language) u.language = Number(req.body.language) === 2 ? 2 : 1;
  u.login_time = now(); touch(u);
  if (!u.is_verified) { newOtp(u); return ok(res, { ...userJson(u, true), token: issueToken(u) }, 'Please verify your account first'); }
  ensureDefaultRoom(u);
  ok(res, { ...userJson(u, true), token: issueToken(u) }, 'Logged in');
});

api.post('/otpVerify', (req, res) => {
  const otp = Number(req.body.otp), u = req.user || byEmail(req.body.email); // the app sends only otp + token
  if (!u) return fail(res, 400, 'Invalid OTP');
  if (u.is_verified && !u.otp) return fail(res, 400, 'Account already verified');
  if (!otp || u.otp !== otp) return fail(res, 400, 'Invalid OTP');
  u.is_verified = 1; u.otp = 0; touch(u);
  ensureDefaultRoom(u);
  ok(res, { ...userJson(u, true), token: req.user ? tokenOf(req) : issueToken(u) }, 'OTP verified');
});

api.post('/resendOtp', (req, res) => {
  const u = byEmail(req.body.email);
  if (!u) return fail(res, 404, 'No account with this email');
  if (u.is_verified) return fail(res, 400, 'Account already verified');
  ok(res, { otp: newOtp(u) }, 'OTP sent');
});

api.post('/forgotpassword', (req, res) => {
  const u = byEmail(req.body.email);
  if (!u) return fail(res, 404, 'No account with this email');
  u.forgotPasswordHash = rnd(16);
  console.log(`[reset] ${u.email} -> ${baseUrl(req)}/reset/${u.forgotPasswordHash}`);
  const m = 'Reset password link has been sent to your email';
  ok(res, m, m);
});

api.post('/changePassword', (req, res) => {
  const { oldPassword = '', newPassword = '', confirm_password } = req.body;
  if (req.user.password !== hash(oldPassword)) return fail(res, 400, 'Old password is incorrect');
  if (String(newPassword).length < 6) return fail(res, 400, 'New password must have at least 6 characters');
  if (confirm_password !== undefined && confirm_password !== newPassword) return fail(res, 400, 'Passwords do not match');
  req.user.password = hash(newPassword); touch(req.user);
  ok(res, {}, 'Password changed');
});

api.post('/logout', (req, res) => { tokens.delete(tokenOf(req)); req.user.device_token = ''; ok(res, {}, 'Logged out'); });
api.get('/get_Profile', (req, res) => ok(res, userJson(req.user, true), 'Profile'));

api.post('/editProfile', withUpload, (req, res) => {
  const u = req.user, b = req.body;
  const email = b.email !== undefined ? mail(b.email) : u.email;
  if (!/^\S+@\S+\.\S+$/.test(email)) return fail(res, 400, 'Invalid email');
  if (db.users.some((x) => x !== u && x.email === email)) return fail(res, 409, 'Email already exists');
  if (b.name !== undefined && !String(b.name).trim()) return fail(res, 400, 'name is required');
  Object.assign(u, { email, name: String(b.name ?? u.name).trim(), country_code: String(b.country_code ?? u.country_code) });
  if (b.phone_number !== undefined) u.phone_number = Number(String(b.phone_number).replace(/\D/g, '')) || 0;
  if (req.file) u.image = req.file.filename;
  touch(u); ok(res, userJson(u, true), 'Profile updated');
});

api.post('/notificatin_status', (req, res) => {
  const v = String(req.body.notification ?? '');
  if (v !== '0' && v !== '1') return fail(res, 400, 'notification must be 0 or 1');
  req.user.notification = Number(v); touch(req.user);
  ok(res, userJson(req.user, true), 'Notification status updated');
});

// app sends "0" (English) or "1" (Arabic); stored like sign-up's 1 (English) / 2 (Arabic)
api.post('/change_language', (req, res) => {
  const v = String(req.body.language ?? '');
  if (!['0', '1'].includes(v)) return fail(res, 400, 'language must be 0 or 1');
  req.user.language = v === '1' ? 2 : 1; touch(req.user);
  ok(res, {}, 'Language changed');
});

api.get('/delete_account', (req, res) => { removeUser(req.user); ok(res, {}, 'Account deleted'); });

api.post('/cms', (req, res) => {
  const page = seed.cms[String(req.body.status || '')];
  if (!page) return fail(res, 400, 'status must be 1 (terms), 2 (privacy) or 3 (about)');
  ok(res, { id: Number(req.body.status), status: Number(req.body.status), ...page }, page.title);
});

// ----- rooms -----
api.get('/room_listing', (req, res) => {
  ensureDefaultRoom(req.user);
  const m = myDefaultMember(req.user.id);
  if (!m) return fail(res, 404, 'No room for this user');
  ok(res, roomFull(find('rooms', m.room_id)), 'Room data');
});

api.get('/AllRoomListing', (req, res) => ok(res, db.rooms.filter((r) => r.room_type === 0).map((r) => roomFull(r)), 'All rooms'));

api.post('/manageMembers', (req, res) => {
  const r = find('rooms', req.body.room_id);
  if (!r || r.room_type !== 0) return fail(res, 404, 'Room not found');
  const mine = myDefaultMember(req.user.id);
  if (!mine || mine.room_id !== r.id) {
    if (accepted(r.id).length >= S.roomSize) return fail(res, 400, 'Room is already full');
    if (mine) db.members = db.members.filter((m) => m !== mine);
    joinRoomRow(r.id, req.user.id, 0, 1);
  }
  ok(res, db.rooms.filter((x) => x.room_type === 0).map((x) => roomFull(x, true)), 'Room changed');
});

api.get('/privateRoom_listing', (req, res) => {
  const mine = db.rooms.filter((r) => r.room_type === 1 && accepted(r.id).some((m) => m.user_id === req.user.id));
  ok(res, mine.map((r) => roomFull(r)), 'Private rooms');
});

function parseIds(v) {
  let list = [];
  try { list = Array.isArray(v) ? v : JSON.parse(v); } catch { list = String(v || '').split(','); }
  if (!Array.isArray(list)) list = [list];
  return [...new Set(list.map(Number).filter((n) => n > 0))];
}
function invite(room, from, userIds) {
  for (const id of userIds) {
    joinRoomRow(room.id, id, 1, 0);
    notify(id, 2, `${from.name} invited you to join ${room.room_name}`, { sender_id: from.id, room_id: room.id });
  }
}
function checkInvitees(req, ids, room) {
  if (!ids.length) return 'Select members to invite';
  for (const id of ids) {
    const u = find('users', id);
    if (!u || u.role_id !== 1 || !u.is_verified) return `User ${id} not found`;
    if (id === req.user.id) return 'You are already in the room';
    if (room && roomMembers(room.id).some((m) => m.user_id === id)) return `${u.name} is already in the room`;
  }
  const count = (room ? roomMembers(room.id).length : 1) + ids.length;
  if (count > S.roomSize) return `A room holds at most ${S.roomSize} members`;
  return null;
}

api.post('/createRoom', withUpload, (req, res) => {
  const b = req.body, ids = parseIds(b.members_id);
  if (!String(b.room_name || '').trim()) return fail(res, 400, 'room_name is required');
  const subject = seed.subjects.find((s) => s.id === Number(b.subject_id));
  if (!subject) return fail(res, 400, 'Unknown subject');
  const err = checkInvitees(req, ids, null);
  if (err) return fail(res, 400, err);
  if (req.user.add_money < S.quizPrice['1']) return fail(res, 400, 'Insufficient wallet balance');
  const room = add('rooms', { room_name: String(b.room_name).trim(), room_type: 1, subject_id: subject.id, description: b.description || '',
    image: req.file ? req.file.filename : '', created_by: req.user.id, user_id: req.user.id, is_payment: 0 });
  joinRoomRow(room.id, req.user.id, 1, 1);
  invite(room, req.user, ids);
  ok(res, { ...roomJson(room), room_id: room.id, subject_id: String(room.subject_id) }, 'Room created, invitations sent');
});

function roomForMember(req, res) {
  const r = find('rooms', req.body.room_id);
  if (!r) { fail(res, 404, 'Room not found'); return null; }
  if (!roomMembers(r.id).some((m) => m.user_id === req.user.id)) { fail(res, 403, 'You are not a member of this room'); return null; }
  return r;
}
api.post('/getRoomById', (req, res) => { const r = roomForMember(req, res); if (r) ok(res, roomFull(r), 'Room'); });

api.post('/add_participants', (req, res) => {
  const r = roomForMember(req, res); if (!r) return;
  if (r.room_type !== 1) return fail(res, 400, 'Only private rooms take participants');
  const ids = parseIds(req.body.membersArr ?? req.body.members_id);
  const err = checkInvitees(req, ids, r);
  if (err) return fail(res, 400, err);
  invite(r, req.user, ids);
  ok(res, {}, 'Invitations sent');
});

api.post('/search_user', (req, res) => {
  const k = String(req.body.keyword || '').trim().toLowerCase(), roomId = Number(req.body.room_id) || 0;
  const list = db.users.filter((u) => u.id !== req.user.id && u.role_id === 1 && u.is_verified &&
    (!k || u.name.toLowerCase().includes(k) || u.email.includes(k)) &&
    !(roomId && roomMembers(roomId).some((m) => m.user_id === u.id)));
  ok(res, list.map((u) => ({ ...userJson(u), isSelected: false })), 'Users');
});

api.post('/roomAcceptReject', (req, res) => {
  const r = find('rooms', req.body.room_id), v = String(req.body.acceptReject || '');
  if (!['1', '2'].includes(v)) return fail(res, 400, 'acceptReject must be 1 (accept) or 2 (reject)');
  const m = r && db.members.find((x) => x.room_id === r.id && x.user_id === req.user.id && x.accept_reject === 0);
  if (!m) return fail(res, 404, 'No pending invitation for this room');
  m.accept_reject = Number(v); touch(m);
  const verb = v === '1' ? 'accepted' : 'declined';
  notify(r.created_by, v === '1' ? 3 : 4, `${req.user.name} ${verb} your invitation to ${r.room_name}`, { sender_id: req.user.id, room_id: r.id });
  ok(res, {}, `Invitation ${verb}`);
});

api.get('/notificatin_list', (req, res) => {
  const list = db.notifications.filter((n) => n.user_id === req.user.id).reverse();
  ok(res, list.map((n) => { const r = find('rooms', n.room_id); return { ...n, room: r ? roomJson(r) : null }; }), 'Notifications');
});

api.post('/deleteNotification', (req, res) => {
  const n = db.notifications.find((x) => x.id === Number(req.body.notificatinId) && x.user_id === req.user.id);
  if (!n) return fail(res, 404, 'Notification not found');
  db.notifications = db.notifications.filter((x) => x !== n);
  ok(res, n.id, 'Notification deleted');
});

// ----- lessons -----
api.post('/subjet_listing', (req, res) => {
  const l = lang(req);
  ok(res, seed.subjects.map((s) => ({ id: s.id, subject_name: tr(s, 'subject_name', l), sub_image: s.sub_image, status: 1 })), 'Subjects');
});

api.get('/chapter_listing/:id', (req, res) => {
  if (!seed.subjects.some((s) => s.id === Number(req.params.id))) return fail(res, 404, 'Subject not found');
  const l = lang(req), at = '2024-01-01T00:00:00.000Z';
  ok(res, seed.chapters.filter((c) => c.subject_id === Number(req.params.id)).map((c) => ({ id: c.id, subject_id: c.subject_id,
    title: tr(c, 'title', l), paragraph: tr(c, 'paragraph', l), chp_video: `${baseUrl(req)}/videos/${c.id}.wav`,
    thumbnail: 'seed-thumb-' + c.id + '.png', duration: c.duration, language: l === 'ar' ? 2 : 1, createdAt: at, updatedAt: at })), 'Chapters');
});

// ----- quiz -----
const questionsFor = (roomType, subjectId) => {
  const sid = Number(roomType) === 1 ? Number(subjectId) || 0 : 0;
  const q = seed.questions.filter((x) => x.subject_id === sid);
  return q.length ? q : seed.questions.filter((x) => x.subject_id === 0);
};
api.post('/quizList', (req, res) => {
  const l = lang(req);
  ok(res, questionsFor(req.body.room_type, req.body.subject_id).map((q) => ({ id: q.id, subject_id: q.subject_id, question: tr(q, 'question', l),
    language: l === 'ar' ? 2 : 1, quiz_options: q.options.map(([id, t, ar]) => ({ id, question_id: q.id, quiz_option: (l === 'ar' && ar) || t })) })), 'Questions');
});

api.post('/PlayQuiz', (req, res) => {
  const r = find('rooms', req.body.room_id);
  if (!r) return fail(res, 404, 'Room not found');
  ok(res, { is_play: db.results.some((x) => x.room_id === r.id && x.user_id === req.user.id) ? 1 : 0 }, 'Played check');
});

api.post('/buy_now', (req, res) => {
  const t = String(req.body.room_type ?? '0'), price = S.quizPrice[t];
  if (price === undefined) return fail(res, 400, 'room_type must be 0 or 1');
  if (req.user.add_money < price) return fail(res, 400, 'Insufficient wallet balance');
  req.user.add_money -= price; touch(req.user);
  addTransaction(req.user.id, `Paid ${money(price)} for ${t === '1' ? 'a private room quiz' : 'a quiz'}`);
  ok(res, { objects: 'purchase', created: Math.floor(Date.now() / 1000), expiresAt: null, url: null }, 'Payment done');
});

// a round (hidden quiz) ranks by score, then quicker time, then earlier submit
const ranked = (sid) => db.results.filter((r) => r.hidden_quiz_id === sid).sort((a, b) => b.score - a.score || a.time.localeCompare(b.time) || a.id - b.id);
function declare(session) {
  const rs = ranked(session.id), prize = S.prize[String(session.room_type)] || 0, room = find('rooms', session.room_id);
  rs.forEach((r, i) => {
    r.is_declared = 1; r.position = i + 1; r.earningAmount = i === 0 ? money(prize) : '0'; touch(r);
    const u = find('users', r.user_id); if (!u) return;
    if (i === 0) { u.winnings += prize; addTransaction(u.id, `Won ${money(prize)} in ${room ? room.room_name : 'a quiz'}`); }
    notify(u.id, 1, i === 0 ? `You won ${money(prize)} in ${room ? room.room_name : 'the quiz'}` : `Quiz results are out: you placed ${i + 1}`,
      { room_id: session.room_id });
  });
  session.is_declared = 1; touch(session);
}
api.post('/deafultRoomQuizSubmit', (req, res) => {
  const r = find('rooms', req.body.room_id);
  if (!r) return fail(res, 404, 'Room not found');
  if (!accepted(r.id).some((m) => m.user_id === req.user.id)) return fail(res, 403, 'You are not a member of this room');
  let arr;
  try { arr = JSON.parse(req.body.arr || '[]'); } catch { return fail(res, 400, 'arr must be a JSON array'); }
  if (!Array.isArray(arr)) return fail(res, 400, 'arr must be a JSON array');
  let session = db.sessions.find((s) => s.room_id === r.id && !s.is_declared);
  if (session) { // a paid replay: its result takes the place of the user's earlier one in the open round
    const mine = (x) => x.hidden_quiz_id === session.id && x.user_id === req.user.id;
    db.results = db.results.filter((x) => !mine(x));
    db.answers = db.answers.filter((x) => !mine(x));
  } else session = add('sessions', { room_id: r.id, room_type: r.room_type, user_id: req.user.id, is_declared: 0 });
  const qs = questionsFor(r.room_type, r.subject_id);
  let score = 0, attempted = 0;
  const picks = arr.map((a) => ({ q: seed.questions.find((x) => x.id === Number(a.question_id)), opt: Number(a.options) || 0 }));
  for (const p of picks) { if (p.opt) attempted++; if (p.q && p.opt === p.q.answer) score++; }
  const total = Math.max(qs.length, arr.length);
  const result = add('results', { hidden_quiz_id: session.id, room_id: r.id, user_id: req.user.id, score, attempt_que: attempted,
    total_question: total, parentage: total ? Math.round((score / total) * 10000) / 100 : 0, time: String(req.body.time || '00:00:00:000'),
    is_back: Number(req.body.is_back) || 0, is_declared: 0, earningAmount: '0', status: 1 });
  for (const p of picks) if (p.q) add('answers', { result_id: result.id, hidden_quiz_id: session.id, question_id: p.q.id, quiz_option_id: p.opt,
    user_id: req.user.id, room_id: r.id, room_type: r.room_type });
  const players = db.results.filter((x) => x.hidden_quiz_id === session.id).length;
  if (players >= Math.max(accepted(r.id).length, 1)) declare(session);
  ok(res, { result_id: result.id, hidden_quiz_id: session.id, score, total_question: total, is_declared: session.is_declared }, 'Quiz submitted');
});

api.get('/userPlayQuiz', (req, res) => {
  const mine = db.sessions.filter((s) => db.results.some((r) => r.hidden_quiz_id === s.id && r.user_id === req.user.id));
  ok(res, mine.map((s) => {
    const room = find('rooms', s.room_id), rj = room ? roomJson(room) : null;
    const results = db.results.filter((r) => r.hidden_quiz_id === s.id);
    const answers = db.answers.filter((a) => a.hidden_quiz_id === s.id && a.user_id === req.user.id).map((a) => ({ ...a, room: rj,
      user: userSmall(req.user), result: resultJson(find('results', a.result_id), false) }));
    return { ...s, room: rj, resultArr: results.map((r) => resultJson(r)), user_ques_ans: answers };
  }), 'Played quizzes');
});

api.post('/getLeaderboard', (req, res) => {
  const s = find('sessions', req.body.id ?? req.body.hidden_quiz_id);
  if (!s) return fail(res, 404, 'Quiz not found');
  ok(res, ranked(s.id).map((r, i) => ({ ...r, position: i + 1, parentage: String(r.parentage), user: userJson(find('users', r.user_id)) })), 'Leaderboard');
});

// ----- wallet -----
api.get('/wallet_amount', (req, res) => {
  const u = req.user;
  ok(res, { add_money: money(u.add_money), winning_amount: money(u.winnings), total_amount: money(u.add_money + u.winnings),
    history: db.payments.filter((p) => p.user_id === u.id),
    transactionsArr: db.transactions.filter((t) => t.user_id === u.id).reverse() }, 'Wallet');
});
function amountOf(req, res) {
  const a = Number(req.body.amount);
  if (!(a > 0) || !Number.isFinite(a)) { fail(res, 400, 'Enter a valid amount'); return 0; }
  return Math.round(a * 100) / 100;
}
api.post('/add_money', (req, res) => {
  const amount = amountOf(req, res); if (!amount) return;
  const p = add('payments', { user_id: req.user.id, kind: 'add', amount, status: 'unpaid', credited: false });
  ok(res, { id: p.id, payment_id: p.id, url: `${baseUrl(req)}/pay/${p.id}`, amount: money(amount), amount_total: Math.round(amount * 100), currency: 'usd',
    status: 'open', payment_status: 'unpaid' }, 'Payment page created');
});
api.post('/withdraw_amount', (req, res) => {
  const amount = amountOf(req, res), u = req.user; if (!amount) return;
  if (u.winnings < S.minWithdraw) return fail(res, 400, `Withdrawal needs winnings of at least ${S.minWithdraw}`);
  if (!Number.isInteger(amount)) return fail(res, 400, 'Withdraw a whole amount');
  if (amount > u.winnings) return fail(res, 400, 'Amount is more than your winnings');
  const p = add('payments', { user_id: u.id, kind: 'withdraw', amount, status: 'unpaid', credited: false });
  const t = Math.floor(Date.now() / 1000);
  ok(res, { objects: 'withdrawal', created: t, expiresAt: t + 3600, url: `${baseUrl(req)}/pay/${p.id}`, id: p.id }, 'Withdrawal page created');
});
// credits an add-money payment once it is paid; `payment_id` (or `id`), else the latest paid one not yet credited
api.post('/success', (req, res) => {
  const pid = Number(req.body.payment_id || req.body.id) || 0;
  const mine = db.payments.filter((p) => p.user_id === req.user.id && p.kind === 'add');
  const p = pid ? mine.find((x) => x.id === pid) : mine.filter((x) => x.status === 'paid' && !x.credited).pop();
  if (!p) return fail(res, 404, 'Payment not found');
  if (p.status !== 'paid') return fail(res, 400, 'Payment is not completed');
  if (p.credited) return fail(res, 400, 'Payment already added to the wallet');
  p.credited = true; touch(p);
  req.user.add_money += p.amount; touch(req.user);
  addTransaction(req.user.id, `Added ${money(p.amount)} to wallet`);
  ok(res, { payment_id: p.id, add_money: money(req.user.add_money) }, 'Amount added to wallet');
});

// ----- help chat history (user <-> admin) -----
api.get('/reply', (req, res) => {
  const uid = req.user.id;
  ok(res, { helpsArr: db.helps.filter((h) => h.sender_id === uid || h.receiver_id === uid).map(helpJson) }, 'Help chat');
});

api.use((req, res) => fail(res, 404, `No such call: ${req.method} ${req.path}`));

// ---------- pages ----------
const page = (title, body) => `<!doctype html><html><head><meta charset="utf-8"><title>${title}</title></head><body><h2>${title}</h2>${body}</body></html>`;
app.get('/pay/:id', (req, res) => {
  const p = find('payments', req.params.id);
  if (!p) return res.status(404).send(page('Payment not found', ''));
  if (p.status === 'paid') return res.redirect(`/pay/${p.id}/success`);
  res.send(page(`Payment #${p.id}`, `<p>${p.kind === 'add' ? 'Add money' : 'Withdraw'}: ${money(p.amount)}</p><p>Status: ${p.status.toUpperCase()}</p>` +
    '<p>Billing stand-in: no real payment is made here.</p><form method="post"><button>Submit</button></form>'));
});
app.post('/pay/:id', (req, res) => {
  const p = find('payments', req.params.id);
  if (!p) return res.status(404).send(page('Payment not found', ''));
  res.redirect(`/pay/${p.id}/${p.status === 'paid' ? 'success' : 'failed'}`);
});
app.get('/pay/:id/:end(success|failed)', (req, res) => {
  const p = find('payments', req.params.id);
  res.status(p ? 200 : 404).send(page(req.params.end === 'success' ? 'Payment successful' : 'Payment failed', p ? `<p>Payment #${p.id}: ${p.status}</p>` : ''));
});
const resetUser = (req) => db.users.find((x) => x.forgotPasswordHash && x.forgotPasswordHash === req.params.hash);
app.all('/reset/:hash', (req, res) => {
  const u = resetUser(req);
  if (!u) return res.status(404).send(page('Link expired', ''));
  if (req.method === 'GET') return res.send(page('Reset password', '<form method="post"><input type="password" name="password"><button>Save</button></form>'));
  if (String(req.body.password || '').length < 6) return res.status(400).send(page('Password too short', ''));
  u.password = hash(req.body.password); u.forgotPasswordHash = ''; touch(u);
  res.send(page('Password changed', ''));
});

// ---------- test-only hooks ----------
// TEST HOOK: the billing stand-in's payer. Marks a payment paid; a withdrawal takes the winnings now.
app.post('/test/pay/:id', (req, res) => {
  const p = find('payments', req.params.id);
  if (!p) return fail(res, 404, 'Payment not found');
  if (p.status === 'paid') return fail(res, 400, 'Payment already paid');
  if (p.kind === 'withdraw') {
    const u = find('users', p.user_id);
    if (!u || u.winnings < p.amount) { p.status = 'failed'; touch(p); return fail(res, 400, 'Winnings no longer cover this withdrawal'); }
    u.winnings -= p.amount; touch(u);
    addTransaction(u.id, `Withdrew ${money(p.amount)}`);
  }
  p.status = 'paid'; touch(p);
  ok(res, p, 'Payment marked paid');
});
// TEST HOOK: the admin answers in the help chat.
app.post('/test/admin_reply', (req, res) => {
  const u = find('users', req.body.userId);
  if (!u || !String(req.body.message || '').trim()) return fail(res, 400, 'userId of an existing user and message are needed');
  ok(res, helpJson(helpMessage(S.adminId, u.id, String(req.body.message).trim(), 1)), 'Reply sent');
});

const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==', 'base64');
app.get('/images/:name', (req, res) => {
  const name = path.basename(req.params.name), file = path.join(UPLOAD_DIR, name);
  if (fs.existsSync(file)) return res.sendFile(file);
  if (name.startsWith('seed-')) return res.type('png').send(PNG);
  res.status(404).send('Not found');
});
app.get('/videos/:id.wav', (req, res) => { // silent 8 kHz mono 8-bit WAV, as long as the chapter
  const c = seed.chapters.find((x) => x.id === Number(req.params.id));
  if (!c) return res.status(404).send('Not found');
  const n = Math.round(c.duration * 8000), b = Buffer.alloc(44 + n, 128);
  b.write('RIFF', 0); b.writeUInt32LE(36 + n, 4); b.write('WAVEfmt ', 8); b.writeUInt32LE(16, 16); b.writeUInt16LE(1, 20);
  b.writeUInt16LE(1, 22); b.writeUInt32LE(8000, 24); b.writeUInt32LE(8000, 28); b.writeUInt16LE(1, 32); b.writeUInt16LE(8, 34);
  b.write('data', 36); b.writeUInt32LE(n, 40);
  res.type('audio/wav').send(b);
});

// ---------- socket.io ----------
const payload = (d) => { if (typeof d === 'string') { try { return JSON.parse(d); } catch { return {}; } } return d || {}; };
function helpMessage(senderId, receiverId, message, isWeb) {
  const userId = senderId === S.adminId ? receiverId : senderId;
  const h = add('helps', { sender_id: senderId, receiver_id: receiverId, message, description: message, email: null, is_web: isWeb,
    helpObj: { id: userId, sender_id: userId, receiver_id: S.adminId } });
  emitTo(receiverId, 'user_send_message_listner', helpJson(h));
  return h;
}
io.on('connection', (socket) => {
  socket.on('connect_user', (d) => {
    const uid = Number(payload(d).user_id);
    if (!find('users', uid)) return socket.emit('connect_listener', { code: 404, message: 'Unknown user', user_id: uid });
    if (socket.data.uid) sockets.get(socket.data.uid)?.delete(socket);
    socket.data.uid = uid;
    if (!sockets.has(uid)) sockets.set(uid, new Set());
    sockets.get(uid).add(socket);
    socket.emit('connect_listener', { code: 200, message: 'Connected', user_id: uid, socket_id: socket.id });
  });
  socket.on('get_chat_list', (d) => {
    const { user_id, room_id } = payload(d), rid = Number(room_id);
    const member = accepted(rid).some((m) => m.user_id === Number(user_id));
    socket.emit('get_chat_list_listener', { code: member ? 200 : 403, success_message: member ? 'Chat list' : 'Not a member of this room',
      getChatList: member ? db.messages.filter((m) => m.room_id === rid).map(chatJson) : [] });
  });
  socket.on('send_message', (d) => {
    const p = payload(d), rid = Number(p.room_id), uid = Number(p.user_id), text = String(p.messages || '').trim();
    if (!text || !accepted(rid).some((m) => m.user_id === uid)) return socket.emit('send_message_listener', { code: 403, message: 'Message refused' });
    const m = chatJson(add('messages', { room_id: rid, senderId: uid, recieverId: null, messages: text, msgType: Number(p.msgType) || 1,
      isRead: 0, IsDeleat: 0, constn_id: null }));
    for (const mem of accepted(rid)) emitTo(mem.user_id, 'send_message_listener', m);
  });
  socket.on('admin_send_message', (d) => {
    const p = payload(d), from = Number(p.sender_id) || socket.data.uid, text = String(p.message || '').trim();
    if (!find('users', from) || !text) return socket.emit('send_message_listner', { code: 400, message: 'Message refused' });
    const to = from === S.adminId ? Number(p.receiver_id) : S.adminId;
    if (!find('users', to)) return socket.emit('send_message_listner', { code: 404, message: 'Unknown receiver' });
    const h = helpMessage(from, to, text, Number(p.is_web) || 0);
    socket.emit('send_message_listner', { code: 200, message: 'Message sent', ...helpJson(h) });
  });
  socket.on('disconnect', () => { if (socket.data.uid) sockets.get(socket.data.uid)?.delete(socket); });
});

server.listen(PORT, '127.0.0.1', () => console.log(`stub server on http://127.0.0.1:${PORT}/ (api under /api/)`));
