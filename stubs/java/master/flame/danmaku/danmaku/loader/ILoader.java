// Stand-in for DanmakuFlameMaster (not served by Maven Central): the data loader; keeps the stream it is given as the data source.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

public class ILoader {
    private InputStream source;

    public void load(InputStream stream) throws IllegalDataException {
        if (stream == null) throw new IllegalDataException("no danmaku data");
        source = stream;
    }

    public InputStream getDataSource() {
        return source;
    }
}
