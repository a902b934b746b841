package common.util;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$setting;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipFile;

/**
 * Start-up helpers of BaseApplication: the router's route tables and the install channel.
 */
public final class StartupUtils {
    /** Id of the channel entry in the APK signing block. */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /**
     * Starts ARouter. ARouter finds its route tables by scanning the APK's dex files, which finds
     * none when the app runs without an APK (Robolectric), so the groups are registered here
     * first: ARouter's own group must be in before init looks up its interceptor service.
     */
    public static void initRouter(Context context, ThreadPoolExecutor executor) {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("setting", new ARouter$$Group$$setting());
            LogisticsCenter.addRouteGroupDynamic("main", new ARouter$$Group$$main());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.setExecutor(executor);
        ARouter.init((Application) context.getApplicationContext());
    }

    /**
     * The channel JSON stored in the APK signing block, or null when the file is no signed APK
     * or carries no channel.
     */
    public static String readChannelJson(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // End of central directory record: 22 bytes plus a comment of up to 65535 bytes.
            int tail = (int) Math.min(length, ZipFile.ENDHDR + 0xFFFF);
            ByteBuffer end = read(file, length - tail, tail);
            int eocd = -1;
            for (int i = tail - ZipFile.ENDHDR; i >= 0; i--) {
                if (end.getInt(i) == ZipFile.ENDSIG) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDir = end.getInt(eocd + ZipFile.ENDOFF) & 0xFFFFFFFFL;
            if (centralDir < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDir - 24, 24);
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long blockStart = centralDir - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) {
                return null;
            }
            // Pairs of (uint64 length, uint32 id, value) between the leading size and the footer.
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                if (pairLength < 4 || pairLength - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (pairLength - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
