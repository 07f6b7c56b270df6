/* mind_map.js - a small stand-in for the third-party mind-map engine such apps embed.
 * Plain ES5, no libraries. Holds the map as a tree of node objects (the JSON of the app's
 * Response class), draws it as absolute-positioned boxes with SVG lines, and offers the global
 * functions the Java side calls through webView.loadUrl("javascript:...").
 * Reports back through window.Android.onNodeSelected(json, isRoot) and .onMapJson(json). */
(function () {
  var ICONS = ['icon', 'icon_task', 'icon_star', 'icon_flag', 'icon_smiley', 'icon_people',
    'icon_arrow', 'icon_week', 'icon_month', 'icon_symbol'];
  // Default colours are entries of the app's color_list and colorPalette1 (res/values/arrays.xml)
  // as written there, since the panels look a node's values up in those lists by exact string.
  var PALETTE = ['#f25555', '#d3f255', '#55f294', '#5594f2', '#d355f2'];
  var STYLE = { layout: 'map', shape: 'box_round_corner', textSize: '16', nodeBorderWidth: '1',
    lineColor: '#2e86de', nodeBgColor: '#ffffff', textColor: '#222f3e', nodeBorderColor: '#2e86de',
    textFont: 'DejaVuSans.ttf' };
  var ROOT_STYLE = { nodeBgColor: '#2e86de', textColor: '#ffffff', bodyBgColor: '#ffffff', lineColorAll: '#2e86de' };
  var H = 40, V = 14, V2 = 40, HG = 16, IND = 24, PAD = 30;

  var root = null, sel = null, seq = 0, anchor = null;
  var G = {};   // per-node drawing info by id: el, parent, w, h, x, y, ...
  var mm = document.getElementById('mm');

  function each(n, f, p) { f(n, p); (n.children || []).forEach(function (c) { each(c, f, n); }); }
  function newId() { var id; do { id = 'n' + (++seq).toString(36) + Date.now().toString(36).slice(-4); } while (G[id]); return id; }

  // Fill missing values (unknown keys stay as they are) and make ids unique.
  function fill(n, isRoot) {
    var k, d = STYLE;
    for (k in d) if (n[k] === undefined || n[k] === null || n[k] === '') n[k] = (isRoot && ROOT_STYLE[k]) || d[k];
    if (isRoot) {
      for (k in ROOT_STYLE) if (!n[k]) n[k] = ROOT_STYLE[k];
      n.isMultiColor = bool(n.isMultiColor);
      if (!(n.multiListType instanceof Array) || !n.multiListType.length) n.multiListType = PALETTE.slice();
    }
    n.textSize = String(n.textSize); n.nodeBorderWidth = String(n.nodeBorderWidth);
    n.lineWidth = parseInt(n.lineWidth, 10) || 2;
    ['textIsBold', 'textIsItalic', 'textIsUnderLine', 'textIsStrike'].forEach(function (b) { n[b] = bool(n[b]); });
    ICONS.concat(['note', 'sticker', 'image']).forEach(function (s) { if (typeof n[s] !== 'string') n[s] = ''; });
    if (typeof n.text !== 'string') n.text = n.text == null ? '' : String(n.text);
    if (!(n.children instanceof Array)) n.children = [];
    if (!n.id || G[n.id]) n.id = newId();
    n.id = String(n.id);
    G[n.id] = {};
  }

  function newNode() {
    var n = { text: 'New Idea', children: [] };
    if (root && root.lineColorAll) n.lineColor = root.lineColorAll;
    if (root) n.lineWidth = root.lineWidth;
    fill(n, false);
    return n;
  }

  // ---- drawing ----
  function el(tag, cls) { var e = document.createElement(tag); if (cls) e.className = cls; return e; }
  function img(src, cls) { var i = el('img', cls); i.onload = relayout; i.src = src; return i; }
  var RADIUS = { box: '0', box_round_corner: '6px', box_round: '999px', ellipse: '50%', circle: '50%',
    box_ellipse: '25% / 50%', underline: '0' };

  function draw() {
    G = {};
    mm.innerHTML = '';
    document.body.style.background = root.bodyBgColor;
    var svg = document.createElementNS('http://www.w3.org/2000/svg', 'svg');
    mm.appendChild(svg);
    each(root, function (n, p) {
      var g = G[n.id] = { parent: p }, e = g.el = el('div', 'node' + (n === sel ? ' sel' : ''));
      var bw = (parseFloat(n.nodeBorderWidth) || 0) + 'px', s = e.style;
      s.background = n.nodeBgColor; s.color = n.textColor; s.borderColor = n.nodeBorderColor;
      s.borderRadius = RADIUS[n.shape] || '6px';
      s.borderWidth = n.shape === 'underline' ? '0 0 ' + bw + ' 0' : bw;
      var icons = ICONS.filter(function (k) { return n[k]; });
      if (icons.length) {
        var row = el('div', 'ic');
        icons.forEach(function (k) { row.appendChild(img(n[k])); });
        e.appendChild(row);
      }
      if (n.sticker) e.appendChild(img(n.sticker, 'st'));
      if (n.image) e.appendChild(img('data:image/png;base64,' + n.image, 'im'));
      var line = el('div'), t = el('span');
      t.textContent = n.text;
      t.style.fontFamily = '"' + n.textFont.replace(/\.[^.]*$/, '') + '", sans-serif';
      t.style.fontSize = (parseFloat(n.textSize) || 16) + 'px';
      t.style.fontWeight = n.textIsBold ? 'bold' : 'normal';
      t.style.fontStyle = n.textIsItalic ? 'italic' : 'normal';
      t.style.textDecoration = ((n.textIsUnderLine ? 'underline ' : '') + (n.textIsStrike ? 'line-through' : '')) || 'none';
      line.appendChild(t);
      if (n.note) { var m = el('span', 'nt'); m.textContent = '\u270E'; m.title = n.note; line.appendChild(m); }
      e.appendChild(line);
      e.onclick = function (ev) { ev.stopPropagation(); select(n); };
      mm.appendChild(e);
    });
    layout();
  }

  // Direction in which a node's children go; side = where the node itself sits from its parent.
  function dirOf(n, side) {
    var l = n.layout;
    if (l === 'map') return side || 'both';
    return { 'graph-right': 'right', 'graph-left': 'left', 'graph-bottom': 'down', 'graph-top': 'up',
      'tree-right': 'tree-right', 'tree-left': 'tree-left' }[l] || side || 'both';
  }

  // Stack child blocks; sets their offsets rx/ry inside the stack. end = align to the far edge.
  function stack(kids, vertical, gap, end) {
    var w = 0, h = 0, pos = 0;
    kids.forEach(function (g) { w = vertical ? Math.max(w, g.bw) : w + g.bw; h = vertical ? h + g.bh : Math.max(h, g.bh); });
    if (vertical) h += gap * Math.max(0, kids.length - 1); else w += gap * Math.max(0, kids.length - 1);
    kids.forEach(function (g) {
      if (vertical) { g.rx = end ? w - g.bw : 0; g.ry = pos; pos += g.bh + gap; }
      else { g.rx = pos; g.ry = end ? h - g.bh : 0; pos += g.bw + gap; }
    });
    return { w: w, h: h, kids: kids };
  }
  function shift(s, dx, dy) { s.kids.forEach(function (g) { g.rx += dx; g.ry += dy; }); }

  // First pass: block size of each subtree and the node's offset (ox, oy) in its block.
  function measure(n, side) {
    var g = G[n.id], e = g.el, d = g.d = dirOf(n, side), ch = n.children, half = Math.ceil(ch.length / 2);
    e.style.width = e.style.height = '';
    g.w = e.offsetWidth; g.h = e.offsetHeight;
    if (n.shape === 'circle') { g.w = g.h = Math.max(g.w, g.h); e.style.width = e.style.height = g.w + 'px'; }
    var kids = ch.map(function (c, i) {
      var cs = d === 'both' ? (i < half ? 'right' : 'left') : d.replace('tree-', '');
      return measure(c, cs);
    });
    var k = kids.length, s, r, l, w = g.w, h = g.h;
    if (d === 'right' || d === 'left') {
      s = stack(kids, true, V, d === 'left');
      if (k) w += H + s.w; h = Math.max(h, s.h);
      g.ox = d === 'left' && k ? s.w + H : 0; g.oy = (h - g.h) / 2;
      shift(s, d === 'left' ? 0 : g.w + H, (h - s.h) / 2);
    } else if (d === 'down' || d === 'up') {
      s = stack(kids, false, HG, d === 'up');
      w = Math.max(w, s.w); if (k) h += V2 + s.h;
      g.ox = (w - g.w) / 2; g.oy = d === 'up' && k ? s.h + V2 : 0;
      shift(s, (w - s.w) / 2, d === 'up' ? 0 : g.h + V2);
    } else if (d === 'tree-right' || d === 'tree-left') {
      s = stack(kids, true, V, d === 'tree-left');
      w = Math.max(w, IND + s.w); if (k) h += V + s.h;
      g.ox = d === 'tree-left' ? w - g.w : 0; g.oy = 0;
      shift(s, d === 'tree-left' ? w - IND - s.w : IND, g.h + V);
    } else {
      r = stack(kids.slice(0, half), true, V, false); l = stack(kids.slice(half), true, V, true);
      var lw = l.kids.length ? l.w + H : 0;
      w = lw + g.w + (r.kids.length ? H + r.w : 0); h = Math.max(h, r.h, l.h);
      g.ox = lw; g.oy = (h - g.h) / 2;
      shift(r, lw + g.w + H, (h - r.h) / 2); shift(l, 0, (h - l.h) / 2);
    }
    g.bw = w; g.bh = h;
    return g;
  }

  // Second pass: absolute positions.
  function place(n, bx, by) {
    var g = G[n.id];
    g.x = bx + g.ox; g.y = by + g.oy;
    g.el.style.left = g.x + 'px'; g.el.style.top = g.y + 'px';
    n.children.forEach(function (c) { var cg = G[c.id]; place(c, bx + cg.rx, by + cg.ry); });
  }

  function path(g, c, d) {
    var px = g.x, py = g.y, cy = c.y + c.h / 2, pcy = py + g.h / 2, a, b, m;
    if (d === 'tree-right' || d === 'tree-left') {
      a = d === 'tree-right' ? px + IND / 2 : px + g.w - IND / 2;
      b = d === 'tree-right' ? c.x : c.x + c.w;
      return 'M' + a + ' ' + (py + g.h) + 'V' + cy + 'H' + b;
    }
    if (d === 'down' || d === 'up') {
      a = px + g.w / 2; b = c.x + c.w / 2;
      var y1 = d === 'down' ? py + g.h : py, y2 = d === 'down' ? c.y : c.y + c.h;
      m = (y1 + y2) / 2;
      return 'M' + a + ' ' + y1 + 'C' + a + ' ' + m + ' ' + b + ' ' + m + ' ' + b + ' ' + y2;
    }
    var right = c.x >= px + g.w / 2, x1 = right ? px + g.w : px, x2 = right ? c.x : c.x + c.w;
    m = (x1 + x2) / 2;
    return 'M' + x1 + ' ' + pcy + 'C' + m + ' ' + pcy + ' ' + m + ' ' + cy + ' ' + x2 + ' ' + cy;
  }

  function relayout() { clearTimeout(relayout.t); relayout.t = setTimeout(layout, 0); }

  function layout() {
    if (!root || !G[root.id] || !G[root.id].el) return;
    var rg = measure(root, null), W = rg.bw + 2 * PAD, Ht = rg.bh + 2 * PAD;
    var vw = document.documentElement.clientWidth, vh = document.documentElement.clientHeight;
    var ox = PAD + Math.max(0, (vw - W) / 2), oy = PAD + Math.max(0, (vh - Ht) / 2);
    place(root, ox, oy);
    mm.style.width = Math.max(W, vw) + 'px'; mm.style.height = Math.max(Ht, vh) + 'px';
    var svg = mm.firstChild, out = '', pal = root.multiListType;
    svg.setAttribute('width', Math.max(W, vw)); svg.setAttribute('height', Math.max(Ht, vh));
    (function lines(n, branch) {
      var g = G[n.id];
      n.children.forEach(function (c, i) {
        var b = n === root ? i : branch;
        // The line that leads to a node is drawn in that node's own colour and width.
        var col = root.isMultiColor && pal.length ? pal[b % pal.length] : c.lineColor;
        out += '<path d="' + path(g, G[c.id], g.d) + '" fill="none" stroke="' + String(col).replace(/"/g, '') +
          '" stroke-width="' + c.lineWidth + '"/>';
        lines(c, b);
      });
    })(root, 0);
    svg.innerHTML = out;
    // Keep the selected node where it was on screen.
    var sg = sel && G[sel.id];
    if (sg && anchor && anchor.id === sel.id) window.scrollBy(sg.x - anchor.x, sg.y - anchor.y);
    mark();
  }

  // ---- selection and reporting ----
  function report(n) {
    if (!window.Android || !window.Android.onNodeSelected) return;
    var copy = {}, k;
    for (k in n) if (k !== 'children') copy[k] = n[k];
    copy.bodyBgColor = root.bodyBgColor;
    window.Android.onNodeSelected(JSON.stringify(copy), n === root);
  }
  function mark() { var g = sel && G[sel.id]; anchor = g && g.x !== undefined ? { id: sel.id, x: g.x, y: g.y } : null; }
  function select(n) {
    if (sel && G[sel.id] && G[sel.id].el) G[sel.id].el.classList.remove('sel');
    sel = n;
    if (G[n.id] && G[n.id].el) G[n.id].el.classList.add('sel');
    mark();
    report(n);
  }
  // Select n and scroll it to the middle if forced or if it is not fully in view.
  function selectAndShow(n, force) {
    select(n);
    var g = G[n.id], r = g && g.el && g.el.getBoundingClientRect();
    if (r && (force || r.left < 0 || r.top < 0 || r.right > innerWidth || r.bottom > innerHeight))
      window.scrollTo(Math.max(0, g.x + g.w / 2 - innerWidth / 2), Math.max(0, g.y + g.h / 2 - innerHeight / 2));
  }

  // Change the selected node and redraw.
  function set(f) { return function (v) { if (!sel) return; f(sel, v); draw(); }; }
  function bool(v) { return v === true || v === 'true'; }

  // ---- the calls the Java side makes ----
  var api = {
    loadMap: function (obj) {
      if (typeof obj === 'string') { try { obj = JSON.parse(obj); } catch (e) { obj = null; } }
      G = {};
      if (obj && typeof obj === 'object') {
        each(obj, function (n, p) { if (p && !n.lineColor) n.lineColor = obj.lineColorAll; fill(n, !p); });
        root = obj;
      } else {
        root = { id: 'root', text: 'Central Idea', layout: 'map', shape: 'box_round_corner', textSize: '16',
          nodeBorderWidth: '1', lineWidth: 2, children: [] };
        fill(root, true);
      }
      sel = root;
      draw();
      selectAndShow(root, true);
    },
    GetMap: function () {
      if (window.Android && window.Android.onMapJson) window.Android.onMapJson(JSON.stringify(root));
    },
    setBodyBgColor: function (c) { root.bodyBgColor = c; draw(); },
    LineColor: set(function (n, c) { n.lineColor = c; }),
    LineColorAll: function (c) { root.lineColorAll = c; each(root, function (n) { n.lineColor = c; }); draw(); },
    IsMultiColorBranch: function (b) { root.isMultiColor = bool(b); draw(); },
    SetMultiListType: function (s) {
      try { var a = typeof s === 'string' ? JSON.parse(s) : s; if (a instanceof Array) root.multiListType = a; } catch (e) { }
      draw();
    },
    // The root has no line of its own: its width is every node's width.
    LineWidth: set(function (n, w) {
      w = parseInt(w, 10) || 0;
      if (n === root) each(root, function (m) { m.lineWidth = w; }); else n.lineWidth = w;
    }),
    NodeBgColor: set(function (n, c) { n.nodeBgColor = c; }),
    NodeBorderColor: set(function (n, c) { n.nodeBorderColor = c; }),
    NodeBorderWidth: set(function (n, w) { n.nodeBorderWidth = String(w); }),
    SetTextColor: set(function (n, c) { n.textColor = c; }),
    SetTextFont: set(function (n, f) { n.textFont = /\.(ttf|otf)$/i.test(f) ? f : f + '.ttf'; }),
    SetTextBold: set(function (n, v) { n.textIsBold = bool(v); }),
    SetTextItalic: set(function (n, v) { n.textIsItalic = bool(v); }),
    SetTextUnderLine: set(function (n, v) { n.textIsUnderLine = bool(v); }),
    SetTextStrike: set(function (n, v) { n.textIsStrike = bool(v); }),
    SetTextSize: set(function (n, v) { n.textSize = String(v); }),
    EditNodeText: set(function (n, t) { n.text = t == null ? '' : String(t); }),
    SetIcon: function (key, path) { if (sel && ICONS.indexOf(key) >= 0) { sel[key] = path || ''; draw(); } },
    SetSticker: set(function (n, p) { n.sticker = p || ''; }),
    SetImage: set(function (n, b) { n.image = (b || '').replace(/^data:[^,]*,/, '').replace(/\s+/g, ''); }),
    SetNote: set(function (n, t) { n.note = t || ''; }),
    AddChild: function () {
      if (!sel) return;
      var c = newNode();
      sel.children.push(c);
      draw(); selectAndShow(c);
    },
    AddSibling: function () {
      if (!sel) return;
      var p = G[sel.id].parent;
      if (!p) return api.AddChild();
      var c = newNode();
      p.children.splice(p.children.indexOf(sel) + 1, 0, c);
      draw(); selectAndShow(c);
    },
    DeleteNode: function () {
      if (!sel || sel === root) return;
      var p = G[sel.id].parent;
      p.children.splice(p.children.indexOf(sel), 1);
      sel = p;
      draw(); selectAndShow(p);
    }
  };
  for (var k in api) window[k] = api[k];
  window.MM = { UI: {
    Layout: { Node: set(function (n, v) { n.layout = v; }) },
    Shape: { Node: set(function (n, v) { n.shape = v; }) }
  } };

  // On a resize keep the middle of the view where it was.
  var vw0 = innerWidth, vh0 = innerHeight;
  window.addEventListener('resize', function () {
    window.scrollBy((vw0 - innerWidth) / 2, (vh0 - innerHeight) / 2);
    vw0 = innerWidth; vh0 = innerHeight;
    relayout();
  });
  if (document.fonts && document.fonts.addEventListener) document.fonts.addEventListener('loadingdone', relayout);
  // A map to show until the Java side loads one (nothing is reported for it).
  G = {};
  root = { id: 'root', text: 'Central Idea', children: [] };
  fill(root, true);
  sel = root;
  draw();
})();
