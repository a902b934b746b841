package channel;

import java.util.Map;

/**
 * Install channel written into the APK signing block: the channel name and the other keys.
 */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
