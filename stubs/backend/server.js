// Stand-in backend for tests and tries: the real Parse Server on PostgreSQL at
// http://127.0.0.1:1337/parse with the app's demo data, and on the same server a stand-in for the
// lottery statistics service that the Config parameter hotColdLink names (/stats).
const fs = require('fs');
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');

const port = 1337;
const serverURL = `http://127.0.0.1:${port}/parse`;
const appId = 'lotteryAppId';
const masterKey = 'lotteryMasterKey';

// game id -> { size, max, draws: [[numbers], ...] oldest first }
function readDraws() {
  const games = {};
  let game = null;
  for (const line of fs.readFileSync(path.join(__dirname, 'draws.txt'), 'utf8').split('\n')) {
    const words = line.trim().split(/\s+/);
    if (!words[0] || words[0].startsWith('#')) continue;
    if (words[0] === 'game') {
      game = games[words[1]] = { size: Number(words[2]), max: Number(words[3]), draws: [] };
    } else {
      game.draws.push(words.map(Number));
    }
  }
  return games;
}

// The hot, cold and overdue numbers of a game's last `count` draws (all when no count), and smart
// pick combinations built from each; an unknown game gets empty fields and no combinations.
function smartPick(game, count) {
  if (!game) return { hot: [], cold: [], overdue: [], combs: [] };
  const draws = count > 0 ? game.draws.slice(-count) : game.draws;
  const numbers = [];
  for (let n = 1; n <= game.max; n++) {
    let drawn = 0;
    let unseen = draws.length;
    draws.forEach((draw, i) => {
      if (draw.includes(n)) {
        drawn++;
        unseen = draws.length - 1 - i;
      }
    });
    numbers.push({ n, drawn, unseen });
  }
  const top = (order) => [...numbers].sort((a, b) => order(a, b) || a.n - b.n)
    .slice(0, game.size).map((x) => x.n);
  const hot = top((a, b) => b.drawn - a.drawn);
  const cold = top((a, b) => a.drawn - b.drawn);
  const overdue = top((a, b) => b.unseen - a.unseen);
  const combs = [hot, cold, overdue].map((pick) => [...pick].sort((a, b) => a - b).join('-'));
  return { hot, cold, overdue, combs };
}

function smartPickXml(pick) {
  return '<?xml version="1.0" encoding="UTF-8"?>\n<REQUEST_SMART_PICK>'
    + `<top_hot_numbers>${pick.hot.join(',')}</top_hot_numbers>`
    + `<top_cold_numbers>${pick.cold.join(',')}</top_cold_numbers>`
    + `<top_overdue_numbers>${pick.overdue.join(',')}</top_overdue_numbers>`
    + `<smartpick_combs>${pick.combs.map((c) => `<smartpick_comb>${c}</smartpick_comb>`).join('')}</smartpick_combs>`
    + '</REQUEST_SMART_PICK>\n';
}

async function rest(method, route, body) {
  const response = await fetch(serverURL + route, {
    method,
    headers: { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': 'application/json' },
    body: JSON.stringify(body),
  });
  if (!response.ok) throw new Error(`${method} ${route}: ${response.status} ${await response.text()}`);
}

async function seed(games) {
  await rest('POST', '/schemas/UserInfo', {
    className: 'UserInfo',
    fields: { main_contact: { type: 'String' }, user_entered_location: { type: 'String' }, packageName: { type: 'String' } },
  });
  await rest('POST', '/classes/Configuration', {
    packageName: 'com.appsrescue.newyork',
    appConfig: { mainUrl: `http://127.0.0.1:${port}/lottery/`, outlets: [] },
  });
  await rest('POST', '/classes/LoadJUrl', { page: 'main page', jscript: "'.banner'" });
  await rest('POST', '/classes/LoadJUrl', { page: 'second page', jscript: "'.ads'" });
  const stateIds = [
    ['Florida', 'Florida Lotto', 'FLLOTTO'],
    ['New York', 'Take 5', 'NYTAKE5'],
    ['Florida', 'Fantasy 5', 'FLFANTASY5'],
    ['Florida', 'Cash4Life', 'FLCASH4LIFE'],
  ];
  for (const [gameStateName, gameDrawName, gameIdentifier] of stateIds) {
    await rest('POST', '/classes/stateId', { gameStateName, gameDrawName, gameIdentifier });
  }
  // One after another, so each row is newer than the one before.
  for (const [, gameDrawName, gameIdentifier] of stateIds.filter((s) => games[s[2]])) {
    const draws = games[gameIdentifier].draws;
    await rest('POST', '/classes/Latest', { gameDrawName, numbers: draws[draws.length - 1].join(' ') });
  }
  await rest('PUT', '/config', { params: { hotColdLink: `http://127.0.0.1:${port}/stats?game=` } });
}

async function main() {
  const games = readDraws();
  const parseServer = new ParseServer({
    databaseURI: process.env.DATABASE_URI || 'postgres://lottery:lottery@127.0.0.1:5432/lottery',
    appId,
    masterKey,
    clientKey: 'lotteryClientKey',
    serverURL,
    masterKeyIps: ['127.0.0.1', '::1'],
  });
  await parseServer.start();
  const app = express();
  app.use('/parse', parseServer.app);
  app.use('/lottery', express.static(path.join(__dirname, 'public')));
  app.all('/stats', (req, res) => {
    res.type('text/xml').send(smartPickXml(smartPick(games[req.query.game], Number(req.query.draws))));
  });
  await new Promise((resolve) => app.listen(port, '127.0.0.1', resolve));
  await seed(games);
  console.log('ready');
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
