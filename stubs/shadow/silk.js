// Stand-in for the native library "silkx" (see ShadowVxVoice), run with Node: the npm package
// silk-wasm does the SILK work. "decode <silk> <pcm>" writes s16le mono PCM at 24 kHz, as the
// shadow hands it to ffmpeg; "encode <pcm> <silk>" writes the Tencent form (0x02 + "#!SILK_V3"),
// as the tests make voice files. Exits 1 when the input is not SILK or a step fails.
const fs = require('fs');
const silk = require('silk-wasm');

const [mode, input, output] = process.argv.slice(2);
const data = fs.readFileSync(input);
(mode === 'encode' ? silk.encode(data, 24000) : silk.decode(data, 24000))
    .then(r => fs.writeFileSync(output, r.data))
    .catch(e => {
        console.error(String(e));
        process.exit(1);
    });
